// Stand-in for Play Core's in-app update: one install state change, `c()` its install status.
package com.google.android.play.core.install;

public class InstallState {
  private final int installStatus;

  public InstallState(int installStatus) {
    this.installStatus = installStatus;
  }

  public int c() {
    return installStatus;
  }
}
