// Stand-in for the Mintegral SDK's rewarded video controller: holds what DailyPlayCapTask reads
// and runs the task when a video plays.
package com.mbridge.msdk.reward.video;

import android.content.Context;

import com.mbridge.msdk.foundation.db.CommonDatabase;

public class RewardVideoController {
  public CommonDatabase database;
  public String unitId;
  public Context context;
  public String placementId;
  public int count;

  public void onVideoPlay(int type) {
    new DailyPlayCapTask(this, type).run();
  }
}
