/*
 * Drives the game-facing delegate through a Robolectric host activity and checks its device jobs:
 * vibration, the review prompt, the help center launch, clipboard copy and the in-app update flow.
 * Most tests get the delegate from start(), which builds the activity first, so start() must run
 * before any delegate call. Update state lives in static fields of AppUpdateManager and in
 * InAppUpdater.instance, which all tests share. The @After method therefore puts that state back
 * to "no update, nothing started".
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import com.evlaza.sdk.App;
import com.evlaza.sdk.UnityPlayerDelegate;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import timber.log.Timber;
import zendesk.support.guide.HelpCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
  /**
   * Kept so a test can read the activity's started intents and later drive it through pause and
   * resume.
   */
  private ActivityController<UnityPlayerActivity> host;

  /**
   * Runs the host activity through create, start and resume with setup(), then returns whatever
   * App.mUnityPlayerDelegate holds afterwards.
   */
  private UnityPlayerDelegate start() {
    host = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    return App.mUnityPlayerDelegate;
  }

  @After
  public void resetStore() {
    // These fields are static and outlive a test, so without this reset the update test's
    // available flag, allowed types and started list would leak into later tests.
    AppUpdateManager.availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    AppUpdateManager.installStatus = 0;
    AppUpdateManager.allowedTypes.clear();
    AppUpdateManager.started.clear();
    AppUpdateManager.completed = 0;
    // Also clears the updater's own started flag, which is held on its shared instance.
    InAppUpdater.instance.updateStarted = false;
  }

  @Test
  public void vibratesOneShotAndWaveform() {
    UnityPlayerDelegate d = start();
    Vibrator v = (Vibrator) d.activity.getSystemService(Context.VIBRATOR_SERVICE);
    d.gameVibrator(200);
    assertEquals(200, shadowOf(v).getMilliseconds());
    // The repeat is given as the string "-1" here, yet the shadow reports -1 below, so a quoted
    // number is accepted.
    d.gameVibratorAmplitude("{\"timings\":[0,500,200,500],\"amplitudes\":[0,255,0,255],\"repeat\":\"-1\"}");
    assertArrayEquals(new long[] {0, 500, 200, 500}, shadowOf(v).getPattern());
    assertEquals(-1, shadowOf(v).getRepeat());
    // Lowers SDK_INT to 25 to run the call as on an older device; the finally puts it back to 35
    // even if the call throws.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
    try {
      d.gameVibratorAmplitude("{\"timings\":[100,500,200,500],\"amplitudes\":[0,255,0,255],\"repeat\":2}");
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
    // Even at that level the timings and the repeat index 2 reach the vibrator unchanged.
    assertArrayEquals(new long[] {100, 500, 200, 500}, shadowOf(v).getPattern());
    assertEquals(2, shadowOf(v).getRepeat());
    // Two timings with only one amplitude must raise a RuntimeException rather than vibrate.
    assertThrows(RuntimeException.class,
        () -> d.gameVibratorAmplitude("{\"timings\":[0,500],\"amplitudes\":[0],\"repeat\":-1}"));
  }

  @Test
  public void appRateRequestsThenLaunchesReview() {
    List<String> logs = new ArrayList<>();
    // Captures every Timber message so the test can see the line the review flow logs when it
    // finishes.
    Timber.Tree tree = new Timber.Tree() {
      @Override
      protected void log(int priority, String tag, String message, Throwable t) {
        logs.add(message);
      }
    };
    // The launched list is static, so it is emptied before the single launch is counted.
    ReviewManager.launched.clear();
    Timber.plant(tree);
    start().gameOpenAppRate();
    // Idling the main looper lets callbacks posted by the request and the launch run before the
    // checks.
    ShadowLooper.idleMainLooper();
    // Uprooted at once so later tests' logs do not land in this list.
    Timber.uproot(tree);
    assertEquals(1, ReviewManager.launched.size());
    assertTrue(logs.contains("User rate app complete"));
  }

  @Test
  public void zendeskOpensHelpCenterWithIdsAndTags() {
    // Category ids arrive as a JSON number array and tags as a JSON string array, both as strings.
    start().gameShowZendesk("[12,34]", "[\"vip\"]");
    Intent i = shadowOf(host.get()).getNextStartedActivity();
    assertEquals(HelpCenterActivity.class.getName(), i.getComponent().getClassName());
    // The ids come out as Long values, 12L and 34L, under the "categoryIds" extra.
    assertEquals(Arrays.asList(12L, 34L), i.getSerializableExtra("categoryIds"));
    List<String> tags = i.getStringArrayListExtra("tags");
    // Only positions 0, 5, 6 and 7 are checked: the OS tag first, version name and code at 5 and
    // 6, and the game's "vip" tag at 7.
    assertEquals(Arrays.asList("os:android", "app_version:1.0", "app_version_code:1", "vip"),
        Arrays.asList(tags.get(0), tags.get(5), tags.get(6), tags.get(7)));
  }

  @Test
  public void copyPutsTextOnClipboardAndToasts() {
    // Runs against the application instance alone, with no host activity built.
    ClipboardUtils.copyToClipboard(App.instance, "token");
    ClipboardManager cm = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("token", cm.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copy Success", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void updatePrefersFlexibleAndDownloadedAsksRestart() {
    // The store must report an available update before the host starts, because the started list
    // is checked right after start().
    AppUpdateManager.availability = UpdateAvailability.UPDATE_AVAILABLE;
    AppUpdateManager.allowedTypes.addAll(Arrays.asList(AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE));
    start();
    // With both IMMEDIATE and FLEXIBLE allowed, only FLEXIBLE is started.
    assertEquals(Arrays.asList(AppUpdateType.FLEXIBLE), AppUpdateManager.started);
    // Setting DOWNLOADED makes the updater show the restart dialog that is read just after.
    InAppUpdater.instance.appUpdateManager.setInstallStatus(InstallStatus.DOWNLOADED);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Confirming, then idling the looper, leads to exactly one completion counted in
    // AppUpdateManager.completed.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(1, AppUpdateManager.completed);
    // Back in the game with the download still finished, the prompt comes again.
    host.pause().resume();
    ShadowLooper.idleMainLooper();
    // A different dialog instance shows a new prompt was built on resume instead of the old one
    // being reused.
    assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
  }
}
