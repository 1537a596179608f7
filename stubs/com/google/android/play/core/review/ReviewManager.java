// Stand-in for Play Core's review manager: a request gives a ReviewInfo, each launch is recorded in `launched` and completes.
package com.google.android.play.core.review;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
  public static final List<ReviewInfo> launched = new ArrayList<>();

  public Task<ReviewInfo> requestReviewFlow() {
    return Tasks.forResult(new ReviewInfo());
  }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
    launched.add(info);
    return Tasks.forResult(null);
  }
}
