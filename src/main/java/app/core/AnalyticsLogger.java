package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlaza.sdk.App;
import com.umeng.analytics.MobclickAgent;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Logs events to Umeng, Facebook, Firebase and Branch.
 * Parameters are passed as a JSON string.
 */
public final class AnalyticsLogger {
  /**
   * COMPLETE_LEVEL is always sent. A milestone event is added only for 1–10, 20, 50, 100, 500 and
   * 1000. E.g. level 7 sends COMPLETE_LEVEL_7 then COMPLETE_LEVEL, while level 11 sends only
   * COMPLETE_LEVEL.
   */
  public static void logLevelComplete(int levelCompleted, String allLog) {
    if (levelCompleted == 1) {
      logAllEvents("COMPLETE_LEVEL_1", allLog);
    } else if (levelCompleted == 2) {
      logAllEvents("COMPLETE_LEVEL_2", allLog);
    } else if (levelCompleted == 3) {
      logAllEvents("COMPLETE_LEVEL_3", allLog);
    } else if (levelCompleted == 4) {
      logAllEvents("COMPLETE_LEVEL_4", allLog);
    } else if (levelCompleted == 5) {
      logAllEvents("COMPLETE_LEVEL_5", allLog);
    } else if (levelCompleted == 6) {
      logAllEvents("COMPLETE_LEVEL_6", allLog);
    } else if (levelCompleted == 7) {
      logAllEvents("COMPLETE_LEVEL_7", allLog);
    } else if (levelCompleted == 8) {
      logAllEvents("COMPLETE_LEVEL_8", allLog);
    } else if (levelCompleted == 9) {
      logAllEvents("COMPLETE_LEVEL_9", allLog);
    } else if (levelCompleted == 10) {
      logAllEvents("COMPLETE_LEVEL_10", allLog);
    } else if (levelCompleted == 20) {
      logAllEvents("COMPLETE_LEVEL_20", allLog);
    } else if (levelCompleted == 50) {
      logAllEvents("COMPLETE_LEVEL_50", allLog);
    } else if (levelCompleted == 100) {
      logAllEvents("COMPLETE_LEVEL_100", allLog);
    } else if (levelCompleted == 500) {
      logAllEvents("COMPLETE_LEVEL_500", allLog);
    } else if (levelCompleted == 1000) {
      logAllEvents("COMPLETE_LEVEL_1000", allLog);
    }
    // Sent for every level, after any milestone event.
    logAllEvents("COMPLETE_LEVEL", allLog);
  }

  /**
   * Logs the revenue of a shown MAX ad to Firebase and Branch.
   */
  public static void logAdRevenue(MaxAd ad) {
    // Firebase ad_impression event
    double revenue2 = ad.getRevenue();
    // Zero or negative revenue sends nothing. Written as !(x <= 0), NaN revenue still passes.
    if (!(revenue2 <= 0)) {
      String name = ad.getNetworkName();
      String format = ad.getFormat().getDisplayName();
      String unid = ad.getAdUnitId();
      String value = String.valueOf(revenue2);
      Timber.i("logRevenueEvent:--> AD_SOURCE:" + name + " AD_FORMAT:" + format + " AD_UNIT_NAME:" + unid + " Revenue:" + value);

      Bundle bundle = new Bundle();
      bundle.putString("ad_platform", "Max");
      bundle.putString("ad_source", name);
      bundle.putString("ad_format", format);
      bundle.putString("ad_unit_name", unid);
      bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue2);
      bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
      FirebaseAnalytics.getInstance(App.instance).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
    }

