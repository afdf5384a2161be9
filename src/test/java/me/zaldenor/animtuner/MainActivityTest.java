/*
 * Robolectric checks of the main screen. Launching it loads the three animation scales into bars
 * and labels, and the first-launch prompt shows once and leads to the permission screen. Missing
 * permissions show a row, disable the bars and dim the labels. Releasing a bar writes its scale,
 * and the menu opens settings. Each test launches through start(), so the delayed sync has run
 * before any assertion, and state the app keeps, such as a prompt already shown, carries over when
 * one test launches twice.
 */
package me.zaldenor.animtuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both permissions the screens check; PermissionSettingActivityTest reuses this array to grant
     * them.
     */
    static final String[] PERMISSIONS = {
            "android.permission.WRITE_SECURE_SETTINGS", "android.permission.SET_ANIMATION_SCALE"};

    private final Application application = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does, then lets the 100 ms scale sync run. */
    private MainActivity start() {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLoadsTheThreeScales() {
        Settings.Global.putFloat(application.getContentResolver(), Settings.Global.WINDOW_ANIMATION_SCALE, 0.5f);
        MainActivity activity = start();
        // Only the window scale is set; the other two are left unset, and the test expects 1.0 for
        // them.
        assertEquals("0.5", text(activity, R.id.window_scale_value));
        assertEquals("1.0", text(activity, R.id.transition_scale_value));
        assertEquals("1.0", text(activity, R.id.animator_scale_value));
        // A zero delta holds because 0.5 and 1.0 are whole hundredths, so the bar's int progress
        // gives them back exactly.
        assertEquals(0.5f, activity.windowScaleSeek.getProgressFloat(), 0f);
        assertEquals(1.0f, activity.transitionScaleSeek.getProgressFloat(), 0f);
        assertEquals(1.0f, activity.animatorScaleSeek.getProgressFloat(), 0f);
    }

    @Test
    public void firstLaunchPromptShowsOnceAndOpensPermissionScreen() {
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back presses and outside touches don't dismiss the prompt.
        assertFalse(shadowOf((Dialog) dialog).isCancelable());
        assertEquals(activity.getString(R.string.first_launch_prompt_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click posted to the main looper before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(PermissionSettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // A second launch in the same test must not prompt again, so the count of shown dialogs
        // stays at one.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void permissionGateFollowsBothPermissions() {
        MainActivity activity = start();
        View row = activity.findViewById(R.id.permission_setting);
        // Without grants the permission row shows, the bars are disabled and the labels are dimmed
        // to 0.3 alpha.
        assertEquals(View.VISIBLE, row.getVisibility());
        assertFalse(activity.windowScaleSeek.isEnabled());
        assertEquals(0.3f, activity.animatorScaleValue.getAlpha(), 0f);
        row.performClick();
        assertEquals(PermissionSettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // After both are granted, a fresh launch hides the row and enables the bars at full alpha.
        shadowOf(application).grantPermissions(PERMISSIONS);
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.permission_setting).getVisibility());
        assertTrue(activity.transitionScaleSeek.isEnabled());
        assertEquals(1.0f, activity.windowScaleValue.getAlpha(), 0f);
    }

    @Test
    public void releasingABarSetsTheScale() throws Exception {
        shadowOf(application).grantPermissions(PERMISSIONS);
        MainActivity activity = start();
        IndicatorSeekBar bar = activity.transitionScaleSeek;
        // A touch a quarter of the way along lands between 1 and 5 on the bar's 0 to 10 range.
        // Padding leaves the exact value unknown, so the test asserts only that range.
        float x = bar.getWidth() / 4f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        // The up event ends tracking, after which the scale must be in both the setting and the
        // label.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 1, 0));

        float scale = bar.getProgressFloat();
        assertTrue(scale > 1.0f && scale < 5.0f);
        // Zero delta: the stored setting must equal the bar's float exactly.
        assertEquals(scale, Settings.Global.getFloat(application.getContentResolver(),
                Settings.Global.TRANSITION_ANIMATION_SCALE), 0f);
        assertEquals(String.valueOf(scale), text(activity, R.id.transition_scale_value));
        // The analytics stub sends nothing and only logs, so the event is checked through its log
        // tag.
        assertTrue(ShadowLog.getLogsForTag("StatService").stream()
                .anyMatch(log -> log.msg.startsWith("onEvent transition_animation_scale")));
    }

    @Test
    public void settingMenuItemOpensSettings() {
        MainActivity activity = start();
        // clickMenuItem returns true once the activity handles the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.setting));
        assertEquals(SettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
