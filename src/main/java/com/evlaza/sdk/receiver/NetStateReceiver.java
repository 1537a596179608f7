/*
 * Reacts to connectivity broadcasts by asking ConnectivityManager for the active network and
 * calling onConnected or onDisConnected on the single listener set through the public field.
 */
package com.evlaza.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether a connectivity broadcast left the device online.
 */
public class NetStateReceiver extends BroadcastReceiver {

  public interface NetStateListener {
    void onConnected();

    void onDisConnected();
  }

  public NetStateListener listener;

  @Override
  public void onReceive(Context context, Intent intent) {
    // With no listener set, the broadcast is dropped before any system service is looked up.
    if (listener == null) {
      return;
    }
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing service and no active network both count as offline, so either leads to
    // onDisConnected.
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info != null && info.isConnected()) {
      listener.onConnected();
    } else {
      listener.onDisConnected();
    }
  }
}
