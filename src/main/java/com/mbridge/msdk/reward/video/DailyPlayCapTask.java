/*
 * Runs off the caller's thread, first updating the play count through the database and then, for
 * type 1 only, writing a shared-preferences counter; the two steps are independent.
 */
package com.mbridge.msdk.reward.video;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CommonDatabase;
import com.mbridge.msdk.foundation.db.DailyPlayCapDao;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.foundation.tools.SharedPreferencesUtil;

/**
 * Records a play for the controller's unit in the daily play cap table
 * and, for type 1, increments the stored per-placement counter.
 */
final class DailyPlayCapTask implements Runnable {
    final RewardVideoController controller;
    final int type;

    DailyPlayCapTask(RewardVideoController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public final void run() {
        try {

            // Opens the database once and stores it on the controller, so later tasks for the same
            // controller reuse it.
            if (controller.database == null) {
                controller.database = CommonDatabase.getInstance(SdkController.getInstance().getContext());
            }
            DailyPlayCapDao dailyPlayCapDao =
                    DailyPlayCapDao.getInstance(controller.database);
            if (dailyPlayCapDao != null) {
                dailyPlayCapDao.updatePlayCount(controller.unitId);
            }
        } catch (Throwable e) {
            // Any database or DAO failure is only logged, so the preference write below still
            // runs.
            LogUtil.d("RewardVideoController", "can't find DailyPlayCapDao");
        }

        if (this.type == 1) {
            // Placement "p1" with type 1 gives key "p1_1"; if controller.count is 3, 4 is stored.
            SharedPreferencesUtil.put(controller.context, controller.placementId + "_" + this.type, controller.count + 1);
        }
    }
}
