// Stand-in for Firebase Crashlytics: records each log line and non-fatal exception.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
  public static final List<String> logs = new ArrayList<>();
  public static final List<Throwable> exceptions = new ArrayList<>();

  private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return instance;
  }

  public void log(String message) {
    logs.add(message);
    System.out.println("Crashlytics log " + message);
  }

  public void recordException(Throwable throwable) {
    // A null throwable is added to the list here, whereas Crashlytics ignores a null and only logs
    // a warning.
    exceptions.add(throwable);
    System.out.println("Crashlytics non-fatal " + throwable);
  }
}
