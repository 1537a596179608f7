// Stand-in for the SafeDK SDK's start hook: it only records which application it saw.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
  public static Application application;

  public static void appClassOnCreateBefore(Application app) {
    application = app;
  }
}
