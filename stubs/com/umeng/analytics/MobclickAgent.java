// Stand-in for Umeng analytics: records each custom event and the collection settings.
package com.umeng.analytics;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
  // name and parameters (null for an event without parameters)
  public static final List<Pair<String, Map<String, String>>> events = new ArrayList<>();
  public static boolean catchUncaughtExceptions = true;
  public static PageMode pageMode;

  public enum PageMode { LEGACY_MANUAL }

  public static void onEvent(Context context, String name) {
    onEvent(context, name, null);
  }

  public static void onEvent(Context context, String name, Map<String, String> params) {
    events.add(Pair.create(name, params));
    System.out.println("Umeng event " + name + " " + params);
  }

  public static void setCatchUncaughtExceptions(boolean enabled) {
    catchUncaughtExceptions = enabled;
  }

  public static void setPageCollectionMode(PageMode mode) {
    pageMode = mode;
  }
}
