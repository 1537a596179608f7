// Stand-in for Firebase Analytics: records each logged event and user property.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
  public static final List<Pair<String, Bundle>> events = new ArrayList<>();
  public static final Map<String, String> userProperties = new HashMap<>();

  private static final FirebaseAnalytics instance = new FirebaseAnalytics();

  public static FirebaseAnalytics getInstance(Context context) {
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    events.add(Pair.create(name, params));
    System.out.println("FirebaseAnalytics event " + name + " " + params);
  }

  public void setUserProperty(String name, String value) {
    // A null value is kept here as a map entry, whereas Firebase Analytics treats a null value as
    // clearing the property.
    userProperties.put(name, value);
    System.out.println("FirebaseAnalytics user property " + name + "=" + value);
  }

  public static class Param {
    public static final String VALUE = "value";
    public static final String CURRENCY = "currency";
  }

  public static class Event {
    public static final String AD_IMPRESSION = "ad_impression";
  }
}
