// Stand-in for Play Core's update manager. The static fields are what the store holds (no update until a test or run
// sets them); started flows go to `started` (their types), complete calls to `completed`.
package j3;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

import tasks.ReviewTask;

public class b_2 {
  public static int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
  public static int installStatus;
  public static final List<Integer> allowedTypes = new ArrayList<>();
  public static final List<Integer> started = new ArrayList<>();
  public static int completed;
  private final List<n3.a_2> listeners = new ArrayList<>();

  public void a(n3.a_2 listener) {
    listeners.add(listener);
  }

  public ReviewTask<a_2> e() {
    return new ReviewTask<>(new a_2(availability, installStatus, new ArrayList<>(allowedTypes)), null);
  }

  public void b(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
    if (!info.b(type)) throw new IntentSender.SendIntentException("update type " + type + " not allowed");
    started.add(type);
  }

  public void d() {
    completed++;
  }

  // The store reports a new install status to the registered listeners.
  public void setInstallStatus(int status) {
    installStatus = status;
    for (n3.a_2 listener : listeners) listener.a(new InstallState(status));
  }
}
