// Stand-in for the AppLovin MAX SDK: a rewarded ad; showing it grants the reward before it closes.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;

public class MaxRewardedAd extends MaxInterstitialAd {
  public MaxRewardedAd(String adUnitId) {
    super(adUnitId, MaxAdFormat.REWARDED);
  }
}