    // Branch purchase event
    double revenue = ad.getRevenue();
    // Revenue is read again, so the Firebase and Branch events are gated separately by the same
    // rule.
    if (!(revenue <= 0)) {
      String name = ad.getNetworkName();
      String format = ad.getFormat().getDisplayName();
      String value = String.valueOf(revenue);
      Timber.i("logRevenueEvent:--> AD_SOURCE:" + name + " AD_FORMAT:" + format + " AD_UNIT_NAME:" + ad.getAdUnitId() + " Revenue:" + value);

      // Sent with CurrencyType.USD, matching the "USD" currency given to Firebase.
      new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
          .setCurrency(CurrencyType.USD)
          .setRevenue(revenue)
          .addCustomDataProperty("AD_SOURCE", name)
          .addCustomDataProperty("AD_FORMAT", format)
          .logEvent(App.instance);
    }
  }

  /**
   * Log Event for Branch
   *
   * @param eventName  main event name. Not Null
   * @param bundlePara special param
   */
  public static void logBranchEvent(String eventName, Bundle bundlePara) {
    // Bundle values must be non-null, since each is sent as its toString() text.
    BranchEvent branchEvent = new BranchEvent(eventName);
    if (bundlePara != null) {
      for (String key : bundlePara.keySet()) {
        branchEvent.addCustomDataProperty(key, bundlePara.get(key).toString());
      }
    }
    branchEvent.logEvent(App.instance);
    Timber.d("branchEvent: %s, %s", eventName, bundlePara != null ? bundlePara.toString() : "");
  }

  /**
   * Log Event for all
   *
   * @param eventName  main event name. Not Null
   * @param jsonString param
   */
  public static void logAllEvents(String eventName, String jsonString) {
    // The JSON is parsed once per service, so each gets its own map or Bundle. Empty or malformed
    // input still sends the event, without parameters.
    logUmengEvent(eventName, jsonToMap(jsonString));
    logFacebookEvent(eventName, jsonToBundle(jsonString));
    logFirebaseEvent(eventName, jsonToBundle(jsonString));
    logBranchEvent(eventName, jsonToBundle(jsonString));
  }

  /**
   * Log Event for Firebase
   *
   * @param eventName    main event name. Not Null
   * @param bundleParams special param
   */
  public static void logFirebaseEvent(String eventName, Bundle bundleParams) {
    FirebaseAnalytics.getInstance(App.instance).logEvent(eventName, bundleParams);
    Timber.d("firebaseEvent: %s, %s", eventName, bundleParams != null ? bundleParams.toString() : "");
  }

  /**
   * Log Event for UMeng
   *
   * @param eventName    main event name. Not Null
   * @param mapParameter param
   */
  public static void logUmengEvent(String eventName, Map<String, String> mapParameter) {
    // The map must be non-null; jsonToMap never returns null. An empty map falls back to the
    // parameterless call.
    if (mapParameter.isEmpty()) {
      logUmengEventSimple(eventName);
    } else {
      MobclickAgent.onEvent(App.instance, eventName, mapParameter);
      Timber.d("umengEvent: %s, %s", eventName, mapParameter.toString());
    }
  }

  /**
   * Log Event for UMeng
   *
   * @param eventName main event name. Not Null
   */
  public static void logUmengEventSimple(String eventName) {
    MobclickAgent.onEvent(App.instance, eventName);
    Timber.d("umengEvent: %s", eventName);
  }

  /**
   * Log Event for Facebook
   *
   * @param eventName    main event name. Not Null
   * @param bundleParams special param
   */
  public static void logFacebookEvent(String eventName, Bundle bundleParams) {
    AppEventsLogger.newLogger(App.instance).logEvent(eventName, bundleParams);
    // bundleParams must be non-null here, unlike logFirebaseEvent, which checks before toString.
    Timber.d("facebookEvent: %s, %s", eventName, bundleParams.toString());
  }

  /**
   * Logs an event without parameters to every analytics service.
   *
   * @param eventName main event name. Not Null
   */
  public static void logEventEverywhere(String eventName) {
    // Firebase and Branch receive null for no parameters. Facebook is called directly because
    // logFacebookEvent requires a bundle.
    logFirebaseEvent(eventName, null);
    logUmengEventSimple(eventName);
    AppEventsLogger.newLogger(App.instance).logEvent(eventName);
    Timber.d("facebookEvent: %s", eventName);
    logBranchEvent(eventName, null);
  }

  /**
   * Converts a JSON string to a map; only String, Integer, Double and Float values are kept.
   *
   * @param jsonString all valid Json string
   * @return primitive map object <String, String> from json string
   */
  public static Map<String, String> jsonToMap(String jsonString) {
    // Null, empty or the literal "undefined" give an empty map without parsing.
    if (TextUtils.isEmpty(jsonString) || TextUtils.equals(jsonString, "undefined")) {
      return new HashMap<>();
    }
    Map<String, String> tmpMap = new HashMap<>();
    try {
      // Malformed input fails here in the constructor, so the returned map is empty.
      JSONObject jsonObject = new JSONObject(jsonString);
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        Object value = jsonObject.get(key);
        // org.json gives Integer for whole numbers that fit an int and Long otherwise. So
        // {"n":5000000000} is dropped, along with booleans, nested objects and arrays.
        if (value instanceof String || value instanceof Integer || value instanceof Double || value instanceof Float) {
          tmpMap.put(key, String.valueOf(value));
          Timber.d("The value is String or Integer or Double or float");
        } else {
          Timber.d("Value for key " + key + " not one of [String, Integer, Double]");
        }
      }
    } catch (JSONException e) {
      Timber.e(e, "Failed to parse JSON, returning empty Map.");
    }
    return tmpMap;
  }

  /**
   * Convert Json string to Bundle
   *
   * @param jsonParameters all valid Json string
   * @return primitive Bundle object from json string
   */
  public static Bundle jsonToBundle(String jsonParameters) {
    if (TextUtils.isEmpty(jsonParameters) || TextUtils.equals(jsonParameters, "undefined")) {
      return new Bundle();
    }
    Bundle bundle = new Bundle();
    try {
      JSONObject jsonObject = new JSONObject(jsonParameters);
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        Object value = jsonObject.get(key);
        // Numbers keep their type, e.g. {"score":12} stores int 12 and {"t":1.5} stores double
        // 1.5. Longs, booleans, objects and arrays are dropped.
        if (value instanceof String) {
          bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
          bundle.putInt(key, (Integer) value);
        } else if (value instanceof Double) {
          bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
          bundle.putFloat(key, (Float) value);
        } else {
          Timber.d("Value for key " + key + " not one of [String, Integer, Double]");
        }
      }
    } catch (JSONException e) {
      Timber.e(e, "Failed to parse JSON, returning empty Bundle.");
    }
    return bundle;
  }

  /**
   * @param type String content_type
   */
  public static Bundle contentTypeBundle(String type) {
    // Same single content_type entry as contentTypeMap, in Bundle form.
    Bundle bundle = new Bundle();
    bundle.putString("content_type", type);
    return bundle;
  }

  /**
   * @param type String content_type
   */
  public static Map<String, String> contentTypeMap(String type) {
    Map<String, String> map = new HashMap<>();
    map.put("content_type", type);
    return map;
  }
}
