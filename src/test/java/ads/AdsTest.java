/*
 * Robolectric tests that start a UnityPlayerActivity host so the lifecycle callbacks fill
 * App.mUnityPlayerDelegate. They then drive its game-facing ad methods with JSON and check the ad
 * views, the messages recorded in UnityPlayer.sent and the revenue events in BranchEvent.logged.
 * Setup clears the recorded messages so their indexes start at zero in each test.
 */
package ads;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import io.branch.referral.util.BranchEvent;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.evlaza.sdk.App;
import com.evlaza.sdk.UnityPlayerDelegate;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  /**
   * Status 1 shows an ad and status 0 hides it; the channel becomes the MREC placement, as checked
   * below.
   */
  private static final String SHOW = "{\"status\":1,\"channel\":\"home\"}";
  private static final String HIDE = "{\"status\":0}";
  private UnityPlayerDelegate delegate;

  @Before
  public void startHost() {
    Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    delegate = App.mUnityPlayerDelegate;
    UnityPlayer.sent.clear();
  }

  @Test
  public void bannerAndMrecToggle() {
    FrameLayout banner = delegate.binding.adContainer;
    FrameLayout mrec = delegate.binding.mrecContainer;
    // While the SDK is not initialised, both toggles must add no view to either container.
    delegate.sdkInitialized = false;
    delegate.gameToggleBanner(SHOW);
    delegate.gameToggleMrec(SHOW);
    assertEquals(0, banner.getChildCount() + mrec.getChildCount());
    delegate.sdkInitialized = true;

    delegate.gameToggleBanner(SHOW);
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertEquals(1, banner.getChildCount());
    MaxAdView view = (MaxAdView) banner.getChildAt(0);
    assertEquals("banner_unit", view.adUnitId);
    // Hiding the banner hides its container and turns auto-refresh off but keeps the view; showing
    // it again reuses that same single child.
    delegate.gameToggleBanner(HIDE);
    assertEquals(View.GONE, banner.getVisibility());
    assertFalse(view.autoRefresh);
    delegate.gameToggleBanner(SHOW);
    assertTrue(view.autoRefresh && banner.getChildCount() == 1);

    delegate.gameToggleMrec(SHOW);
    view = (MaxAdView) mrec.getChildAt(0);
    assertEquals("mrec_unit home", view.adUnitId + " " + view.placement);
    assertEquals(View.VISIBLE, mrec.getVisibility());
    // Unlike the banner, hiding the MREC destroys its view.
    delegate.gameToggleMrec(HIDE);
    assertTrue(view.destroyed);
    assertEquals(View.GONE, mrec.getVisibility());
  }

  @Test
  public void fullScreenAdsReportToUnityAndLogRevenue() {
    BranchEvent.logged.clear();
    // Each ad shown here reports 0.02, so both produce a revenue event; the value is set back to 0
    // right after the two calls.
    AppLovinSdk.revenue = 0.02;
    delegate.gameShowRewardVideoAd("{\"channel\":\"shop\"}");
    delegate.gameShowInterstitialAd("{\"channel\":\"shop\"}");
    AppLovinSdk.revenue = 0;
    // The reward result is pretty-printed JSON with isSuccess 1, while the interstitial close is
    // sent as the bare string 1.
    assertArrayEquals(new String[] {"EvlaZaSystem", "NativeShowRewardVideoAd",
        "{\n  \"channel\": \"shop\",\n  \"isSuccess\": 1\n}"}, UnityPlayer.sent.get(0));
    assertArrayEquals(new String[] {"EvlaZaSystem", "NativeCloseInterstitialVideoAd", "1"},
        UnityPlayer.sent.get(1));
    assertEquals(2, BranchEvent.logged.size());
    assertEquals(0.02, BranchEvent.logged.get(0).revenue, 0);

    // Without an initialised ad layer the ads fail.
    AdManager.getInstance().config = null;
    delegate.gameShowRewardVideoAd("{\"channel\":\"shop\"}");
    delegate.gameShowInterstitialAd("{\"channel\":\"shop\"}");
    assertTrue(UnityPlayer.sent.get(2)[2].contains("\"isSuccess\": 0"));
    assertEquals("0", UnityPlayer.sent.get(3)[2]);

    // With adModule off, the game calls throw instead of answering Unity.
    delegate.adModule = false;
    assertThrows(RuntimeException.class, () -> delegate.gameShowRewardVideoAd("{}"));
    assertThrows(RuntimeException.class, () -> delegate.gameShowInterstitialAd("{}"));
  }
}
