/*
 * Timber tree that forwards only this error overload to Crashlytics: the formatted message goes
 * into the crash log, and a throwable is also recorded, wrapped with that message.
 */
package app.core;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsLogTree extends Timber.Tree {
  @Override
  public void e(Throwable e, String message, Object... args) {
    if (!TextUtils.isEmpty(message)) {
      // Formatting only when arguments exist keeps a lone percent sign in an argument-free message
      // from being read as a format specifier.
      if (args.length > 0) {
        message = String.format(message, args);
      }
      FirebaseCrashlytics.getInstance().log(message);
      if (e != null) {
        FirebaseCrashlytics.getInstance().recordException(new Throwable(message, e));
      }
    }
  }

  /**
   * Empty, so every other log call reaching this tree produces no output.
   */
  @Override
  protected void log(int priority, String tag, String message, Throwable t) {

  }

}
