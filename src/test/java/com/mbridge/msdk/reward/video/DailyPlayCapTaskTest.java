/*
 * Runs the daily play cap task twice on one controller, first with type 0 and then with type 1.
 * Type 0 leaves the "mbridge" preferences empty. After both runs the DAO reports 2 plays for unit
 * "u1", and "abc_1" holds "3", the count 2 plus one.
 */
package com.mbridge.msdk.reward.video;

import static org.junit.Assert.*;

import android.content.Context;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DailyPlayCapDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyPlayCapTaskTest {
  @Test
  public void playCountsUnitAndType1BumpsCounter() {
    Context c = RuntimeEnvironment.getApplication();
    // The SDK controller is given the application context before the task runs, and the controller
    // uses the same context.
    SdkController.getInstance().context = c;
    RewardVideoController r = new RewardVideoController();
    r.context = c;
    r.unitId = "u1";
    r.placementId = "abc";
    r.count = 2;
    new DailyPlayCapTask(r, 0).run();
    assertTrue(c.getSharedPreferences("mbridge", 0).getAll().isEmpty());
    new DailyPlayCapTask(r, 1).run();
    assertEquals(2, DailyPlayCapDao.getInstance(r.database).getPlayCount("u1"));
    assertEquals("3", c.getSharedPreferences("mbridge", 0).getString("abc_1", null));
  }
}
