// Stand-in for Play Core's in-app update: the update info.
package com.google.android.play.core.appupdate;

import java.util.List;

public class AppUpdateInfo {
  private final int availability;
  private final int installStatus;
  private final List<Integer> allowedTypes;

  /**
   * Built here from plain values; in Play Core the library supplies this object rather than the
   * app constructing it.
   */
  public AppUpdateInfo(int availability, int installStatus, List<Integer> allowedTypes) {
    this.availability = availability;
    this.installStatus = installStatus;
    this.allowedTypes = allowedTypes;
  }

  public int installStatus() {
    return installStatus;
  }

  public boolean isUpdateTypeAllowed(int type) {
    return allowedTypes.contains(type);
  }

  public int updateAvailability() {
    return availability;
  }
}
