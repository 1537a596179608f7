// Stand-in for Play Core's review manager: a request gives a ReviewInfo, each launch is recorded in `launched` and completes.
package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.List;

import tasks.ReviewTask;

public class ReviewManager {
  public static final List<ReviewInfo> launched = new ArrayList<>();

  public ReviewTask<ReviewInfo> requestReviewFlow() {
    return new ReviewTask<>(new ReviewInfo(), null);
  }

  public ReviewTask<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
    launched.add(info);
    return new ReviewTask<>(null, null);
  }
}
