// Stand-in for the AppLovin MAX SDK: initialisation, the mediation debugger, and what an impression pays.
package com.applovin.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
  /** Revenue (USD) of each impression: 0 unless a run or test sets it. */
  public static double revenue;
  /** The ad units the SDK was initialised with. */
  public static final List<String> adUnitIds = new ArrayList<>();

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }

  public static void initializeSdk(List<String> adUnitIds, SdkInitializationListener listener) {
    AppLovinSdk.adUnitIds.clear();
    AppLovinSdk.adUnitIds.addAll(adUnitIds);
    listener.onSdkInitialized(new AppLovinSdkConfiguration());
  }

  /** Shows a dialog listing the configured ad units. */
  public static void showMediationDebugger(Activity activity) {
    new AlertDialog.Builder(activity)
        .setTitle("MAX Mediation Debugger")
        .setItems(adUnitIds.toArray(new String[0]), null)
        .show();
  }
}
