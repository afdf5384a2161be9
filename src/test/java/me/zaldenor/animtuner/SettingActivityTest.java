/*
 * Checks the settings screen: it shows the version, its permission row opens the permission
 * screen, and the other two rows each open an https page through ACTION_VIEW.
 */
package me.zaldenor.animtuner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void showsVersionAndOpensEachRow() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        activity.findViewById(R.id.permission_setting).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionSettingActivity.class.getName(), started.getComponent().getClassName());
        // getNextStartedActivity takes each intent off the queue, so every click is matched to its
        // own started intent.
        for (int row : new int[] {R.id.auto_skip, R.id.auto_login}) {
            activity.findViewById(row).performClick();
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https", started.getData().getScheme());
        }
    }
}
