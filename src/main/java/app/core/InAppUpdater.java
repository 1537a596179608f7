/*
 * Drives a Google Play in-app update through one shared instance. checkForUpdate creates the
 * manager, registers an install-state listener and requests update info, starting a flexible flow
 * when allowed and an immediate one otherwise. recheckUpdate does nothing until a flow has been
 * started; it then prompts for restart once the download has finished, or re-enters an update
 * already in progress. The listener and the recheck lead to the same restart dialog, whose confirm
 * button installs the downloaded update.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import timber.log.Timber;

public class InAppUpdater {
  public static final InAppUpdater instance = new InAppUpdater();
  /**
   * Set just before a flow is started, even if starting then throws, and never reset, so every
   * later recheckUpdate queries again.
   */
  public boolean updateStarted;
  /**
   * Created by checkForUpdate; recheckUpdate and the restart button both use it, so checkForUpdate
   * has to run first.
   */
  public AppUpdateManager appUpdateManager;
  public InstallStateUpdatedListener installStateListener;

  public void checkForUpdate(Activity activity) {
    // Creates instance of the manager.
    appUpdateManager = AppUpdateManagerFactory.create(activity);

    // Listens for install state changes.
    installStateListener = state -> onInstallStateChanged(activity, state);
    // The listener captures the activity passed to this call, so the restart dialog is built on
    // that activity.
    appUpdateManager.registerListener(installStateListener);

    // Checks that the platform will allow the specified type of update.
    appUpdateManager.getAppUpdateInfo()
        .addOnSuccessListener(info -> startFlexibleUpdateIfAvailable(activity, info))
        .addOnFailureListener(e -> Timber.e(e, "check update error"));
  }

  public void recheckUpdate(Activity activity) {
    if (appUpdateManager != null && updateStarted) {
      appUpdateManager.getAppUpdateInfo()
          .addOnSuccessListener(info -> resumeInProgressUpdate(activity, info))
          .addOnFailureListener(e -> Timber.e(e, "recheck update error"));
    }
  }

  private void onInstallStateChanged(Activity activity, InstallState state) {
    // Only DOWNLOADED is acted on; at that point the update has been fetched but still needs
    // completeUpdate to install.
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      showRestartDialog(activity);
    }
  }

  private void startFlexibleUpdateIfAvailable(@NonNull final Activity activity, @NonNull final AppUpdateInfo appUpdateInfo) {
    Timber.d("AppUpdateInfo updateAvailability %d, FLEXIBLE %s, IMMEDIATE %s", appUpdateInfo.updateAvailability(), appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE), appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
    // Flexible is preferred; immediate is tried only when flexible is not allowed, and nothing
    // starts when neither is.
    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
      if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
        try {
          updateStarted = true;
          // 11 is the request code the flow result is delivered with to the activity's
          // onActivityResult.
          appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 11);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
        try {
          updateStarted = true;
          appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void resumeInProgressUpdate(Activity activity, @NonNull AppUpdateInfo appUpdateInfo) {
    // A download that finished while the activity was not showing has had no prompt yet, so the
    // restart dialog is offered here.
    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
      showRestartDialog(activity);
    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
      // If an update is already running, continue it.
      try {
        // The flow is re-entered as IMMEDIATE whichever type was first started.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  public void showRestartDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    builder.setMessage("An update has just been downloaded.");
    builder.setPositiveButton("RESTART", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // completeUpdate installs the downloaded update, which restarts the app.
        appUpdateManager.completeUpdate();
      }
    });
    // Cancel only closes the dialog; it can appear again on the next DOWNLOADED state or recheck.
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });

    AlertDialog restartDialog = builder.create();
    restartDialog.show();
  }
}
