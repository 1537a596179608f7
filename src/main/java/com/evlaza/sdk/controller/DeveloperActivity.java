/*
 * Developer screen that wires test buttons to the ad manager, ad view factory, analytics, help
 * center and clipboard helpers. onCreate inflates the data-bound layout and sets up the toolbar,
 * then bindView attaches one click listener per button. The banner and MREC buttons toggle: a
 * first tap loads an ad into an empty container, and the next tap clears it. The GAID button reads
 * the advertising id off the main thread and shows and copies the result once it is back on the UI
 * thread.
 */
package com.evlaza.sdk.controller;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.evlaza.sdk.databinding.ActivityDeveloperBinding;

import ads.AdManager;

import maxads.AdCloseResult;
import maxads.AdViewFactory;
import maxads.InterstitialAdRequest;
import maxads.RewardAdRequest;

import app.core.AnalyticsLogger;
import app.core.ClipboardUtils;
import app.core.HelpCenterLauncher;
import app.core.SharedPrefs;

public class DeveloperActivity extends AppCompatActivity {

  private static final String TAG = "DeveloperActivity";

  private ActivityDeveloperBinding mDataBinding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before bindView runs, because every listener reads its views through
    // mDataBinding.
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_developer);
    setSupportActionBar(mDataBinding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
    mDataBinding.toolbar.getNavigationIcon().setTint(Color.WHITE);

    bindView();
  }

  private void bindView() {
    mDataBinding.pushToken.setOnClickListener(v -> copyPushToken());

    mDataBinding.adMediationDebugger.setOnClickListener(v -> {
      AdManager.getInstance().showDebugger(DeveloperActivity.this);
    });

    mDataBinding.rewardAd.setOnClickListener(v -> {
      // The reward callback ignores whether the reward was granted, so this button only checks
      // that a rewarded video can be shown for the "test" placement.
      AdManager.getInstance().showRewardVideoAd(
        new RewardAdRequest((Boolean granted) -> {
        }, "test"));
    });

    mDataBinding.interstitialAd.setOnClickListener(v -> {
      AdManager.getInstance()
        .showInterstitialAd(new InterstitialAdRequest("test", (AdCloseResult adStatus) -> {
          Log.i("dev_tester", "adStatus:" + adStatus);
        }));
    });

    mDataBinding.bannerAd.setOnClickListener(v -> {
      // The child count decides the branch: with no views the container is shown and a banner is
      // created in it; otherwise the ad views are removed and the container is hidden but still
      // keeps its layout space.
      if (mDataBinding.bannerContainer.getChildCount() == 0) {
        mDataBinding.bannerContainer.setVisibility(View.VISIBLE);
        FrameLayout bannerContainer = mDataBinding.bannerContainer;
        // Log the banner path for the "test" placement before loading
        AnalyticsLogger.logFirebaseEvent("custom_ad_banner_path", AnalyticsLogger.contentTypeBundle("test"));
        AnalyticsLogger.logUmengEvent("custom_ad_banner_path", AnalyticsLogger.contentTypeMap("test"));
        AdViewFactory.createBanner(DeveloperActivity.this, bannerContainer, true);
      } else {
        mDataBinding.bannerContainer.removeAllViews();
        mDataBinding.bannerContainer.setVisibility(View.INVISIBLE);
      }
    });

    mDataBinding.mrecAd.setOnClickListener(v -> {
      if (mDataBinding.mrecContainer.getChildCount() == 0) {
        mDataBinding.mrecContainer.setVisibility(View.VISIBLE);
        AdViewFactory.createMrec(DeveloperActivity.this, mDataBinding.mrecContainer, "test",
          true);
      } else {
        mDataBinding.mrecContainer.removeAllViews();
        mDataBinding.mrecContainer.setVisibility(View.INVISIBLE);
      }
    });

    // The ad test section is hidden entirely, taking no space, when the delegate's adModule flag
    // is false.
    mDataBinding.adTest.setVisibility(!App.mUnityPlayerDelegate.adModule ? View.GONE : View.VISIBLE);
    mDataBinding.gaid.setOnClickListener(v -> {
      try {
        new AsyncTask<Void, Void, String>() {
          @Override
          protected String doInBackground(Void... params) {
            // gaid stays null if the id lookup throws, so the toast and log then show "gaid:null".
            String gaid = null;
            try {
              // The advertising id lookup blocks, which is why it runs in doInBackground rather
              // than on the main thread.
              AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(DeveloperActivity.this);
              gaid = idInfo.getId();

            } catch (Exception e) {
              e.printStackTrace();
            }
            return gaid;
          }

          @Override
          protected void onPostExecute(String gaid) {
            // onPostExecute runs on the UI thread, which is required for showing the toast.
            Toast.makeText(DeveloperActivity.this, "gaid:" + gaid, Toast.LENGTH_LONG).show();
            Log.i(TAG, "gaid:" + gaid);
            // The application context is used for the clipboard copy, not the activity.
            ClipboardUtils.copyToClipboard(App.instance, gaid);
          }
        }.execute();
      } catch (Exception e) {
        e.printStackTrace();
      }
    });

    // Sends a fixed JSON purchase-initiation payload, with a price of 159.0 and a count of 1.0, to
    // check event forwarding.
    mDataBinding.branchEventTest.setOnClickListener(view -> App.mUnityPlayerDelegate.gameBranchPurchaseEvent("{\"purchasEvent\":\"INITIATE_PURCHASE\",\"title\":\"title\",\"sku\":\"sku\",\"price\":159.0,\"currencyType\":\"AED\",\"count\":1.0}"));
    mDataBinding.zendesk.setOnClickListener(view -> {
      String categoryIds = "[900001272963,900001272963,900001272963]";
      String extraTags = "[\"facebook\",\"firebase\",\"branch\",\"ument\"]";


      HelpCenterLauncher.showHelpCenter(DeveloperActivity.this, categoryIds, extraTags);
    });
  }

  private void copyPushToken() {
    // An unset token reads as an empty string, so nothing is copied until a push token has been
    // stored under this key.
    String pushToken = SharedPrefs.getPreferences().getString("pref_push_token", "");
    if (!TextUtils.isEmpty(pushToken)) {
      ClipboardUtils.copyToClipboard(App.instance, pushToken);
    }
  }
}
