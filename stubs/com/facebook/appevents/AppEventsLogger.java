// Stand-in for Facebook app events: records each logged event.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
  // name and parameters (null for an event without parameters)
  public static final List<Pair<String, Bundle>> events = new ArrayList<>();

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String name, Bundle params) {
    events.add(Pair.create(name, params));
    System.out.println("Facebook event " + name + " " + params);
  }

  public void logEvent(String name) {
    logEvent(name, null);
  }
}
