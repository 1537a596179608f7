// Stand-in for the AppLovin MAX SDK: a banner or MREC view. Each load is a paid impression; refresh
// and destroy are recorded in public fields.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends View {
  public final String adUnitId;
  public final MaxAdFormat format;
  public String placement;
  public boolean autoRefresh = true;
  public boolean destroyed;
  private MaxAdRevenueListener revenueListener;

  public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
    super(context);
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public void setPlacement(String placement) {
    this.placement = placement;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void loadAd() {
    revenueListener.onAdRevenuePaid(new MaxAd(adUnitId, format, "stand-in", AppLovinSdk.revenue));
  }

  public void startAutoRefresh() {
    autoRefresh = true;
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
  }

  public void destroy() {
    autoRefresh = false;
    destroyed = true;
  }
}
