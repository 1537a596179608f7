/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message with a non-empty "custom" data
 * entry is passed as a string to the Unity delegate held in App, and each new token is saved to
 * SharedPrefs under "pref_push_token". A message is forwarded only when App.mUnityPlayerDelegate
 * exists, and App sets it only in the main process.
 */
package com.evlaza.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

import app.core.SharedPrefs;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  @Override public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    if (null == remoteMessage) {
      return;
    }

    try {
      Timber.d("FCM onMessageReceived : messageId = " + remoteMessage.getMessageId());
      // Messages with no "custom" entry, or an empty one, are logged by id and then dropped.
      if (remoteMessage.getData() != null && !TextUtils.isEmpty(remoteMessage.getData().get("custom"))) {
        String custom = remoteMessage.getData().get("custom");
        Timber.d("FCM onMessageReceived : data = " + custom);
        // When the delegate is null, as in non-main processes, the payload is logged but not
        // delivered.
        if (null != App.mUnityPlayerDelegate) {
          App.mUnityPlayerDelegate.transmitPushData(custom);
        }
      }
    } catch (Exception e) {
      // Any exception while reading or forwarding is printed and swallowed, so a bad payload does
      // not crash the service.
      e.printStackTrace();
    }
  }

  @Override public void onNewToken(@NonNull String token) {
    super.onNewToken(token);

    Timber.d("FCM onNewToken : %s", token);

    // Each new token overwrites the stored value, so only the latest one is kept.
    SharedPrefs.putString("pref_push_token", token);
  }
}
