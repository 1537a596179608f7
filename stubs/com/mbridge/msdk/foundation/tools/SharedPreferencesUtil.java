// Stand-in for the Mintegral SDK's preferences helper: stores each value as text in "mbridge".
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class SharedPreferencesUtil {
  public static void put(Context context, String key, Object value) {
    context.getSharedPreferences("mbridge", Context.MODE_PRIVATE).edit()
        .putString(key, String.valueOf(value)).apply();
  }
}
