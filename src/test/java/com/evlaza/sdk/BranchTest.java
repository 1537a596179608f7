/*
 * Tests how the delegate records Branch link data: the organic flag, which feature is kept in
 * preferences, and when the origin is sent to Unity. It also checks the purchase event the
 * delegate logs. open() starts a new host activity, with or without a link intent, and idles the
 * looper so link callbacks run. Preferences, sent Unity messages and logged events are static, so
 * setUp clears them before each test.
 */
package com.evlaza.sdk;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import app.core.SharedPrefs;

import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import io.branch.referral.util.ContentMetadata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BranchTest {
  @Before
  public void setUp() {
    SharedPrefs.preferences = null;
    UnityPlayer.sent.clear();
    BranchEvent.logged.clear();
  }

  static void open(String link) {
    // A link becomes a view intent on a fixed app.link URL whose query carries the given
    // parameters; null gives a plain launch intent.
    Robolectric.buildActivity(UnityPlayerActivity.class,
        link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.app.link/a?" + link))).setup();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void firstFeatureIsKeptAndLatestOriginWaitsForUnity() {
    open(null);
    UnityPlayerDelegate d = App.mUnityPlayerDelegate;
    // With no link yet the user is organic (1); after a link with a feature, gameIsOrganic gives
    // 0.
    assertEquals(1, d.gameIsOrganic());
    open("~feature=invite&link_params=p");
    assertEquals(0, d.gameIsOrganic());
    open("~feature=ads&link_params=q&$android_deeplink_path=d");
    // The stored feature stays "invite" from the first link even after the later "ads" link.
    assertEquals("invite", SharedPrefs.getPreferences().getString(UnityPlayerDelegate.BRANCH_FEATURE_KEY, ""));
    // Nothing reaches Unity before gameInitCompleted; after it, one message carries the latest
    // link's params, feature and deep link path.
    assertTrue(UnityPlayer.sent.isEmpty());
    d.gameInitCompleted();
    assertEquals(1, UnityPlayer.sent.size());
    assertArrayEquals(new String[] {"EvlaZaSystem", "NativeUserOrigin",
        "{\"linkParams\":\"q\",\"feature\":\"ads\",\"deepLink\":\"d\"}"}, UnityPlayer.sent.get(0));
  }

  @Test
  public void purchaseEventCarriesRevenueAndItemAndBadJsonIsSwallowed() {
    open(null);
    App.mUnityPlayerDelegate.gameBranchPurchaseEvent("{\"purchasEvent\":\"BUY\",\"title\":\"t\",\"sku\":\"s\","
        + "\"price\":2.5,\"currencyType\":\"USD\",\"count\":4}");
    // Malformed JSON is swallowed without throwing, so only the first event is logged.
    App.mUnityPlayerDelegate.gameBranchPurchaseEvent("{bad");
    assertEquals(1, BranchEvent.logged.size());
    BranchEvent e = BranchEvent.logged.get(0);
    // The event name is "CUSTOM_" followed by the purchasEvent value.
    assertEquals("CUSTOM_BUY", e.name);
    // Revenue is price times count: 2.5 × 4 = 10.0.
    assertEquals(10.0, e.revenue, 0);
    assertEquals(CurrencyType.USD, e.currency);
    ContentMetadata m = e.contentItems.get(0).getContentMetadata();
    // The item metadata keeps the sku, the count as the double 4.0, the unit price 2.5 and the
    // currency.
    assertEquals("s 4.0 2.5 USD", m.sku + " " + m.quantity + " " + m.price + " " + m.currency);
  }
}
