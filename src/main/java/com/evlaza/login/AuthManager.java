/*
 * Starts a Facebook login through LoginManager and forwards its result to Unity as
 * NativeAuthResult JSON, built by the shared Gson, through the default methods of AuthLoginResult.
 * On success Unity gets the access token; on error it gets the message and code.
 */
package com.evlaza.login;

import android.app.Activity;

import com.evlaza.sdk.model.AuthResult;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import app.core.GsonHolder;

/**
 * Facebook sign-in for the game; the outcome goes to Unity as an AuthResult JSON.
 */
public class AuthManager {

  public interface AuthLoginResult extends LoginManager.Callback {
    @Override default void onSuccess(AccessToken token) {
      send(new AuthResult("facebook", token.token));
    }

    @Override default void onError(String message, int code) {
      send(new AuthResult("facebook", message, code));
    }

    /**
     * Both callbacks go through this one method, so the Unity object name, method name and
     * serialisation are set in one place.
     */
    default void send(AuthResult result) {
      UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeAuthResult", GsonHolder.getGson().toJson(result));
    }
  }

  public static void authLogin(Activity activity, ArrayList<String> permissions, AuthLoginResult result) {
    LoginManager.getInstance().logIn(activity, permissions, result);
  }
}
