// Stand-in for Play Core's update manager. The static fields are what the store holds (no update until a test or run
// sets them); started flows go to `started` (their types), complete calls to `completed`.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
  public static int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
  public static int installStatus;
  public static final List<Integer> allowedTypes = new ArrayList<>();
  public static final List<Integer> started = new ArrayList<>();
  public static int completed;
  private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

  public void registerListener(InstallStateUpdatedListener listener) {
    listeners.add(listener);
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return Tasks.forResult(new AppUpdateInfo(availability, installStatus, new ArrayList<>(allowedTypes)));
  }

  public void startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
    if (!info.isUpdateTypeAllowed(type)) throw new IntentSender.SendIntentException("update type " + type + " not allowed");
    started.add(type);
  }

  public void completeUpdate() {
    completed++;
  }

  // The store reports a new install status to the registered listeners.
  public void setInstallStatus(int status) {
    installStatus = status;
    for (InstallStateUpdatedListener listener : listeners) listener.onStateUpdate(new InstallState(status));
  }
}
