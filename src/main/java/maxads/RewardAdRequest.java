package maxads;

import callback.ValueCallback;

/**
 * A request to show a rewarded ad; the callback gets whether the reward was earned.
 */
public class RewardAdRequest {
  public final ValueCallback<Boolean> callback;
  public final String channel;

  public RewardAdRequest(ValueCallback<Boolean> callback, String channel) {
    this.callback = callback;
    this.channel = channel;
  }
}
