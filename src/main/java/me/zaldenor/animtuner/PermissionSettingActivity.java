/*
 * Shows whether the app holds WRITE_SECURE_SETTINGS and SET_ANIMATION_SCALE, and lists root and
 * adb commands for obtaining them. onCreate formats each command text from a string resource with
 * the package name and gives every command view its own CommandCopyListener, all wrapping one
 * shared callback. It also colors a status icon and label for each permission through
 * updatePermissionStatus. The root row gets a RootAcquireListener. runRootCommands, which also has
 * a static entry point, builds the same two root commands and runs them on a new thread with a
 * callback tied to this activity.
 */
package me.zaldenor.animtuner;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.tuner.ui.AndroidUtils;
import app.tuner.ui.BaseActivity;
import app.tuner.ui.CommandCopyListener;
import app.tuner.ui.PermissionCommandsCallback;
import app.tuner.ui.RootAcquireListener;
import app.tuner.ui.RootCommandCallback;
import app.tuner.ui.RootCommandRunnable;

public final class PermissionSettingActivity extends BaseActivity {
    public ImageView secureSettingStatus;
    public ImageView animationScaleStatus;
    public TextView secureSettingText;
    public TextView animationScaleText;
    public View acquirePermissionByRoot;

    /**
     * The commands are formatted from the same resources and package name as the texts shown in
     * onCreate, so what runs matches what is displayed. A separate thread keeps command execution
     * off the UI thread, and the callback holds this activity.
     */
    public final void runRootCommands() {
        String firstRootCommand = getString(R.string.permission_root_command_1, getPackageName());
        String secondRootCommand = getString(R.string.permission_root_command_2, getPackageName());

        String[] commands = { firstRootCommand, secondRootCommand };

        RootCommandCallback callback = new RootCommandCallback(this);
        new Thread(new RootCommandRunnable(commands, callback)).start();
    }

    /**
     * This static entry point delegates to the instance method, for code that holds only the
     * activity.
     */
    public static final void runRootCommands(PermissionSettingActivity activity) {
        activity.runRootCommands();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        View findViewById = findViewById(R.id.permission_status_title);
        TextView permissionStatusTitle = (TextView) findViewById;

        // permission status text
        if (AndroidUtils.hasPermission(this, "android.permission.WRITE_SECURE_SETTINGS")
                && AndroidUtils.hasPermission(this, "android.permission.SET_ANIMATION_SCALE")) {
            // The title is changed only when both permissions are held; otherwise the layout's own
            // title stays. The acquired suffix gets the correct color through an exclusive span,
            // so text inserted at either edge of it would not take on that color.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(getString(R.string.permission_status_title));
            ssb.append(getString(R.string.permission_status_title_acquired),
                    new ForegroundColorSpan(getColor(R.color.colorCorrect)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            permissionStatusTitle.setText(ssb);
        }

        // acquire permission by root
        View findViewById2 = findViewById(R.id.root_commands_su);
        TextView rootCommandsSu = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.root_commands_1);
        TextView rootCommands1 = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.root_commands_2);
        TextView rootCommands2 = (TextView) findViewById4;
        // Each root command is formatted with the package name, so the displayed command names
        // this app.
        rootCommands1.setText(getString(R.string.permission_root_command_1, getPackageName()));
        rootCommands2.setText(getString(R.string.permission_root_command_2, getPackageName()));

        // acquire permission by adb
        View findViewById5 = findViewById(R.id.commands_1);
        TextView commands1TextView = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.commands_2);
        TextView command2TextView = (TextView) findViewById6;
        commands1TextView.setText(getString(R.string.permission_adb_command_1, getPackageName()));
        command2TextView.setText(getString(R.string.permission_adb_command_2, getPackageName()));

        // callbacks
        PermissionCommandsCallback commandsCallback = new PermissionCommandsCallback(this);
        // Each of the five command views gets its own listener, and all of them wrap the same
        // callback instance. The su row has no text set here, so it keeps the text from the
        // layout.
        rootCommandsSu.setOnClickListener(new CommandCopyListener(commandsCallback));
        rootCommands1.setOnClickListener(new CommandCopyListener(commandsCallback));
        rootCommands2.setOnClickListener(new CommandCopyListener(commandsCallback));
        commands1TextView.setOnClickListener(new CommandCopyListener(commandsCallback));
        command2TextView.setOnClickListener(new CommandCopyListener(commandsCallback));
        secureSettingStatus = findViewById(R.id.secure_settings_status);
        secureSettingText = findViewById(R.id.secure_settings_text);
        animationScaleStatus = findViewById(R.id.animation_scale_status);
        animationScaleText = findViewById(R.id.animation_scale_text);
        // Each permission is checked only once here, when the activity is created.
        updatePermissionStatus("android.permission.WRITE_SECURE_SETTINGS", secureSettingStatus, secureSettingText);
        updatePermissionStatus("android.permission.SET_ANIMATION_SCALE", animationScaleStatus, animationScaleText);
        acquirePermissionByRoot = findViewById(R.id.acquire_permission_by_root);
        acquirePermissionByRoot.setOnClickListener(new RootAcquireListener(this));
    }

    /**
     * Picks the correct or the wrong icon and color resource depending on whether the permission
     * is held. The icon tint and the label color use the same resolved color, so the two always
     * match.
     */
    public final void updatePermissionStatus(String permission, ImageView imageView, TextView textView) {
        int colorId;
        int drawableRes;
        if (AndroidUtils.hasPermission(this, permission)) {
            colorId = ContextCompat.getColor(this, R.color.colorCorrect);
            drawableRes = R.drawable.ic_correct;
        } else {
            colorId = ContextCompat.getColor(this, R.color.colorWrong);
            drawableRes = R.drawable.ic_wrong;
        }
        imageView.setImageResource(drawableRes);
        imageView.setImageTintList(ColorStateList.valueOf(colorId));
        textView.setTextColor(colorId);
    }
}
