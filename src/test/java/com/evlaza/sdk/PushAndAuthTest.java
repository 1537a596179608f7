/*
 * Exercises the delegate's login, push and local notification calls against a freshly built host
 * activity. Each test checks what reaches Unity through UnityPlayer.sent and what lands in shared
 * preferences. setUp idles the activity before reading App.mUnityPlayerDelegate, then clears sent
 * so each test counts only its own messages. Local notifications are kept as a JSON list under
 * "pushKeyListKey", which stored() reads back with Gson.
 */
package com.evlaza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.evlaza.sdk.model.NotificationData;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import app.core.NotificationListType;
import app.core.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class PushAndAuthTest {
  ActivityController<UnityPlayerActivity> host;
  UnityPlayerDelegate d;

  @Before
  public void setUp() {
    host = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    ShadowLooper.idleMainLooper();
    d = App.mUnityPlayerDelegate;
    UnityPlayer.sent.clear();
  }

  @Test
  public void authLoginCheckLogout() {
    // The login result is sent to Unity at once as one message, whose third part is JSON holding
    // the auth type and a token.
    d.gameAuthLogin("{\"authType\":\"facebook\",\"permissions\":[\"email\"]}");
    assertEquals(1, UnityPlayer.sent.size());
    String json = UnityPlayer.sent.get(0)[2];
    assertTrue(json, json.contains("\"authType\": \"facebook\"") && json.contains("\"token\""));
    assertTrue(d.gameCheckAuthValid("facebook"));
    d.gameAuthLogout("facebook");
    assertFalse(d.gameCheckAuthValid("facebook"));
    // A google login raises a RuntimeException here, and an empty object raises one whose message
    // is compared to a fixed string.
    assertThrows(RuntimeException.class, () -> d.gameAuthLogin("{\"authType\":\"google\"}"));
    assertEquals("authType\u4e0d\u80fd\u4e3a\u7a7a!",
        assertThrows(RuntimeException.class, () -> d.gameAuthLogin("{}")).getMessage());
  }

  /**
   * Wraps one key and value in a data bundle, the form the messaging service reads.
   */
  static RemoteMessage message(String key, String value) {
    Bundle data = new Bundle();
    data.putString(key, value);
    return new RemoteMessage(data);
  }

  @Test
  public void pushBufferedUntilInitAndTokenStored() {
    MyFirebaseMessagingService service = new MyFirebaseMessagingService();
    // Of three pushes before init, only "b" is delivered: the "other" key is ignored and the later
    // "custom" value replaces "a".
    service.onMessageReceived(message("custom", "a"));
    service.onMessageReceived(message("custom", "b"));
    service.onMessageReceived(message("other", "c"));
    // Pushes stay buffered until the game reports init completed.
    assertTrue(UnityPlayer.sent.isEmpty());
    d.gameInitCompleted();
    assertArrayEquals(new String[] {"EvlaZaSystem", "NativePushData", "b"}, UnityPlayer.sent.get(0));
    assertEquals(1, UnityPlayer.sent.size());
    // A new token can be read back through gamePushToken right away.
    service.onNewToken("token-1");
    assertEquals("token-1", d.gamePushToken());
  }

  /**
   * Builds a notification due one minute from now, with the time as epoch millis in a string.
   */
  static String note(String id, int status) {
    return "{\"id\":\"" + id + "\",\"status\":" + status + ",\"title\":\"T" + id
        + "\",\"desc\":\"D\",\"localTime\":\"" + (System.currentTimeMillis() + 60000) + "\"}";
  }

  static List<NotificationData> stored() {
    return new Gson().fromJson(SharedPrefs.getPreferences().getString("pushKeyListKey", ""),
        new NotificationListType().getType());
  }

  @Test
  public void localNotificationsStoredDeliveredClearedAndSettings() {
    d.gameLocalNotification(note("1", 0));
    d.gameLocalNotification(note("2", 0));
    host.pause();
    // Status 1 removes by id; id 9 was never added, so the two stored notes stay.
    d.gameLocalNotification(note("9", 1));
    assertEquals(2, stored().size());
    // Removing id 1 leaves only note 2, so the list now holds one entry.
    d.gameLocalNotification(note("1", 1));
    assertEquals("2", stored().get(0).id);
    assertEquals(1, stored().size());

    ShadowAlarmManager alarms = shadowOf((AlarmManager) d.activity.getSystemService(Context.ALARM_SERVICE));
    // Fires each scheduled alarm by hand; with only note 2 left, exactly one notification titled
    // "T2" must appear.
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      alarms.fireAlarm(alarm);
    }
    ShadowLooper.idleMainLooper();
    NotificationManager manager = (NotificationManager) d.activity.getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = shadowOf(manager);
    assertEquals(1, notifications.size());
    assertEquals("T2", notifications.getAllNotifications().get(0).extras.getString("android.title"));
    // Clearing removes every posted notification from the manager.
    d.gameClearNotification();
    assertEquals(0, notifications.size());

    // Opening notification settings starts the app notification settings screen.
    d.gameOpenNotification();
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
        shadowOf(d.activity).getNextStartedActivity().getAction());
    // The state follows the manager's enabled flag, true by default and false once notifications
    // are switched off.
    assertTrue(d.gameNotificationState());
    notifications.setNotificationsEnabled(false);
    assertFalse(d.gameNotificationState());
  }
}
