// Stand-in for the Branch SDK: starts a session from the launching intent's link and hands its
// parameters to the listener on the main thread.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;

public class Branch {
  private static final Branch instance = new Branch();
  public static boolean logging;
  public static boolean testMode;
  public static Context context;

  public interface BranchUniversalReferralInitListener {
    void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError branchError);
  }

  public static void enableLogging() {
    logging = true;
  }

  public static void enableTestMode() {
    testMode = true;
  }

  public static void disableTestMode() {
    testMode = false;
  }

  public static Branch getAutoInstance(Context ctx) {
    context = ctx.getApplicationContext();
    return instance;
  }

  public static Branch getInstance() {
    return instance;
  }

  public void initSession(BranchUniversalReferralInitListener listener, Uri link, Activity activity) {
    System.out.println("Branch initSession " + link);
    BranchError error = context == null ? new BranchError("Branch getAutoInstance(Context) was not called", 1) : null;
    BranchUniversalObject object = null;
    LinkProperties properties = null;
    if (error == null && link != null) {
      object = new BranchUniversalObject();
      HashMap<String, String> metadata = object.getContentMetadata().getCustomMetadata();
      // split by hand: getQueryParameter misses keys sent unencoded, like $android_deeplink_path
      String query = link.getEncodedQuery();
      // Reads the link data from the link's own query string, whereas the Branch SDK gets it from
      // its servers; the ~feature and ~channel entries become the link properties.
      for (String pair : query == null ? new String[0] : query.split("&")) {
        String[] kv = pair.split("=", 2);
        metadata.put(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1]) : "");
      }
      properties = new LinkProperties(metadata.get("~feature"), metadata.get("~channel"));
    }
    BranchUniversalObject o = object;
    LinkProperties p = properties;
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(o, p, error));
  }
}
