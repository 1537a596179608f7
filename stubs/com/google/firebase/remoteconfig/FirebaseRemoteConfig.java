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

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

  public final Map<String, String> defaults = new HashMap<>();
  public FirebaseRemoteConfigSettings settings;

  public static FirebaseRemoteConfig getInstance() {
    return instance;
  }

  public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
  }

  /** Loads the defaults from an XML resource. */
  public void setDefaultsAsync(int xmlResId) {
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

  /** With no server nothing new is fetched, so no value changes. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public long getLong(String key) {
    String value = defaults.get(key);
    return value == null ? 0L : Long.parseLong(value.trim());
  }

  public String getString(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }
}
