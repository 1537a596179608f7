/*
 * Clicks each button on the developer screen in one test and checks the state it should change:
 * clipboard, toasts, the mediation dialog, shown ads, banner containers, Branch events and the
 * help center launch. The Unity host activity is built first, so App.mUnityPlayerDelegate exists
 * before the screen is created. A second screen is then built with the ad module off, to check
 * that the ad test section is hidden.
 */
package com.evlaza.sdk.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import io.branch.referral.util.BranchEvent;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.unity3d.player.UnityPlayerActivity;

import app.core.SharedPrefs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import zendesk.support.guide.HelpCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {
  private DeveloperActivity activity;

  /**
   * Idles the main looper after the click so work posted by the button finishes before the next
   * assertion.
   */
  private void click(int id) {
    activity.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  /**
   * Reads the text of the first item on the primary clip.
   */
  private String clip() {
    return App.instance.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
  }

  @Test
  public void everyButtonDoesItsJob() throws Exception {
    Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    // Makes paused AsyncTasks run on the calling thread, so async work started by a button
    // finishes inside click().
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // The push token must be in preferences before the screen is built and the button reads it.
    SharedPrefs.putString("pref_push_token", "token1");
    // The shown list is static, so it is emptied before the two ads are counted.
    MaxInterstitialAd.shown.clear();
    activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();

    click(R.id.pushToken);
    assertEquals("token1", clip());
    click(R.id.gaid);
    String gaid = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
    // The gaid button both toasts "gaid:" plus the id and copies the id to the clipboard.
    assertTrue(ShadowToast.showedToast("gaid:" + gaid));
    assertEquals(gaid, clip());
    click(R.id.adMediationDebugger);
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    click(R.id.rewardAd);
    click(R.id.interstitialAd);
    // The rewarded ad is recorded first and the interstitial second, each with its format name,
    // unit and "test".
    assertEquals(Arrays.asList("REWARDED reward_unit test", "INTER interstitial_unit test"), MaxInterstitialAd.shown);
    // Banner and MREC buttons toggle: the first click adds one ad view and shows the container,
    // the second removes it and hides the container as INVISIBLE, not GONE.
    for (int[] ids : new int[][] {{R.id.bannerAd, R.id.bannerContainer}, {R.id.mrecAd, R.id.mrecContainer}}) {
      ViewGroup container = activity.findViewById(ids[1]);
      click(ids[0]);
      assertEquals(1, container.getChildCount());
      assertEquals(View.VISIBLE, container.getVisibility());
      click(ids[0]);
      assertEquals(0, container.getChildCount());
      assertEquals(View.INVISIBLE, container.getVisibility());
    }
    click(R.id.branchEventTest);
    // Only the latest logged event is checked, since earlier events may remain from other work.
    assertEquals("CUSTOM_INITIATE_PURCHASE", BranchEvent.logged.get(BranchEvent.logged.size() - 1).name);
    click(R.id.zendesk);
    assertEquals(HelpCenterActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    ViewGroup toolbar = activity.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      // The toolbar's navigation button is reached as its ImageButton child, and clicking it
      // finishes the activity.
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(activity.isFinishing());

    // With adModule off, a newly built screen hides the ad test section as GONE.
    App.mUnityPlayerDelegate.adModule = false;
    activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
    assertEquals(View.GONE, activity.findViewById(R.id.adTest).getVisibility());
  }
}
