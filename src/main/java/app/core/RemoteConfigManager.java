package app.core;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evlaza.sdk.R;

public final class RemoteConfigManager {
  public static final RemoteConfigManager instance = new RemoteConfigManager();

  public void fetchRemoteConfig() {
    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.j();
    remoteConfig.u(new y4.j_2.b_2()
        .d(3600L)
        .c());
    remoteConfig.w(R.xml.remote_config_defaults);
    remoteConfig.i().addOnCompleteListener(task -> {
      // A failure is only logged. Nothing here retries the fetch.
      if (task.isSuccessful()) {
        // The task result is logged as whether parameters were updated.
        boolean updated = task.getResult();
        Log.d("FirebaseUtils", "Remote Config params updated: " + updated);
        Log.d("FirebaseUtils", "Remote Config Fetch and activate succeeded");
      } else {
        Log.e("FirebaseUtils", "Remote Config Fetch failed");
      }
    });
  }
}
