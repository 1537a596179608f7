/*
 * Connects a Unity game to native Android services. The game calls the public game* methods to
 * toggle banner and MREC ads, show reward and interstitial ads, log events to several analytics
 * backends, read remote config, vibrate, keep local notification records, report levels and handle
 * facebook login. Results go back asynchronously through UnityPlayer.UnitySendMessage to the
 * EvlaZaSystem object. The unityReady flag is set by gameInitCompleted, and until then push
 * payloads and the user origin are parked in pending fields and flushed later. Ad toggles do
 * nothing until initAds has run and onSdkConfigured has set sdkInitialized. Network-state
 * callbacks show or dismiss an error dialog, and the Branch init callback records install
 * attribution, which gameIsOrganic later reads.
 */
package com.evlaza.sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.evlaza.login.AuthManager;
import com.evlaza.sdk.databinding.GameWindowBinding;
import com.evlaza.sdk.model.AuthReq;
import com.evlaza.sdk.model.BranchPurchaseData;
import com.evlaza.sdk.model.NativeUnityData;
import com.evlaza.sdk.model.NotificationData;
import com.evlaza.sdk.model.ShowVideo;
import com.evlaza.sdk.model.ToggleBanner;
import com.evlaza.sdk.model.VibratorAmplitudeData;
import com.evlaza.sdk.receiver.NetStateReceiver;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import ads.AdConfig;
import ads.AdManager;

import app.core.AnalyticsLogger;
import app.core.BranchPurchaseTracker;
import app.core.GsonHolder;
import app.core.HelpCenterLauncher;
import app.core.NotificationListType;
import app.core.SharedPrefs;
import app.core.StringListType;

import callback.ValueCallback;

import dialog.NetErrorDialogFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import maxads.AdCloseResult;
import maxads.AdViewFactory;
import maxads.InterstitialAdRequest;
import maxads.RewardAdRequest;

/**
 * Bridge between the Unity game and the native SDKs. The game calls the public game* methods, and
 * results go back through UnitySendMessage to the "EvlaZaSystem" object. Messages produced before
 * gameInitCompleted are buffered, but only the latest push payload and the latest user origin are
 * kept.
 */
public class UnityPlayerDelegate implements Branch.BranchUniversalReferralInitListener, NetStateReceiver.NetStateListener {

    /**
     * Preferences key for the highest level passed to gameCompleteLevel so far; it is compared
     * against each completion so the stored value and the Umeng player level only ever move up.
     */
    private static final String PREF_KEY_FINISHED_MAX_LEVEL = "pref_finished_max_level";
    /**
     * Preferences key for the Branch "~feature" from the first attribution; any non-empty stored
     * value makes gameIsOrganic return 0.
     */
    public static final String BRANCH_FEATURE_KEY = "BRANCH_FEATURE_KEY";
    /**
     * Preferences flag set once a feature has been stored, so later Branch sessions do not
     * overwrite the first attribution.
     */
    public static final String HAS_SAVE_BRANCH_FEATURE = "HAS_SAVE_BRANCH_FEATURE";

    /**
     * When adModule is false, banner and MREC toggles return silently, but reward and interstitial
     * calls throw; authModuleEnabled and zendeskModuleEnabled make their APIs throw when false.
     */
    public boolean adModule = true;
    public boolean authModuleEnabled;
    public boolean zendeskModuleEnabled;
    public boolean trackingEnabled = true;

    /**
     * Supplies the adContainer and mrecContainer views that the ad toggles show and hide.
     */
    public GameWindowBinding binding;
    public Activity activity;
    /**
     * Meta-data holding the ad unit ids
     */
    public Bundle metaData;

    /**
     * Fetched lazily by the first vibration call and reused afterwards.
     */
    public Vibrator vibrator;

    /**
     * Each view is created on its first show. A hidden banner keeps its view and only stops
     * refreshing, while a hidden MREC is destroyed and nulled, so its next show builds a new one.
     */
    public MaxAdView bannerAd;
    public MaxAdView mrecAd;

    /**
     * Set to true only by gameInitCompleted; before that, transmitPushData and sendUserOrigin
     * store their payloads instead of calling into Unity.
     */
    public boolean unityReady = false;
    /**
     * Set by onSdkConfigured once the ad SDK reports its configuration; the banner and MREC
     * toggles return early until then.
     */
    public boolean sdkInitialized = false;
    /**
     * Non-null while a dialog is up; it both prevents a second dialog from stacking and lets
     * onConnected dismiss the current one.
     */
    public NetErrorDialogFragment netErrorDialog;

