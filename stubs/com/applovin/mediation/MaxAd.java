// Stand-in for the AppLovin MAX SDK: one loaded ad, with the revenue its network paid for it.
package com.applovin.mediation;

public class MaxAd {
  private final String adUnitId;
  private final MaxAdFormat format;
  private final String networkName;
  private final double revenue;

  public MaxAd(String adUnitId, MaxAdFormat format, String networkName, double revenue) {
    this.adUnitId = adUnitId;
    this.format = format;
    this.networkName = networkName;
    this.revenue = revenue;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public MaxAdFormat getFormat() {
    return format;
  }

  public String getNetworkName() {
    return networkName;
  }

  public double getRevenue() {
    return revenue;
  }
}
