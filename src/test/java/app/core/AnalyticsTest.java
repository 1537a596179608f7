/*
 * Robolectric tests of the analytics path. A UnityPlayerActivity host fills the delegate, and
 * setUp clears every stub service's recorded events. The tests check which services each game call
 * reaches, how JSON parameters are converted, which level numbers get their own event, and when ad
 * revenue is sent.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.util.Pair;

import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.evlaza.sdk.App;
import com.evlaza.sdk.UnityPlayerDelegate;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  UnityPlayerDelegate d;

  @Before
  public void setUp() {
    // Reset before the host is built, so the stored max level checked later comes only from this
    // test's calls.
    SharedPrefs.preferences = null;
    Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    d = App.mUnityPlayerDelegate;
    FirebaseAnalytics.events.clear();
    MobclickAgent.events.clear();
    AppEventsLogger.events.clear();
    BranchEvent.logged.clear();
    UMGameAgent.calls.clear();
    FirebaseCrashlytics.exceptions.clear();
    FirebaseAnalytics.userProperties.clear();
  }

  /**
   * Joins the first element of each pair with a trailing space, so events a and b give "a b ";
   * this is why the expected strings end in a space.
   */
  static String names(List<? extends Pair<String, ?>> events) {
    StringBuilder s = new StringBuilder();
    for (Pair<String, ?> e : events) s.append(e.first).append(' ');
    return s.toString();
  }

  @Test
  public void gameEventsReachTheNamedServices() {
    // The third argument names the target services. Only Firebase and Umeng get the event:
    // Firebase keeps lv as the number 3, and Umeng gets the string "3".
    d.gameLogEvent("level_up", "{\"lv\":3}", "[\"firebase\",\"umeng\"]");
    assertEquals(3, FirebaseAnalytics.events.get(0).second.get("lv"));
    assertEquals("3", MobclickAgent.events.get(0).second.get("lv"));
    assertTrue(AppEventsLogger.events.isEmpty() && BranchEvent.logged.isEmpty());
    FirebaseAnalytics.events.clear();
    MobclickAgent.events.clear();

    // Enter and exit reach only UMGameAgent. Completing level 7 sends its milestone event and then
    // the generic one, and the stored max becomes 7. The failed level 3 reaches finishLevel but
    // sends no events.
    d.gameEnterLevel(7);
    d.gameCompleteLevel(7);
    d.gameCompleteLevel(3, false);
    d.gameExitLevel(8);
    String sent = "COMPLETE_LEVEL_7 COMPLETE_LEVEL ";
    assertEquals(sent, names(FirebaseAnalytics.events));
    assertEquals(sent, names(MobclickAgent.events));
    assertEquals(sent, names(AppEventsLogger.events));
    assertEquals("COMPLETE_LEVEL", BranchEvent.logged.get(1).name);
    assertEquals("[startLevel 7, finishLevel 7, setPlayerLevel 7, finishLevel 3, failLevel 8]", UMGameAgent.calls.toString());
    assertEquals(7, SharedPrefs.getPreferences().getInt("pref_finished_max_level", 0));
  }

  @Test
  public void userPropertiesUnityErrorsAndReleaseLogsReachFirebase() {
    d.gameSetUserProperty("{\"vip\":\"gold\",\"tier\":\"2\"}");
    assertEquals(Map.of("vip", "gold", "tier", "2"), FirebaseAnalytics.userProperties);
    d.gameReportUnityError("boom");
    assertEquals("boom", FirebaseCrashlytics.exceptions.get(0).getMessage());
    Exception e = new Exception();
    // Timber errors go to Crashlytics as a log line and as an exception wrapping e. The last
    // recorded exception still carries "failed 5", so the call with an empty message leaves no
    // newer one.
    Timber.e(e, "failed %d", 5);
    Timber.e(e, "");
    assertTrue(FirebaseCrashlytics.logs.contains("failed 5"));
    assertSame(e, FirebaseCrashlytics.exceptions.get(1).getCause());
    assertEquals("failed 5", FirebaseCrashlytics.exceptions.get(FirebaseCrashlytics.exceptions.size() - 1).getMessage());
  }

  @Test
  public void jsonKeepsStringsAndNumbersAndDropsBadInput() {
    // Only strings, values that fit an int, and doubles are kept. 5000000000 exceeds the int range
    // and is dropped along with the boolean and the object; the map form turns the kept values
    // into strings.
    String json = "{\"s\":\"a\",\"i\":2,\"d\":1.5,\"l\":5000000000,\"b\":true,\"o\":{}}";
    assertEquals(Map.of("s", "a", "i", "2", "d", "1.5"), AnalyticsLogger.jsonToMap(json));
    Bundle b = AnalyticsLogger.jsonToBundle(json);
    assertEquals(3, b.size());
    assertEquals("a", b.getString("s"));
    assertEquals(2, b.getInt("i"));
    assertEquals(1.5, b.getDouble("d"), 0);
    // Null, empty, the text undefined and malformed JSON all give empty results rather than
    // throwing.
    for (String bad : new String[] {null, "", "undefined", "{bad"}) {
      assertTrue(AnalyticsLogger.jsonToMap(bad).isEmpty() && AnalyticsLogger.jsonToBundle(bad).isEmpty());
    }
  }

  @Test
  public void onlyMilestoneLevelsGetTheirOwnEvent() {
    // Among these levels, 11 and 999 send only the generic event; each of the others is preceded
    // by its own numbered event.
    for (int lv : new int[] {1, 10, 11, 20, 50, 100, 500, 999, 1000}) AnalyticsLogger.logLevelComplete(lv, "");
    assertEquals(("COMPLETE_LEVEL_1 COMPLETE_LEVEL COMPLETE_LEVEL_10 COMPLETE_LEVEL COMPLETE_LEVEL "
        + "COMPLETE_LEVEL_20 COMPLETE_LEVEL COMPLETE_LEVEL_50 COMPLETE_LEVEL COMPLETE_LEVEL_100 COMPLETE_LEVEL "
        + "COMPLETE_LEVEL_500 COMPLETE_LEVEL COMPLETE_LEVEL COMPLETE_LEVEL_1000 COMPLETE_LEVEL "),
        names(FirebaseAnalytics.events));
  }

  @Test
  public void adRevenueIsSentOnlyWhenPositive() {
    // Zero revenue sends nothing. 0.02 goes to Firebase as ad_impression in USD, and to Branch as
    // a PURCHASE with the network as AD_SOURCE.
    AnalyticsLogger.logAdRevenue(new MaxAd("unit", MaxAdFormat.BANNER, "net", 0));
    assertTrue(FirebaseAnalytics.events.isEmpty() && BranchEvent.logged.isEmpty());
    AnalyticsLogger.logAdRevenue(new MaxAd("unit", MaxAdFormat.BANNER, "net", 0.02));
    assertEquals("ad_impression", FirebaseAnalytics.events.get(0).first);
    Bundle b = FirebaseAnalytics.events.get(0).second;
    assertEquals(0.02, b.getDouble("value"), 0);
    assertEquals("USD BANNER unit", b.getString("currency") + " " + b.getString("ad_format") + " " + b.getString("ad_unit_name"));
    BranchEvent e = BranchEvent.logged.get(0);
    assertEquals("PURCHASE", e.name);
    assertEquals(0.02, e.revenue, 0);
    assertEquals(CurrencyType.USD, e.currency);
    assertEquals("net", e.customData.get("AD_SOURCE"));
  }
}
