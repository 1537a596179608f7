/*
 * Sets up the whole app process once at start. It finds the running process name and reads the
 * manifest's debuggable flag, then uses that flag to configure logging, Branch, UMeng and
 * Facebook, creates notification channels and starts a remote config fetch. The static fields
 * instance, debuggable and mUnityPlayerDelegate are shared with other classes; the messaging
 * service reads mUnityPlayerDelegate. The Unity delegate, lifecycle callbacks and component init
 * run only when the process name equals the package name, so other processes of the app get the
 * SDK setup but not those parts.
 */
package com.evlaza.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import io.branch.referral.Branch;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import lifecycle.AppLifecycleCallbacks;

import app.core.BaseAppComponent;
import app.core.CrashlyticsLogTree;
import app.core.RemoteConfigManager;
import app.core.SharedPrefs;

import init.AppComponent;
import init.InitBuilder;

public class App extends Application {

  /**
   * Assigned early in onCreate, so it stays null until the Application's onCreate has started.
   */
  public static App instance;

  /**
   * Written once per process in onCreate from the manifest flag and read by other classes
   * afterwards.
   */
  public static boolean debuggable;

  /**
   * Stays null when no running process entry matches this pid, or when the system returns no list.
   */
  public String processName;

  /**
   * Set only in the main process and null in every other process, so readers must check for null
   * before use.
   */
  public static UnityPlayerDelegate mUnityPlayerDelegate;

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs in attachBaseContext so the secondary dex files are loaded before onCreate touches
    // classes that live in them.
    MultiDex.install(this);
  }

  @Override public void onCreate() {
    // SafeDK 启动钩子
    Logger.d("SafeDK|SafeDK: App> Lcom/evlaza/sdk/App;->onCreate()V");
    // The SafeDK hook is called before super.onCreate so it sees the app before any other setup
    // runs.
    DexBridge.appClassOnCreateBefore(this);
    super.onCreate();
    instance = this;

    // 查找当前进程名
    int pid = android.os.Process.myPid();
    ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> appProcesses =
        mActivityManager.getRunningAppProcesses();
    String processName = null;
    // getRunningAppProcesses may return null. The loop stops at the first entry whose pid matches
    // ours; for example, a process declared as ":push" is reported as "<package>:push".
    if (appProcesses != null && appProcesses.size() > 0) {
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
        if (appProcess.pid == pid) {
          processName = appProcess.processName;
          break;
        }
      }
    }
    this.processName = processName;

    // This local shadows the static field until it is copied over below, so code between the two
    // lines still sees the old static value.
    boolean debuggable = false;
    try {
      // Reflects the manifest's debuggable attribute; it switches logging, the test mode passed to
      // Branch and the Facebook event logging below.
      if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        debuggable = true;
      }
    } catch (Exception ignored) {
    }
    App.debuggable = debuggable;

    // 非debug包时挂载日志树
    if (!debuggable) {
      // Only release builds get the Crashlytics tree here; debug builds plant no tree in this
      // method.
      Timber.plant(new CrashlyticsLogTree());
    }

    SharedPrefs.appContext = this;

    // 消息通道
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The "system" channel uses high importance with vibration. The "subscribe" channel below
      // uses default importance without vibration. Both show on the lock screen.
      NotificationChannel channel = new NotificationChannel(
          "system", getString(R.string.notification_channel_system), NotificationManager.IMPORTANCE_HIGH);
      channel.enableLights(true);
      channel.enableVibration(true);
      channel.setLightColor(ContextCompat.getColor(this, R.color.colorAccent));
      channel.setShowBadge(true);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

      NotificationChannel subscribeChannel = new NotificationChannel(
          "subscribe", getString(R.string.notification_channel_subscribe), NotificationManager.IMPORTANCE_DEFAULT);
      subscribeChannel.enableLights(true);
      subscribeChannel.enableVibration(false);
      subscribeChannel.setLightColor(ContextCompat.getColor(this, R.color.colorAccent));
      subscribeChannel.setShowBadge(true);
      subscribeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      if (null != notificationManager) {
        notificationManager.createNotificationChannel(channel);
        notificationManager.createNotificationChannel(subscribeChannel);
      }
    }
    // 初始化Branch.io
    if (debuggable) {
      Branch.enableLogging();
      Branch.enableTestMode();
    } else {
      Branch.disableTestMode();
    }
    // Called after the test mode choice so that Branch starts in the mode picked for this build.
    Branch.getAutoInstance(this);

    // ----------------UMeng SDK setup begin----------------
    // 运行日志仅在debug包中输出
    UMConfigure.setLogEnabled(debuggable);
    UMConfigure.setEncryptEnabled(true);
    Bundle metaData;
    try {
      // If the package lookup fails, metaData is set to null and the AppKey read below runs on
      // that value.
      metaData = getPackageManager().getApplicationInfo(getPackageName(),
          PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      metaData = null;
    }

    // AppKey 从 AndroidManifest 的 meta-data 中读取
    UMConfigure.init(this, metaData.getString("com.umeng.sdk.AppKey"), "googleplay",
        UMConfigure.DEVICE_TYPE_PHONE, null);
    // UMGameAgent is initialised after UMConfigure.init, which has already received the AppKey and
    // channel.
    UMGameAgent.init(this);
    // UMeng installs no crash handler, so uncaught exceptions are left to other handlers.
    MobclickAgent.setCatchUncaughtExceptions(false);
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    //支持在子进程中采集自定义事件
    UMConfigure.setProcessEvent(true);
    // ----------------UMeng SDK setup end----------------

    //Facebook debug模式，打印所有的Event日志
    if (debuggable) {
      Timber.d("open facebook debug, print app events");
      FacebookSdk.setIsDebugEnabled(true);
      FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    // 远程配置下载
    RemoteConfigManager.instance.fetchRemoteConfig();

    // Init U3D SDK, 仅在主进程中
    String packageName = getPackageName();
    // TextUtils.equals returns false when processName is null, so a failed process lookup skips
    // the main-process setup.
    if (TextUtils.equals(packageName, processName)) {
      mUnityPlayerDelegate = new UnityPlayerDelegate();
      registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));

      // 消息
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Builds the same two channel IDs again with a fixed blue light. This block runs only in
        // the main process, after the block above.
        NotificationChannel channel = new NotificationChannel(
            "system", getString(R.string.notification_channel_system), NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.BLUE);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationChannel subscribeChannel = new NotificationChannel(
            "subscribe", getString(R.string.notification_channel_subscribe), NotificationManager.IMPORTANCE_DEFAULT);
        subscribeChannel.enableLights(true);
        subscribeChannel.enableVibration(false);
        subscribeChannel.setLightColor(Color.BLUE);
        subscribeChannel.setShowBadge(true);
        subscribeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
          notificationManager.createNotificationChannel(channel);
          notificationManager.createNotificationChannel(subscribeChannel);
        }
      }

      // The list currently holds only BaseAppComponent. It is handed to InitBuilder, whose init()
      // is the last step of onCreate.
      List<AppComponent> componentList = new ArrayList<>();
      componentList.add(new BaseAppComponent());
      // Init
      new InitBuilder(this)
          .setAppKey("YOUR_APP_KEY")
          .setComponents(componentList)
          .init();
    }
  }
}
