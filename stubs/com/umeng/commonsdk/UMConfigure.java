// Stand-in for the Umeng common SDK: keeps the settings and the key it was started with.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  public static boolean logEnabled;
  public static boolean encryptEnabled;
  public static boolean processEvent;
  public static String appKey;
  public static String channel;

  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }

  public static void setEncryptEnabled(boolean enabled) {
    encryptEnabled = enabled;
  }

  /**
   * Ignores deviceType and pushSecret, which Umeng's own init uses when starting the SDK.
   */
  public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    appKey = key;
    channel = channelName;
    System.out.println("UMConfigure init " + key + " " + channelName);
  }

  public static void setProcessEvent(boolean enabled) {
    processEvent = enabled;
  }
}
