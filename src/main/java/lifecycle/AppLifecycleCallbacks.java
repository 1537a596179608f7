/*
 * Each callback first checks that the activity is a UnityPlayerActivity. On create it fills the
 * shared delegate with the activity, a new game window binding and the manifest meta-data, then
 * starts the ads, hooks up the network receiver and checks for updates. On start it attaches the
 * window once and opens a Branch session. Resume rechecks the update, pause reschedules local
 * notifications, and destroy unregisters the receiver registered on create.
 */
package lifecycle;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import io.branch.referral.Branch;

import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.evlaza.sdk.UnityPlayerDelegate;
import com.evlaza.sdk.receiver.LocalNotificationReceiver;
import com.evlaza.sdk.receiver.NetStateReceiverHolder;
import com.unity3d.player.UnityPlayerActivity;

import app.core.InAppUpdater;
import app.core.SimpleActivityLifecycleCallbacks;

/**
 * Joins App.mUnityPlayerDelegate to the Unity host activity: the game window over the game view,
 * the ad units from the meta-data, the network listener, the Branch session and the update check.
 * Other activities are left alone.
 */
public class AppLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {

  public final App app;

  public AppLifecycleCallbacks(App app) {
    this.app = app;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if (!(activity instanceof UnityPlayerActivity)) {
      return;
    }
    UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
    delegate.activity = activity;
    // Inflated with no parent, so the root stays detached until onActivityStarted adds it.
    delegate.binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.game_window, null, false);
    try {
      // Filled before initAds runs. If the lookup throws, metaData keeps whatever value it held
      // before, and initAds still runs.
      delegate.metaData = app.getPackageManager()
          .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    delegate.initAds();
    // The listener is set before registration, so the first broadcast already finds it instead of
    // being dropped.
    NetStateReceiverHolder.getInstance().netStateReceiver.listener = delegate;
    activity.registerReceiver(NetStateReceiverHolder.getInstance().netStateReceiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    InAppUpdater.instance.checkForUpdate(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (!(activity instanceof UnityPlayerActivity)) {
      return;
    }
    // The game view is set during the host's onCreate, so the game window goes over it here.
    View gameWindow = App.mUnityPlayerDelegate.binding.getRoot();
    // On a later start the view is already attached, so it is not added again; addContentView
    // would throw for a view that already has a parent.
    if (gameWindow.getParent() == null) {
      activity.addContentView(gameWindow, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    Branch.getInstance().initSession(App.mUnityPlayerDelegate, activity.getIntent().getData(), activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (activity instanceof UnityPlayerActivity) {
      InAppUpdater.instance.recheckUpdate(activity);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (activity instanceof UnityPlayerActivity) {
      // Each pause re-reads the stored notifications and sets alarms for the ones still in the
      // future.
      LocalNotificationReceiver.schedule(activity);
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (activity instanceof UnityPlayerActivity) {
      // Matches the registration done in onActivityCreated for the same host.
      activity.unregisterReceiver(NetStateReceiverHolder.getInstance().netStateReceiver);
    }
  }
}
