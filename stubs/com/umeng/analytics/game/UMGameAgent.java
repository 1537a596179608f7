// Stand-in for Umeng game analytics: records each level call, e.g. "finishLevel 7".
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {
  public static final List<String> calls = new ArrayList<>();

  public static void init(Context context) {
    record("init");
  }

  public static void startLevel(String level) {
    record("startLevel " + level);
  }

  public static void finishLevel(String level) {
    record("finishLevel " + level);
  }

  public static void failLevel(String level) {
    record("failLevel " + level);
  }

  public static void setPlayerLevel(int level) {
    record("setPlayerLevel " + level);
  }

  /**
   * Only stored and printed here; Umeng's agent reports these level events to its analytics.
   */
  private static void record(String call) {
    calls.add(call);
    System.out.println("UMGameAgent " + call);
  }
}
