package com.evlaza.sdk.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evlaza.sdk.model.NotificationData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.core.NotificationListType;
import app.core.SharedPrefs;

/**
 * Shows the game's stored local notifications ("pushKeyListKey") on the "system" channel at their
 * localTime. The alarm carries only the id, so an entry cancelled after scheduling is not shown.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

  static List<NotificationData> stored() {
    String json = SharedPrefs.getPreferences().getString("pushKeyListKey", "");
    return TextUtils.isEmpty(json) ? new ArrayList<>() : new Gson().fromJson(json, new NotificationListType().getType());
  }

  /**
   * Sets one alarm per stored entry still to come; past entries were shown or missed already.
   */
  public static void schedule(Context context) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    for (NotificationData data : stored()) {
      long time = Long.parseLong(data.localTime);
      if (time > System.currentTimeMillis()) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class).putExtra("id", data.id);
        alarmManager.set(AlarmManager.RTC_WAKEUP, time,
            PendingIntent.getBroadcast(context, data.id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE));
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    for (NotificationData data : stored()) {
      if (data.id.equals(intent.getStringExtra("id"))) {
        int icon = context.getApplicationInfo().icon;
        NotificationManagerCompat.from(context).notify(data.id.hashCode(),
            new NotificationCompat.Builder(context, "system")
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(data.title)
                .setContentText(data.desc)
                .build());
        return;
      }
    }
  }
}
