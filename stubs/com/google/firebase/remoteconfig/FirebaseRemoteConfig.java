// Stand-in for Firebase Remote Config: no server is reachable, so the active values are the
// in-app defaults loaded from an XML resource (<defaultsMap><entry><key/><value/></entry>...).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.evlaza.sdk.App;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import y4.j_2;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

  public final Map<String, String> defaults = new HashMap<>();
  public j_2 settings;

  public static FirebaseRemoteConfig j() {
    return instance;
  }

  public void u(j_2 settings) {
    this.settings = settings;
  }

  /** Loads the defaults from an XML resource. */
  public void w(int xmlResId) {
    try (XmlResourceParser parser = App.instance.getResources().getXml(xmlResId)) {
      String tag = null;
      String key = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          defaults.put(key, parser.getText());
        } else if (event == XmlPullParser.END_TAG) {
          tag = null;
        }
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Bad remote config defaults", e);
    }
  }

  /** Fetch and activate: with no server nothing new is fetched, so no value changes. */
  public Task<Boolean> i() {
    return Tasks.forResult(false);
  }

  public long l(String key) {
    String value = defaults.get(key);
    return value == null ? 0L : Long.parseLong(value.trim());
  }

  public String m(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }
}
