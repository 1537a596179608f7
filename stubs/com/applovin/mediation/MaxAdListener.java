// Stand-in for the AppLovin MAX SDK: events of a full-screen ad.
package com.applovin.mediation;

public interface MaxAdListener {
  void onAdLoaded(MaxAd ad);

  void onAdHidden(MaxAd ad);
}
