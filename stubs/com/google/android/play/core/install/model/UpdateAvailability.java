// Stand-in for Play Core's in-app update: whether the store has an update.
package com.google.android.play.core.install.model;

public class UpdateAvailability {
  public static final int UPDATE_NOT_AVAILABLE = 1;
  public static final int UPDATE_AVAILABLE = 2;
  public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
