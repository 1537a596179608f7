// Stand-in for the Branch SDK: the feature and channel of the link that opened the app.
package io.branch.referral.util;

public class LinkProperties {
  public String feature;
  public String channel;

  public LinkProperties(String feature, String channel) {
    this.feature = feature;
    this.channel = channel;
  }
}
