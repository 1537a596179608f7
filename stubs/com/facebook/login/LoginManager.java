// Stand-in for the Facebook SDK's login manager: login grants the asked permissions to a new current token.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.List;
import java.util.UUID;

public class LoginManager {
  private static final LoginManager instance = new LoginManager();

  public interface Callback {
    void onSuccess(AccessToken token);

    void onError(String message, int code);
  }

  public static LoginManager getInstance() {
    return instance;
  }

  public void logIn(Activity activity, List<String> permissions, Callback callback) {
    if (activity == null) {
      callback.onError("no activity to log in from", -1);
      return;
    }
    AccessToken.current = new AccessToken(UUID.randomUUID().toString(), permissions, Long.MAX_VALUE);
    callback.onSuccess(AccessToken.current);
  }

  public void logOut() {
    AccessToken.current = null;
  }
}
