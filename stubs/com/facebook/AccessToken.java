// Stand-in for the Facebook SDK's access token: the current sign-in and its granted permissions.
package com.facebook;

import java.util.List;

public class AccessToken {
  public static AccessToken current;

  public final String token;
  public final List<String> permissions;
  public final long expires;

  public AccessToken(String token, List<String> permissions, long expires) {
    this.token = token;
    this.permissions = permissions;
    this.expires = expires;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  public boolean isExpired() {
    return System.currentTimeMillis() >= expires;
  }
}
