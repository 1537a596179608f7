// Stand-in for the Mintegral SDK's logger: prints the tag and message.
package com.mbridge.msdk.foundation.tools;

public class LogUtil {
  public static void d(String tag, String message) {
    System.out.println(tag + ": " + message);
  }
}
