/*
 * Writes ints and strings synchronously to the app's default shared preferences and reports
 * whether each write succeeded.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Helper wrapping SharedPreferences
 */
public final class SharedPrefs {
  /**
   * Must be set before the first getPreferences call, which resolves the preferences from it once
   * and caches them.
   */
  public static Context appContext;

  public static SharedPreferences preferences; // Cache

  public static SharedPreferences getPreferences() {
    if (null == preferences)
      preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    return preferences;
  }

  public static boolean putInt(String key, int value) {
    SharedPreferences.Editor editor = getPreferences().edit();
    editor.putInt(key, value);
    // commit blocks the calling thread until the write is saved and returns its success, unlike
    // apply.
    return editor.commit();
  }

  public static boolean putString(String key, String value) {
    SharedPreferences.Editor editor = getPreferences().edit();
    editor.putString(key, value);
    return editor.commit();
  }
}
