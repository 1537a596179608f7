/*
 * Sets a one-hour minimum fetch interval and bundled XML defaults on Firebase Remote Config, then
 * fetches and activates the values, logging success or failure.
 */
package app.core;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evlaza.sdk.R;

public final class RemoteConfigManager {
  public static final RemoteConfigManager instance = new RemoteConfigManager();

  public void fetchRemoteConfig() {
    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    // 3600 seconds means a fetch within an hour of the last successful one is answered from cache.
    remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600L)
        .build());
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        // True when newly fetched values were activated, false when the active values were already
        // current.
        boolean updated = task.getResult();
        Log.d("FirebaseUtils", "Remote Config params updated: " + updated);
        Log.d("FirebaseUtils", "Remote Config Fetch and activate succeeded");
      } else {
        Log.e("FirebaseUtils", "Remote Config Fetch failed");
      }
    });
  }
}
