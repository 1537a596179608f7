// Stand-in for Firebase Cloud Messaging's message: its id and data entries, read from a Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  public final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  public String getMessageId() {
    return bundle.getString("message_id");
  }

  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      data.put(key, bundle.getString(key));
    }
    return data;
  }
}