    /**
     * Holds only the most recent payload; a second call before Unity is ready overwrites the
     * first.
     */
    public String pendingPushData = null;

    /**
     * Same single-slot buffering as pendingPushData, filled by sendUserOrigin before Unity is
     * ready.
     */
    public String pendingUserOrigin = null;

    /**
     * Remote config decides whether the banner may show, using the debug key in debuggable builds.
     * If the read throws, the value defaults to 1 so the banner still shows; any other value, such
     * as 0, leaves the container untouched.
     */
    public final void showBanner(String channel) {
        long showBanner;
        try {
            showBanner = FirebaseRemoteConfig.getInstance()
                    .getLong(App.debuggable ? "remote_unity_show_banner_debug" : "remote_unity_show_banner");
        } catch (Exception e) {
            Log.e("FirebaseUtils", "Get Remote Config Error", e);
            showBanner = 1L;
        }
        if (showBanner == 1L) {
            AnalyticsLogger.logFirebaseEvent("custom_ad_banner_path", AnalyticsLogger.contentTypeBundle(channel));
            AnalyticsLogger.logUmengEvent("custom_ad_banner_path", AnalyticsLogger.contentTypeMap(channel));
            // The first call builds the banner through the factory. Later calls resume auto
            // refresh on the existing view, which gameToggleBanner paused when hiding it.
            binding.adContainer.setVisibility(View.VISIBLE);
            // Setting a click listener also makes the container clickable, so taps on its empty
            // area stop there; the listener itself only logs.
            binding.adContainer.setOnClickListener(view -> Timber.d("Banner Container Click"));
            if (bannerAd == null) {
                bannerAd = AdViewFactory.createBanner(activity, binding.adContainer, false);
            } else {
                bannerAd.startAutoRefresh();
            }
        }
    }

    /**
     * The debug flag is applied before the metaData check. Without metaData the method returns,
     * sdkInitialized never becomes true, and the toggles keep returning early.
     */
    public final void initAds() {
        AdManager.getInstance().setDebug(App.debuggable);

        if (metaData == null) {
            return;
        }
        // AdConfig takes the reward, interstitial, MREC and banner unit ids in that order;
        // onSdkConfigured runs when the SDK reports back.
        AdManager.getInstance().init(activity, new AdConfig(
                        metaData.getString("com.unit.RewardAd"),
                        metaData.getString("com.unit.InterstitialAd"),
                        metaData.getString("com.unit.MRecAd"),
                        metaData.getString("com.unit.BannerAd")
                ),
                this::onSdkConfigured);
    }

    /**
     * The configuration is not inspected; its arrival is enough to open the ad toggles.
     */
    private void onSdkConfigured(AppLovinSdkConfiguration configuration) {
        sdkInitialized = true;
    }

    @Override
    public void onConnected() {
        // dismissAllowingStateLoss avoids failing when the activity state is already saved. Any
        // error is swallowed, and the field is cleared either way so the next disconnect can show
        // a fresh dialog.
        if (netErrorDialog != null) {
            try {
                netErrorDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                try{
                    e.printStackTrace();
                }catch (Exception e1){}
            }
            netErrorDialog = null;
        }
    }

    /**
     * 无网络
     */
    @Override
    public void onDisConnected() {
        // Repeated disconnects while a dialog is already up are ignored inside showNetErrorDialog.
        showNetErrorDialog();
    }

    public final void showNetErrorDialog() {
        if (netErrorDialog != null) {
            return;
        }
        netErrorDialog = new NetErrorDialogFragment();
        // The dialog reports back with an Integer; onNetErrorDialogResult ignores its value.
        netErrorDialog.callback = this::onNetErrorDialogResult;
        try {
            netErrorDialog.show(activity.getFragmentManager(), "dialog_net_error");
        } catch (Exception ignored) {

        }
    }

