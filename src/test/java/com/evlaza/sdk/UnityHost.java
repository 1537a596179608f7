package com.evlaza.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The Unity engine's part of a run: Android creates App, the Unity host activity opens, and with
 * -Dcalls=FILE each line "method arg1 arg2 ..." is a game call on App.mUnityPlayerDelegate. The
 * last argument takes the rest of the line, so it may be JSON with spaces.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
  @Test
  public void run() throws Exception {
    UnityPlayerActivity host = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertSame(host, App.mUnityPlayerDelegate.activity);
    assertNotNull(App.mUnityPlayerDelegate.binding.adContainer.getParent());
    String calls = System.getProperty("calls");
    if (calls == null) {
      return;
    }
    for (String line : Files.readAllLines(Paths.get(calls))) {
      String[] words = line.trim().split("\\s+");
      if (words[0].isEmpty() || words[0].startsWith("#")) {
        continue;
      }
      System.out.println("> " + line.trim());
      try {
        Object result = call(words[0], Arrays.copyOfRange(words, 1, words.length), line.trim());
        System.out.println("< " + result);
      } catch (Exception e) {
        System.out.println("! " + (e instanceof InvocationTargetException ? e.getCause() : e));
      }
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static Object call(String name, String[] words, String line) throws Exception {
    // The method with as many parameters as words, else the one with the most that fit.
    for (int n = words.length; n >= 0; n--) {
      for (Method method : UnityPlayerDelegate.class.getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == n) {
          String[] parts = line.split("\\s+", n + 1);
          Object[] args = new Object[n];
          for (int i = 0; i < n; i++) {
            args[i] = convert(method.getParameterTypes()[i], parts[i + 1]);
          }
          return method.invoke(App.mUnityPlayerDelegate, args);
        }
      }
    }
    throw new NoSuchMethodException(name);
  }

  /** Converts a word as Unity's Java bridge passes C# values: numbers, booleans and strings. */
  private static Object convert(Class<?> type, String word) {
    if (type == int.class) {
      return Integer.parseInt(word);
    } else if (type == long.class) {
      return Long.parseLong(word);
    } else if (type == boolean.class) {
      return Boolean.parseBoolean(word);
    } else if (type == float.class) {
      return Float.parseFloat(word);
    } else if (type == double.class) {
      return Double.parseDouble(word);
    }
    return word;
  }
}
