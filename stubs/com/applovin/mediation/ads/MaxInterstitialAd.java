// Stand-in for the AppLovin MAX SDK: a full-screen interstitial ad. Loading succeeds; showing records
// and prints the impression, pays its revenue and closes the ad.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

public class MaxInterstitialAd {
  /** Each shown ad as "format unit placement". */
  public static final List<String> shown = new ArrayList<>();

  private final String adUnitId;
  private final MaxAdFormat format;
  private MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private MaxAd ad;

  public MaxInterstitialAd(String adUnitId) {
    this(adUnitId, MaxAdFormat.INTERSTITIAL);
  }

  MaxInterstitialAd(String adUnitId, MaxAdFormat format) {
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void loadAd() {
    ad = new MaxAd(adUnitId, format, "stand-in", AppLovinSdk.revenue);
    // Calls onAdLoaded synchronously, inside loadAd. In the MAX SDK, loading runs in the
    // background and the callback comes later.
    listener.onAdLoaded(ad);
  }

  public void showAd(String placement) {
    String record = format.getDisplayName() + " " + adUnitId + " " + placement;
    shown.add(record);
    System.out.println("MAX show " + record);
    revenueListener.onAdRevenuePaid(ad);
    if (listener instanceof MaxRewardedAdListener) {
      ((MaxRewardedAdListener) listener).onUserRewarded(ad);
    }
    // onAdHidden follows at once, with no onAdDisplayed call. MAX calls onAdDisplayed when the ad
    // appears and onAdHidden only when the user closes it.
    listener.onAdHidden(ad);
  }
}