    /**
     * Any dialog result clears the field and opens the system Settings screen.
     */
    private void onNetErrorDialogResult(Integer integer) {
        netErrorDialog = null;
        startActivityFromActivity(activity, new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    public void onInitFinished(@Nullable BranchUniversalObject branchUniversalObject, @Nullable LinkProperties linkProperties, @Nullable BranchError branchError) {
        Timber.d("BRANCH SDK onInitFinished");
        // Only a successful init is processed; on error it is just logged, and no user origin is
        // sent to Unity.
        if (branchError == null) {
            try {
                Gson gson = new Gson();

                if (branchUniversalObject != null) {
                    Timber.d("BRANCH BranchUniversalObject - %s", gson.toJson(branchUniversalObject));

                    // These three keys are read from the link's custom metadata; a key that is
                    // absent yields null and is passed on as is.
                    String deepLink = branchUniversalObject.getContentMetadata().getCustomMetadata().get("$android_deeplink_path");
                    String linkParamsStr = branchUniversalObject.getContentMetadata().getCustomMetadata().get("link_params");
                    String feature = branchUniversalObject.getContentMetadata().getCustomMetadata().get("~feature");
                    String userJsonStr = gson.toJson(new NativeUnityData(linkParamsStr, feature, deepLink));

                    // The feature is stored only on the first successful init that carries an
                    // object. commit writes the flag synchronously, so a quick restart still sees
                    // it.
                    boolean hasSaved = SharedPrefs.getPreferences().getBoolean(HAS_SAVE_BRANCH_FEATURE, false);
                    if (!hasSaved) {
                        SharedPrefs.putString(BRANCH_FEATURE_KEY, feature);

                        final SharedPreferences pref = SharedPrefs.getPreferences();
                        final SharedPreferences.Editor preferencesEditor = pref.edit();
                        preferencesEditor.putBoolean(HAS_SAVE_BRANCH_FEATURE, true);
                        preferencesEditor.commit();
                    }
                    // The user origin is sent on every such init, whether or not the feature was
                    // saved, and is buffered if Unity is not ready yet.
                    sendUserOrigin(userJsonStr);
                } else {
                    Timber.d("BRANCH onInitFinished UniversalObject is null");
                }

                if (linkProperties != null) {
                    Timber.d("BRANCH LinkProperties - %s", gson.toJson(linkProperties));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Timber.w("BRANCH SDK BranchError-- %s  --- %s", branchError.getMessage(), branchError.getErrorCode());
        }
    }

    /**
     * When Unity is ready the payload is sent and the buffer cleared; otherwise it replaces the
     * buffer. gameInitCompleted later calls this again with the buffered value, which then takes
     * the send path.
     */
    public void transmitPushData(String json) {
        if (unityReady) {
            Timber.d("native call unity,game object name is %s,method is %s,data is %s", "EvlaZaSystem", "NativePushData", json);
            UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativePushData", json);
            pendingPushData = null;
        } else {
            pendingPushData = json;
        }
    }

    /*--------------------- Api For UnityInner -------------------------*/

    /**
     * 广告的摇控制
     *
     * @param jsonData {"status": "", "channel": ""}
     */
    public void gameToggleBanner(@Nullable String jsonData) {
        Timber.d("gameToggleBanner %s", jsonData);

        // The checks run in order: module switch, then SDK readiness. Both return silently, so
        // Unity gets no error.
        if (!adModule) {
            return;
        }

        if (!sdkInitialized) {
            Timber.w("gameToggleBanner, Ad not init success");
            return;
        }

        ToggleBanner toggleBanner = GsonHolder.getGson().fromJson(jsonData, new TypeToken<ToggleBanner>() {

        }.getType());

        // Status 1 shows the banner, e.g. {"status":1,"channel":"home"} calls showBanner("home").
        // Any other status pauses refresh and hides the container but keeps the view.
        if (toggleBanner.getStatus() == 1) {
            showBanner(toggleBanner.getChannel());
        } else {
            if (bannerAd != null) {
                bannerAd.stopAutoRefresh();
            }
            binding.adContainer.setVisibility(View.GONE);
        }

    }

    /**
     * 矩形广告控制
     * @param jsonData {"status": "", "channel": ""}
     */
    public void gameToggleMrec(String jsonData) {
        Timber.d("gameToggleMrec %s", jsonData);

        if (!adModule) {
            return;
        }

        if (!sdkInitialized) {
            Timber.w("gameToggleMrec, Ad not init success");
            return;
        }

        ToggleBanner toggleBanner = GsonHolder.getGson().fromJson(jsonData, new TypeToken<ToggleBanner>() {

        }.getType());

        // Status 1 logs the channel to Firebase and Umeng and shows the container; any other
        // status hides it.
        if (toggleBanner.getStatus() == 1) {

            String channel = toggleBanner.getChannel();
            AnalyticsLogger.logFirebaseEvent("custom_ad_banner_mrec_max_type_path", AnalyticsLogger.contentTypeBundle(channel));
            AnalyticsLogger.logUmengEvent("custom_ad_banner_mrec_max_type_path", AnalyticsLogger.contentTypeMap(channel));
            binding.mrecContainer.setVisibility(View.VISIBLE);
            if (mrecAd == null) {
                // The channel is fixed when the view is created. Later shows only resume refresh,
                // so a new channel reaches the analytics events but not the existing view.
                mrecAd = AdViewFactory.createMrec(activity, binding.mrecContainer, toggleBanner.getChannel(), false);
            } else {
                mrecAd.startAutoRefresh();
            }
        } else {
            // Hiding destroys the view and nulls the field, so the next status 1 builds a fresh
            // view with that call's channel.
            if (mrecAd != null) {
                mrecAd.stopAutoRefresh();
                SpecialsBridge.maxAdViewDestroy(mrecAd);
                mrecAd = null;
            }
            binding.mrecContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 展示激励视频
     * @param jsonData {"channel": ""}
     */
    public void gameShowRewardVideoAd(@Nullable String jsonData) {
        Timber.d("gameShowRewardVideoAd %s", jsonData);

        // Unlike the toggles, this throws when the module is off, and it does not check
        // sdkInitialized before passing the request to AdManager.
        if (!adModule) {
            throw new RuntimeException("adModule \u672a\u5f15\u5165,\u8c03\u7528API\u5931\u8d25!");
        }

        ShowVideo source = GsonHolder.getGson().fromJson(jsonData, new TypeToken<ShowVideo>() {

        }.getType());

        String channel = source.getChannel();

        // The callback captures the parsed request, so the result sent to Unity carries the same
        // channel the game asked with.
        ValueCallback<Boolean> callback = result -> sendRewardVideoResult(source, result);

        AdManager.getInstance().showRewardVideoAd(new RewardAdRequest(callback, channel));
    }

    /**
     * 表现层展示插页广告
     * @param jsonData {"channel": ""}
     */
    public void gameShowInterstitialAd(@Nullable String jsonData) {
        Timber.d("gameShowInterstitialAd %s", jsonData);
        if (!adModule) {
            throw new RuntimeException("adModule \u672a\u5f15\u5165,\u8c03\u7528API\u5931\u8d25!");
        }
        ShowVideo showVideo = GsonHolder.getGson().fromJson(jsonData, new TypeToken<ShowVideo>() {
        }.getType());
        String channel = showVideo.getChannel();
        // The static sendInterstitialResult turns the close result into the message for Unity.
        ValueCallback<AdCloseResult> callback = UnityPlayerDelegate::sendInterstitialResult;
        AdManager.getInstance().showInterstitialAd(new InterstitialAdRequest(channel, callback));
    }

    /**
     * 处理第三方登录
     *
     * @param jsonData {"authType":Type AuthType,"permissions":[]}
     */
    public void gameAuthLogin(@Nullable String jsonData) {
        Timber.d("gameAuthLogin: %s", jsonData);
        // The module check comes first, then a null authType throws, then only "facebook" is
        // accepted; any other type throws.
        checkAuthModule();
        AuthReq authReq = GsonHolder.getGson().fromJson(jsonData, AuthReq.class);
        if (authReq.getAuthType() == null) {
            throw new RuntimeException("authType\u4e0d\u80fd\u4e3a\u7a7a!");
        }

        if (TextUtils.equals(authReq.getAuthType(), "facebook")) {
            AuthManager.authLogin(activity, authReq.getPermissions(), new AuthManager.AuthLoginResult() {

            });
        } else {
            throw new RuntimeException("gameAuthLogin \u53c2\u6570\u4e0d\u6b63\u786e");
        }
    }

    /**
     * 退出authType的登录状态
     *
     * @param authType 授权方式
     */
    public void gameAuthLogout(String authType) {
        // Only "facebook" is handled; any other type throws after the module check.
        checkAuthModule();

        if (TextUtils.equals(authType, "facebook")) {
            LoginManager.getInstance().logOut();
        } else {
            throw new RuntimeException("isAuthValid \u53c2\u6570\u4e0d\u6b63\u786e");
        }
    }

    /**
     * 检查authType是否授权
     *
     * @param authType AuthType
     * @return 是否授权
     */
    public boolean gameCheckAuthValid(String authType) {
        checkAuthModule();

        if (TextUtils.equals(authType, "facebook")) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // Valid only when a current token exists and has not expired; other auth types throw.
            return accessToken != null && !accessToken.isExpired();
        } else {
            throw new RuntimeException("isAuthValid \u53c2\u6570\u4e0d\u6b63\u786e");
        }
    }

    /**
     * 传递错误日志
     *
     * @param errorMsg 错误日志
     */
    public void gameReportUnityError(String errorMsg) {
        // The Unity message is wrapped in a new Throwable so Crashlytics records it as a non-fatal
        // report; its stack trace points here, not into Unity.
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
    }

    /**
     * 表现层更新game用户信息
     *
     * @param jsonData {key:value}
     */
    public void gameSetUserProperty(String jsonData) {
        Timber.d("gameSetUserProperty: %s", jsonData);
        try {
            // Each top-level key becomes a Firebase user property holding the value as a string,
            // e.g. {"vip":"1","tier":2} sets vip to "1" and tier to "2". A nested object or array
            // value throws, and the catch below stops the loop, though entries already set stay
            // set.
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(jsonData).getAsJsonObject().entrySet()) {
                Timber.i("setUserProperties " + entry.getKey() + " ->>" + entry.getValue());
                FirebaseAnalytics.getInstance(App.instance).setUserProperty(entry.getKey(), entry.getValue().getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 表现层震动
     *
     * @param duration 震动时间
     */
    public void gameVibrator(long duration) {

        Timber.d("gameVibrator duration: %s", duration);
        // Without an activity there is no way to get the service, so the call is a no-op.
        if (activity == null) {
            return;
        }

        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }

        // Cancelling first makes the new vibration replace any running one. API 26 and up use a
        // one-shot effect at default amplitude; older versions take the duration in milliseconds.
        if (vibrator.hasVibrator()) {
            vibrator.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(duration);
            }
        }
    }

    /**
     * 表现层震动
     *
     * @param jsonData {"timings": [0, 500, 200, 500], "amplitudes": [ 0, 255, 0, 255], "repeat": "-1"}
     */
    public void gameVibratorAmplitude(String jsonData) {
        Timber.d("gameVibratorWave duration: %s  ", jsonData);
        if (activity == null) {
            return;
        }

        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }

        // The JSON is parsed only when the device can vibrate, and after cancel, so a length
        // mismatch throws with the earlier vibration already stopped.
        if (vibrator.hasVibrator()) {
            vibrator.cancel();
            VibratorAmplitudeData data = GsonHolder.getGson().fromJson(jsonData, VibratorAmplitudeData.class);
            List<Integer> timings = data.getTimings();

            List<Integer> amplitudes = data.getAmplitudes();
            if (timings.size() != amplitudes.size()) {
                throw new RuntimeException("\u9707\u52a8\u53c2\u6570\u9519\u8bef\uff01");
            }

            // With timings [0,500,200,500], amplitudes [0,255,0,255] and repeat -1, the waveform
            // waits 0 ms, vibrates 500 ms at 255, pauses 200 ms, vibrates 500 ms at 255, and does
            // not repeat.
            int repeat = data.getRepeat();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The lists are unboxed into the primitive arrays that createWaveform requires;
                // both have the same length, as checked above.
                long[] timingsArray = new long[timings.size()];
                int[] ampArray = new int[timings.size()];
                for (int i = 0; i < timings.size(); i++) {
                    timingsArray[i] = timings.get(i);
                    ampArray[i] = amplitudes.get(i);
                }
                vibrator.vibrate(VibrationEffect.createWaveform(timingsArray, ampArray, repeat));
            } else {


                // pattern 中等待时长与震动时长交替，
                // i.e.{sleep1, duration1, sleep2, duration2, ..., sleepN, durationN}
                long[] pattern = new long[timings.size()];
                // Timings already alternate wait and vibrate steps, so they are the pattern as is.
                // Amplitudes are not used on this path.
                for (int i = 0; i < timings.size(); i++) {
                    pattern[i] = timings.get(i);
                }

                // repeat 为 -1 表示不重复，>=0 表示从 pattern 的该下标开始重复
                vibrator.vibrate(pattern, repeat);
            }
        }
    }

    /**
     * 表现层上报事件
     *
     * @param key          事件
     * @param customParams 参数
     * @param platform     平台
     */
    public void gameLogEvent(String key, String customParams, String platform) {
        Timber.d("gameLogEvent %s, param:%s jsonPlatform:%s", key, customParams, platform);
        // platform is a JSON string array such as ["firebase","umeng"], which logs to those two
        // backends only. Unknown names are ignored, and a listed name fires its backend once even
        // if repeated.
        List<String> channels = GsonHolder.getGson().fromJson(platform, new StringListType().getType());
        if (channels.contains("firebase")) {
            // Firebase, Facebook and Branch receive the params as a Bundle, and Umeng receives
            // them as a Map.
            AnalyticsLogger.logFirebaseEvent(key, AnalyticsLogger.jsonToBundle(customParams));
        }
        if (channels.contains("umeng")) {
            AnalyticsLogger.logUmengEvent(key, AnalyticsLogger.jsonToMap(customParams));
        }
        if (channels.contains("facebook")) {
            AnalyticsLogger.logFacebookEvent(key, AnalyticsLogger.jsonToBundle(customParams));
        }
        if (channels.contains("branch")) {
            AnalyticsLogger.logBranchEvent(key, AnalyticsLogger.jsonToBundle(customParams));
        }
    }

    /**
     * 获取一个相应的自定义值
     *
     * @param key 值
     * @return 自定义值
     */
    public String gameObtainRemoteConfig(String key) {
        // In debuggable builds "coins" becomes "coins_debug", and the suffixed key is what gets
        // logged. A failed read returns an empty string, as does a key with no value under Remote
        // Config's string default.
        if (App.debuggable) {
            key += "_debug";
        }
        Timber.d("gameObtainRemoteConfig %s", key);
        String value;
        try {
            value = FirebaseRemoteConfig.getInstance().getString(key);
        } catch (Exception e) {
            Log.e("FirebaseUtils", "Get Remote Config Error", e);
            value = "";
        }
        Log.d("FirebaseUtils", "Get Remote Config: " + key + " = " + value);
        return value;
    }

    /**
     * 表现层通知游戏层拉起评分
     */
    public void gameOpenAppRate() {
        Timber.d("gameOpenAppRate");
        // The review works in two steps: requestReviewFlow fetches a ReviewInfo asynchronously,
        // then onReviewTaskComplete launches the flow over the activity with it.
        final ReviewManager manager = ReviewManagerFactory.create(activity);

        manager.requestReviewFlow().addOnCompleteListener(task -> onReviewTaskComplete(manager, task));
    }

    /**
     * 设置推送
     *
     * @param jsonData {"id" : "", "status" : 0 , "title":"","desc" : "","localTime" : ""}
     */
    public void gameLocalNotification(String jsonData) {
        Timber.d("gameLocalNotification: %s", jsonData);
        // Only a JSON list of NotificationData under "pushKeyListKey" is kept here; nothing is
        // scheduled. Status 0 appends and status 1 removes; any other status does nothing.
        NotificationData notificationData = new Gson().fromJson(jsonData, NotificationData.class);
        int status = notificationData.status;
        if (status == 0) {
            String notifyListJson = SharedPrefs.getPreferences().getString("pushKeyListKey", "");
            List<NotificationData> notificationDataList = null;
            Gson gson = new Gson();
            if(!TextUtils.isEmpty(notifyListJson)){
                notificationDataList = gson.fromJson(notifyListJson, new NotificationListType().getType());
            } else {
                notificationDataList = new ArrayList<>();
            }
            // Entries are not checked for an existing id, so adding the same id twice stores it
            // twice.
            notificationDataList.add(notificationData);
            SharedPrefs.putString("pushKeyListKey", gson.toJson(notificationDataList));
        } else if (status == 1) {
            // Removal drops only the first entry with a matching id. If the stored list is missing
            // or empty, nothing is written.
            String id = notificationData.id;
            String notifyListJson = SharedPrefs.getPreferences().getString("pushKeyListKey", "");
            List<NotificationData> notificationDataList = null;
            Gson gson = new Gson();
            if(!TextUtils.isEmpty(notifyListJson)){
                notificationDataList = gson.fromJson(notifyListJson, new NotificationListType().getType());
            }
            if(notificationDataList != null && notificationDataList.size() > 0){
                for (int i = 0; i < notificationDataList.size(); i++){
                    if(notificationDataList.get(i).id.equals(id)){
                        // Breaking right after the removal keeps the loop from stepping over
                        // shifted indexes; the list is rewritten even when no id matched.
                        notificationDataList.remove(i);
                        break;
                    }
                }
                SharedPrefs.putString("pushKeyListKey", gson.toJson(notificationDataList));
            }
        }
    }

    /**
     * 表现层通知游戏层拉起通知栏
     */
    public void gameOpenNotification() {
        // The app notification settings screen is tried first, with the package and uid under both
        // the platform extra names and the app_package/app_uid names. If starting it throws, the
        // app details settings page opens instead, and that fallback call is not guarded.
        Context context = activity;
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            startActivityFromContext(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            startActivityFromContext(context, intent);
        }
    }

    /**
     * 表现层取消所有通知监听事件
     */
    public void gameClearNotification() {
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * 表现层获取pushToken
     */
    public String gamePushToken() {
        // Returns an empty string until a token has been stored under this key.
        return SharedPrefs.getPreferences().getString("pref_push_token", "");
    }

    /**
     * 表现层获取是否授予通知权限
     */
    public boolean gameNotificationState() {
        // Reflects whether notifications are enabled for the app, including a user opt-out in
        // system settings.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * 上报 Branch 购买事件
     * @param jsonData BranchPurchaseData 的 json
     */
    public void gameBranchPurchaseEvent(String jsonData) {
        Timber.d("gameBranchPurchaseEvent: %s", jsonData);
        // Malformed JSON or a tracking failure is printed and swallowed, so the game gets no
        // error.
        try {
            BranchPurchaseData branchPurchaseData = GsonHolder.getGson().fromJson(jsonData, BranchPurchaseData.class);
            BranchPurchaseTracker.trackPurchase(activity, branchPurchaseData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否有机游戏
     *
     * @return　1：有机， 0：无机
     */
    public int gameIsOrganic() {
        // Returns 1 (organic) when no Branch feature was ever stored or it is empty, and 0
        // otherwise; the value depends on onInitFinished having run on an earlier or the current
        // launch.
        int isOrganic = TextUtils.isEmpty(SharedPrefs.getPreferences().getString(BRANCH_FEATURE_KEY, "")) ? 1 : 0;
        Timber.d("gameIsOrganic: %s", isOrganic);
        return isOrganic;
    }

    /**
     * 显示客服H5
     */
    public void gameShowZendesk(String hcCategoryIds, String hcExtraTags) {
        // Throws before launching anything when the help-center module is disabled.
        if (!zendeskModuleEnabled) throw new RuntimeException("zendeskModule \u672a\u5f15\u5165,\u8c03\u7528API\u5931\u8d25!");
        HelpCenterLauncher.showHelpCenter(activity, hcCategoryIds, hcExtraTags);
    }

    /**
     * 上报游戏层进入关卡
     *
     * @param level 关卡
     */
    public void gameEnterLevel(int level) {
        Timber.d("gameEnterLevel %s", level);
        // Umeng receives the level number as a string, e.g. 12 becomes "12".
        UMGameAgent.startLevel(String.valueOf(level));
    }

    /**
     * 上报游戏层关卡完成
     *
     * @param level 关卡
     */
    public void gameCompleteLevel(int level) {
        Timber.d("gameCompleteLevel %s", level);
        // Delegates with further set to true, so logLevelComplete also runs, with an empty extra.
        gameCompleteLevel(level, true);
    }

    /**
     * 上报游戏层退出关卡
     *
     * @param level 关卡
     */
    public void gameExitLevel(int level) {
        Timber.d("gameExitLevel %s", level);
        // Leaving a level is reported to Umeng as a failed level.
        UMGameAgent.failLevel(String.valueOf(level));
    }

    /**
     * Unity 初始化完毕后回调
     */
    public void gameInitCompleted() {
        Timber.d("gameInitCompleted");
        // The flag is set before flushing so both calls take their send path and clear the pending
        // fields; push data goes out before the user origin.
        unityReady = true;
        if(pendingPushData != null){
            transmitPushData(pendingPushData);
        }
        if(pendingUserOrigin != null){
            sendUserOrigin(pendingUserOrigin);
        }

    }

    /**
     * @param level level
     * @param further 是否在友盟之外额外上报关卡完成事件
     */
    public void gameCompleteLevel(int level, boolean further) {
        Timber.d("gameCompleteLevel %s trackExceptUMeng:%s", level, String.valueOf(further));
        // With 5 stored, completing level 3 leaves 5 and skips setPlayerLevel, while level 7
        // stores 7 and updates Umeng. The default of 0 means the first completion of any level of
        // 1 or more is recorded.
        UMGameAgent.finishLevel(String.valueOf(level));
        int finished = SharedPrefs.getPreferences().getInt(PREF_KEY_FINISHED_MAX_LEVEL, 0);
        if (level > finished) {
            SharedPrefs.putInt(PREF_KEY_FINISHED_MAX_LEVEL, level);
            UMGameAgent.setPlayerLevel(level);
        }
        if (further) {
            AnalyticsLogger.logLevelComplete(level, "");
        }
    }

    /**
     * @param level level
     * @param further 是否在友盟之外额外上报关卡完成事件
     * @param extra 随关卡完成事件一起上报的附加值
     */
    public void gameCompleteLevel(int level, boolean further, String extra) {
        Timber.d("gameCompleteLevel %s trackExceptUMeng:%s", level, String.valueOf(further));
        // Same bookkeeping as the two-argument overload; the only difference is that extra is
        // forwarded to logLevelComplete.
        UMGameAgent.finishLevel(String.valueOf(level));
        int finished = SharedPrefs.getPreferences().getInt(PREF_KEY_FINISHED_MAX_LEVEL, 0);
        if (level > finished) {
            SharedPrefs.putInt(PREF_KEY_FINISHED_MAX_LEVEL, level);
            UMGameAgent.setPlayerLevel(level);
        }
        if (further) {
            AnalyticsLogger.logLevelComplete(level, extra);
        }
    }

    public static void sendRewardVideoResult(ShowVideo source, Boolean result) {
        Timber.d("unity showRewardVideoAd callback %s", result);
        // A success for channel "shop" sends the serialized ShowVideo with channel "shop" and 1,
        // and a failure sends 0. The method is static, so the ad callback needs no instance.
        String msg = GsonHolder.getGson().toJson(new ShowVideo(source.getChannel(), result ? 1 : 0));

        Timber.d("native call unity,game object name is %s,method is %s,data is %s", "EvlaZaSystem", "NativeShowRewardVideoAd", msg);
        UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeShowRewardVideoAd", msg);
    }

    public static void sendInterstitialResult(AdCloseResult result) {
        // Only AdCloseResult.Success maps to "1"; every other close result sends "0".
        String msg = result == AdCloseResult.Success ? "1" : "0";
        Timber.d("native call unity,game object name is %s,method is %s,data is %s", "EvlaZaSystem", "NativeCloseInterstitialVideoAd", msg);
        UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeCloseInterstitialVideoAd", msg);
    }

    /**
     * Mirrors transmitPushData: sends and clears the buffer when Unity is ready, otherwise
     * overwrites the single pending value.
     */
    public final void sendUserOrigin(String userJsonStr) {
        if (unityReady) {
            Timber.d("native call unity,game object name is %s,method is %s,data is %s", "EvlaZaSystem", "NativeUserOrigin", userJsonStr);
            UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeUserOrigin", userJsonStr);
            pendingUserOrigin = null;
        } else {
            pendingUserOrigin = userJsonStr;
        }
    }

    private void onReviewTaskComplete(ReviewManager manager, Task<ReviewInfo> task) {
        // Either way nothing is reported to Unity; a failure is only logged.
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();
            requestReviewFlow(manager, reviewInfo);
        } else {
            // There was some problem, continue regardless of the result.
            if (task.getException() != null)
                Timber.e(task.getException(), "OpenAppRate Error");
        }
    }

    public final void requestReviewFlow(ReviewManager manager, ReviewInfo reviewInfo) {
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        // The listener only logs, because the review API result does not tell whether the user
        // actually left a rating.
        flow.addOnCompleteListener(task -> {
            // The flow has finished; continue regardless of the result.
            Timber.d("User rate app complete");
        });
    }

    /**
     * Called first by each of the three auth methods, so a disabled module fails before any
     * parsing.
     */
    public final void checkAuthModule() {
        if (!authModuleEnabled) {
            throw new RuntimeException("authModule \u672a\u5f15\u5165,\u8c03\u7528API\u5931\u8d25!");
        }
    }

    // Starts an activity through SafeDK's logging wrapper; a null intent is ignored.
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Starts an activity through SafeDK's logging wrapper; a null intent is ignored.
    public static void startActivityFromContext(Context context, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
