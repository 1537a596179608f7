package maxads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import app.core.AnalyticsLogger;
import timber.log.Timber;

/**
 * Builds the banner and MREC views for the units of the current AdConfig: each view fills its
 * container, starts loading, and logs its paid impressions as ad revenue.
 */
public final class AdViewFactory {
  public static MaxAdView createBanner(Activity activity, ViewGroup container, boolean debug) {
    return create(activity, container, AdManager.getInstance().config.bannerUnitId, MaxAdFormat.BANNER, null, debug);
  }

  public static MaxAdView createMrec(Activity activity, ViewGroup container, String channel, boolean debug) {
    return create(activity, container, AdManager.getInstance().config.mrecUnitId, MaxAdFormat.MREC, channel, debug);
  }

  /** With debug on, each created view is logged. */
  private static MaxAdView create(Activity activity, ViewGroup container, String adUnitId, MaxAdFormat format,
      String channel, boolean debug) {
    MaxAdView view = new MaxAdView(adUnitId, format, activity);
    view.setPlacement(channel);
    view.setRevenueListener(AnalyticsLogger::logAdRevenue);
    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    if (debug) {
      Timber.d("%s view created for %s, channel %s", format.getDisplayName(), adUnitId, channel);
    }
    view.loadAd();
    return view;
  }
}
