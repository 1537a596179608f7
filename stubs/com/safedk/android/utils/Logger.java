// Stand-in for the SafeDK SDK's logger: prints the line it is given.
package com.safedk.android.utils;

public class Logger {
  public static void d(String message) {
    System.out.println(message);
  }
}
