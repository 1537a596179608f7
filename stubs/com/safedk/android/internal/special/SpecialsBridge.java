// Stand-in for SafeDK's bridge around ad SDK calls: forwards the MAX ad view's destroy.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public class SpecialsBridge {
  public static void maxAdViewDestroy(MaxAdView view) {
    view.destroy();
  }
}
