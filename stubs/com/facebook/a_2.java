// Stand-in for the Facebook SDK settings: debug switch and logging behaviours.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

import events.FbEventType;

public class a_2 {
  public static boolean debug;
  public static final Set<FbEventType> loggingBehaviors = new HashSet<>();

  public static void C(boolean enabled) {
    debug = enabled;
  }

  public static void c(FbEventType behavior) {
    loggingBehaviors.add(behavior);
  }
}
