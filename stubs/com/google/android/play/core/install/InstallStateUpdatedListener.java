// Stand-in for Play Core's in-app update: the install state listener.
package com.google.android.play.core.install;

@FunctionalInterface
public interface InstallStateUpdatedListener {
  void onStateUpdate(InstallState state);
}
