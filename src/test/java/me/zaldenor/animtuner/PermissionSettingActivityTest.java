/*
 * Robolectric checks of the permission screen. Its status icons, texts and title follow whether
 * both permissions are held. A click on a command copies it and shows a toast, and the root button
 * reports back on the main thread.
 */
package me.zaldenor.animtuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    private PermissionSettingActivity start() {
        return Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
    }

    private void assertStatus(PermissionSettingActivity activity, int drawable, int color) {
        // Each icon must come from the given drawable resource and be tinted with the given color,
        // and both texts must carry that color too.
        for (ImageView icon : new ImageView[] {activity.secureSettingStatus, activity.animationScaleStatus}) {
            assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(color, icon.getImageTintList().getDefaultColor());
        }
        assertEquals(color, activity.secureSettingText.getCurrentTextColor());
        assertEquals(color, activity.animationScaleText.getCurrentTextColor());
    }

    @Test
    public void statusFollowsBothPermissions() {
        PermissionSettingActivity activity = start();
        TextView title = activity.findViewById(R.id.permission_status_title);
        assertEquals(activity.getString(R.string.permission_status_title), title.getText().toString());
        // With nothing granted, both rows show the wrong icon and color, and the title is the
        // plain string.
        assertStatus(activity, R.drawable.ic_wrong, activity.getColor(R.color.colorWrong));
        // The second command text must name the app's package.
        assertTrue(((TextView) activity.findViewById(R.id.commands_2)).getText().toString()
                .contains(activity.getPackageName()));

        shadowOf(application).grantPermissions(MainActivityTest.PERMISSIONS);
        activity = start();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.permission_status_title)).getText();
        // With both granted, the title ends with the acquired text, and its first color span is
        // the correct color.
        assertTrue(text.toString().endsWith(activity.getString(R.string.permission_status_title_acquired)));
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(activity.getColor(R.color.colorCorrect), spans[0].getForegroundColor());
        assertStatus(activity, R.drawable.ic_correct, activity.getColor(R.color.colorCorrect));
    }

    @Test
    public void clickOnACommandCopiesIt() {
        PermissionSettingActivity activity = start();
        TextView command = activity.findViewById(R.id.root_commands_1);
        command.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clipboard's first item must hold the exact text of the clicked command.
        assertEquals(command.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void acquireByRootReportsOnTheMainThread() throws InterruptedException {
        PermissionSettingActivity activity = start();
        // The permissions are granted before the click, so the refresh after the failing root run
        // still shows both rows correct: the status follows the permissions, not the shell's
        // result.
        shadowOf(application).grantPermissions(MainActivityTest.PERMISSIONS);
        activity.findViewById(R.id.acquire_permission_by_root).performClick();
        // Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper so the callback
        // posted from the worker thread can show its toast.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // su is here and pm is not, so the root shell fails on the first pm grant.
        assertTrue(toast, toast.startsWith(activity.getString(R.string.root_failure, "")));
        assertTrue(toast, toast.contains("pm"));
        assertStatus(activity, R.drawable.ic_correct, activity.getColor(R.color.colorCorrect));
    }
}
