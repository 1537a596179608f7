// Stand-in for Firebase Cloud Messaging's service: subclasses receive messages (q) and new tokens (s).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public void q(RemoteMessage message) {
  }

  public void s(String token) {
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
