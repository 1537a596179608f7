/*
 * Simulates losing and regaining the network on the host activity and checks the delegate's net
 * error dialog. Several loss broadcasts still give a single dialog, reconnecting dismisses it, and
 * its button opens system settings.
 */
package dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.provider.Settings;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetErrorDialogTest {
  private Activity a;

  /**
   * Sets the active network to connected or disconnected Wi-Fi, sends the connectivity broadcast,
   * and idles the looper so the receiver has run before returning.
   */
  private void net(boolean on) {
    shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, on));
    a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void lossShowsOneDialog_reconnectDismisses_buttonOpensSettings() {
    a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    net(false);
    // The fragment is read only after the first loss, once the delegate holds it.
    NetErrorDialogFragment d = App.mUnityPlayerDelegate.netErrorDialog;
    assertTrue(d.getDialog().isShowing());
    net(false);
    // A second loss broadcast adds no dialog, so only one was ever shown.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    net(true);
    // After reconnecting, the dialog is either gone or no longer showing.
    assertFalse(d.getDialog() != null && d.getDialog().isShowing());
    net(false);
    // Read again after the next loss rather than reusing the earlier reference.
    d = App.mUnityPlayerDelegate.netErrorDialog;
    d.getDialog().findViewById(R.id.btn_agree).performClick();
    ShadowLooper.idleMainLooper();
    // After the button, the fragment is no longer added and the next started activity is the
    // settings screen.
    assertFalse(d.isAdded());
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
  }
}
