/*
 * Holds the four ad unit ids that AdManager passes to the SDK at init, and that the full-screen
 * show calls and the banner and MREC view factory read afterwards.
 */
package ads;

/**
 * The MAX ad unit ids the app shows.
 */
public class AdConfig {
  public final String rewardUnitId;
  public final String interstitialUnitId;
  public final String mrecUnitId;
  public final String bannerUnitId;

  public AdConfig(String rewardUnitId, String interstitialUnitId, String mrecUnitId, String bannerUnitId) {
    this.rewardUnitId = rewardUnitId;
    this.interstitialUnitId = interstitialUnitId;
    this.mrecUnitId = mrecUnitId;
    this.bannerUnitId = bannerUnitId;
  }
}
