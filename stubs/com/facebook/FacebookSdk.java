// Stand-in for the Facebook SDK settings: debug switch and logging behaviours.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public class FacebookSdk {
  public static boolean debug;
  public static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

  public static void setIsDebugEnabled(boolean enabled) {
    debug = enabled;
  }

  public static void addLoggingBehavior(LoggingBehavior behavior) {
    loggingBehaviors.add(behavior);
  }
}
