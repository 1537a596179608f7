package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.Arrays;

import app.core.AnalyticsLogger;
import maxads.AdCloseResult;
import maxads.InterstitialAdRequest;
import maxads.RewardAdRequest;
import timber.log.Timber;

/**
 * Initialises AppLovin MAX with the app's ad units and shows its full-screen ads. Each ad is loaded
 * when asked for and shown once loaded; every paid impression is logged as ad revenue.
 */
public class AdManager {
  private static final AdManager instance = new AdManager();

  /** Null until init; the show calls then report failure. */
  public AdConfig config;
  public boolean debug;

  public static AdManager getInstance() {
    return instance;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void init(Activity activity, AdConfig config, AppLovinSdk.SdkInitializationListener listener) {
    this.config = config;
    AppLovinSdk.initializeSdk(Arrays.asList(config.rewardUnitId, config.interstitialUnitId,
        config.mrecUnitId, config.bannerUnitId), listener);
  }

  /** The callback gets true when the user earned the reward and the ad was closed. */
  public void showRewardVideoAd(RewardAdRequest request) {
    if (config == null) {
      request.callback.onReceiveValue(false);
      return;
    }
    MaxRewardedAd ad = new MaxRewardedAd(config.rewardUnitId);
    boolean[] rewarded = {false};
    ad.setRevenueListener(this::logRevenue);
    ad.setListener(new MaxRewardedAdListener() {
      @Override
      public void onAdLoaded(MaxAd maxAd) {
        ad.showAd(request.channel);
      }

      @Override
      public void onUserRewarded(MaxAd maxAd) {
        rewarded[0] = true;
      }

      @Override
      public void onAdHidden(MaxAd maxAd) {
        request.callback.onReceiveValue(rewarded[0]);
      }
    });
    ad.loadAd();
  }

  public void showInterstitialAd(InterstitialAdRequest request) {
    if (config == null) {
      request.callback.onReceiveValue(AdCloseResult.Failed);
      return;
    }
    MaxInterstitialAd ad = new MaxInterstitialAd(config.interstitialUnitId);
    ad.setRevenueListener(this::logRevenue);
    ad.setListener(new MaxAdListener() {
      @Override
      public void onAdLoaded(MaxAd maxAd) {
        ad.showAd(request.channel);
      }

      @Override
      public void onAdHidden(MaxAd maxAd) {
        request.callback.onReceiveValue(AdCloseResult.Success);
      }
    });
    ad.loadAd();
  }

  public void showDebugger(Activity activity) {
    AppLovinSdk.showMediationDebugger(activity);
  }

  private void logRevenue(MaxAd ad) {
    if (debug) {
      Timber.d("ad revenue %s %s %s", ad.getFormat().getDisplayName(), ad.getAdUnitId(), ad.getRevenue());
    }
    AnalyticsLogger.logAdRevenue(ad);
  }
}
