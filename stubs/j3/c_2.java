// Stand-in for Play Core's in-app update: makes the update manager.
package j3;

import android.content.Context;

public class c_2 {
  public static b_2 a(Context context) {
    return new b_2();
  }
}
