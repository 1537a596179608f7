package maxads;

import callback.ValueCallback;

/**
 * A request to show an interstitial ad; the callback gets how it closed.
 */
public class InterstitialAdRequest {
  public final String channel;
  public final ValueCallback<AdCloseResult> callback;

  public InterstitialAdRequest(String channel, ValueCallback<AdCloseResult> callback) {
    this.channel = channel;
    this.callback = callback;
  }
}
