// Stand-in for the Unity engine's player: the game view, and the channel from Java to the game.
// Each message is recorded in `sent` and printed, so a run or a test can read what the app sent.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
  public static final List<String[]> sent = new ArrayList<>();

  public UnityPlayer(Context context) {
    super(context);
  }

  public static void UnitySendMessage(String gameObject, String method, String message) {
    sent.add(new String[] {gameObject, method, message});
    System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
  }
}
