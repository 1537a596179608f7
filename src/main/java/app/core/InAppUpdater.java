package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import j3.b_2;
import j3.c_2;

import timber.log.Timber;

/**
 * Each call to checkForUpdate replaces the manager and the listener. updateStarted stays true once
 * set, so recheckUpdate keeps resuming after that.
 */
public class InAppUpdater {
  public static final InAppUpdater instance = new InAppUpdater();
  public boolean updateStarted;
  public b_2 appUpdateManager;
  public n3.a_2 installStateListener;

  public void checkForUpdate(Activity activity) {
    // Creates instance of the manager.
    appUpdateManager = c_2.a(activity);

    // Listens for install state changes.
    installStateListener = state -> onInstallStateChanged(activity, state);
    appUpdateManager.a(installStateListener);

    // Checks that the platform will allow the specified type of update.
    appUpdateManager.e()
        .e(info -> startFlexibleUpdateIfAvailable(activity, info))
        .c(e -> Timber.e(e, "check update error"));
  }

  /**
   * Does nothing until checkForUpdate has created the manager and an update flow was attempted.
   */
  public void recheckUpdate(Activity activity) {
    if (appUpdateManager != null && updateStarted) {
      appUpdateManager.e()
          .e(info -> resumeInProgressUpdate(activity, info))
          .c(e -> Timber.e(e, "recheck update error"));
    }
  }

  private void onInstallStateChanged(Activity activity, InstallState state) {
    if (state.c() == InstallStatus.DOWNLOADED) {
      showRestartDialog(activity);
    }
  }

  private void startFlexibleUpdateIfAvailable(@NonNull final Activity activity, @NonNull final j3.a_2 appUpdateInfo) {
    Timber.d("AppUpdateInfo updateAvailability %d, FLEXIBLE %s, IMMEDIATE %s", appUpdateInfo.d(), appUpdateInfo.b(AppUpdateType.FLEXIBLE), appUpdateInfo.b(AppUpdateType.IMMEDIATE));
    // FLEXIBLE is preferred. IMMEDIATE is tried only when FLEXIBLE is not allowed.
    if (appUpdateInfo.d() == UpdateAvailability.UPDATE_AVAILABLE) {
      if (appUpdateInfo.b(AppUpdateType.FLEXIBLE)) {
        try {
          // Set before the call, so recheckUpdate will still act even if starting throws and is
          // only printed.
          updateStarted = true;
          appUpdateManager.b(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 11);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (appUpdateInfo.b(AppUpdateType.IMMEDIATE)) {
        try {
          updateStarted = true;
          appUpdateManager.b(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void resumeInProgressUpdate(Activity activity, @NonNull j3.a_2 appUpdateInfo) {
    // A finished download is checked first, so the restart prompt takes priority over resuming.
    if (appUpdateInfo.a() == InstallStatus.DOWNLOADED) {
      showRestartDialog(activity);
    } else if (appUpdateInfo.d() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
      // If an update is already running, continue it.
      try {
        // Resumed as IMMEDIATE no matter which type was started.
        appUpdateManager.b(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Cancel only dismisses. While the download stays finished, the next recheckUpdate shows the
   * prompt again.
   */
  public void showRestartDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    builder.setMessage("An update has just been downloaded.");
    builder.setPositiveButton("RESTART", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        appUpdateManager.d();
      }
    });
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });

    AlertDialog restartDialog = builder.create();
    restartDialog.show();
  }
}
