/*
 * Dispatches a view click to one of several activity launches chosen by an integer code, with the
 * stored activity as the context that starts them. Both values are fixed at construction, and
 * onClick casts the activity to SettingActivity.
 */
package app.tuner.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import me.zaldenor.animtuner.PermissionSettingActivity;
import me.zaldenor.animtuner.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    /** Selects what a click does: 0 opens the permission settings, 1 and 2 open store pages. */
    public final int action;
    /**
     * Held as Object, but every handled case casts it to SettingActivity, so any other type fails
     * with ClassCastException on click.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        int selectedAction = this.action;
        switch (selectedAction) {
            case 0:
                Activity settingActivity = (SettingActivity)this.activity;
                settingActivity.startActivity(new Intent(settingActivity, PermissionSettingActivity.class));
                break;
            case 1:
                // A VIEW intent on a web address lets the system pick the handler, such as a
                // browser.
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://coolapk.com/apk/com.example.autoskip"));
                ((SettingActivity)this.activity).startActivity(intent);
                break;
            case 2:
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://coolapk.com/apk/com.example.autologin"));
                ((SettingActivity)this.activity).startActivity(intent);
                break;
            default:
                // Any other action value raises NullPointerException, as throwing null does in
                // Java.
                throw null;
        }
    }

    public SettingClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
