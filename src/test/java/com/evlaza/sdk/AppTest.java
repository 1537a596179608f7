/*
 * Checks what App sets up at process start: the two notification channels, the process name, the
 * module flags, and remote config lookups through the delegate.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startCreatesChannelsDelegateAndModules() {
    NotificationManager manager =
        (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    assertNotNull(manager.getNotificationChannel("system"));
    assertNotNull(manager.getNotificationChannel("subscribe"));
    // The recorded process name must equal the package name.
    assertEquals(App.instance.getPackageName(), App.instance.processName);
    assertTrue(App.mUnityPlayerDelegate.authModuleEnabled && App.mUnityPlayerDelegate.zendeskModuleEnabled);
  }

  @Test
  public void remoteConfigReadsDefaultsAndDebugKey() {
    UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
    // A known key gives its default "1"; an unknown key gives the empty string, not null.
    assertEquals("1", delegate.gameObtainRemoteConfig("remote_unity_show_banner"));
    assertEquals("", delegate.gameObtainRemoteConfig("unknown_key"));
    // debuggable is a static flag, so the finally restores false even if an assertion fails.
    App.debuggable = true;
    try {
      // A debuggable build reads the _debug key, so a _debug name becomes _debug_debug.
      assertEquals("", delegate.gameObtainRemoteConfig("remote_unity_show_banner_debug"));
      assertEquals("1", delegate.gameObtainRemoteConfig("remote_unity_show_banner"));
    } finally {
      App.debuggable = false;
    }
  }
}
