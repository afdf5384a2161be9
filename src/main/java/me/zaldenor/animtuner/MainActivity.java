/*
 * Shows three seek bars that display the global window, transition and animator scales and attach
 * listeners that receive each change. onCreate sets up analytics, binds the views, schedules a
 * task given this activity for 100 ms later, and shows a one-time first-launch dialog.
 * initScaleSeekBar reads a scale from Settings.Global and hands the key and type on to a
 * TunerSeekListener. onResume enables the bars only when both WRITE_SECURE_SETTINGS and
 * SET_ANIMATION_SCALE are granted, and otherwise shows a permission row instead. Static accessors
 * expose the views and the seek-bar setup to code that holds only the activity reference.
 */
package me.zaldenor.animtuner;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import app.tuner.ui.AndroidUtils;
import app.tuner.ui.BaseActivity;
import app.tuner.ui.FirstLaunchListener;
import app.tuner.ui.PermissionClickListener;
import app.tuner.ui.SyncScaleRunnable;
import app.tuner.ui.TunerSeekListener;

import com.baidu.mobstat.PrefOperate;
import com.baidu.mobstat.StatService;
import com.baidu.mobstat.bc;
import com.warkiz.widget.IndicatorSeekBar;

public final class MainActivity extends BaseActivity {

    /**
     * The bars and value labels are bound in onCreate and are null before then; onResume and the
     * static accessors depend on that having happened.
     */
    public IndicatorSeekBar windowScaleSeek;
    public IndicatorSeekBar transitionScaleSeek;
    public IndicatorSeekBar animatorScaleSeek;
    public TextView windowScaleValue;
    public TextView transitionScaleValue;
    public TextView animatorScaleValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        bc bcVar = bc.c;
        bcVar.a(false);
        PrefOperate.setAppKey("YOUR_BAIDU_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        bcVar.a(false);
        PrefOperate.setAppKey("YOUR_BAIDU_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be absent, depending on the theme, so the title is hidden only when
        // one exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setContentView(R.layout.activity_main);
        windowScaleValue = findViewById(R.id.window_scale_value);
        windowScaleSeek = findViewById(R.id.window_scale);

        transitionScaleValue = findViewById(R.id.transition_scale_value);
        transitionScaleSeek = findViewById(R.id.transition_scale);

        animatorScaleValue = findViewById(R.id.animator_scale_value);
        animatorScaleSeek = findViewById(R.id.animator_scale);

        // The task receives this activity and runs 100 ms later, after the views above have been
        // bound.
        AndroidUtils.postDelayed(new SyncScaleRunnable(this), 100L);
        // The flag defaults to true, so a missing preference counts as a first launch. It is
        // cleared right after the dialog is shown, so the prompt appears at most once even if the
        // user leaves without pressing OK.
        boolean firstLaunch = AndroidUtils.getPreferences(this).getBoolean("first_launch", true);
        if (firstLaunch) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String string = getString(R.string.first_launch_prompt_title);
            builder.setTitle(string);
            String string2 = getString(R.string.first_launch_prompt_message);
            builder.setMessage(string2);
            builder.setPositiveButton(R.string.btn_ok, new FirstLaunchListener(this));
            // Back presses and taps outside cannot dismiss the dialog, so OK is the way to close
            // it.
            builder.setCancelable(false);
            builder.show();
            AndroidUtils.getPreferences(this).edit().putBoolean("first_launch", false).apply();
        }
    }

    /**
     * Settings.Global.getFloat throws when the key is absent or not a number, and any Throwable
     * falls back to 1.0. A device with no stored value therefore shows 1.0 on both the bar and the
     * label. The key and type are passed unchanged to the listener, together with the label and
     * the bar it updates.
     */
    public final void initScaleSeekBar(TextView textView, IndicatorSeekBar seekBar, String key, int type) {
        float scale;
        try {
            scale = Settings.Global.getFloat(getContentResolver(), key);
        } catch (Throwable th) {
            // fall back to the default scale
            scale = 1.0f;
        }
        seekBar.setProgress(scale);
        textView.setText(String.valueOf(scale));
        seekBar.setOnSeekChangeListener(new TunerSeekListener(this, textView, key, type, seekBar));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the settings item is consumed here, which is why it returns true; every other item
        // falls through to the base class.
        if (menuItem.getItemId() == R.id.setting) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View permissionSetting = findViewById(R.id.permission_setting);
        // This check runs on every resume, so coming back from granting the permissions updates
        // the screen without a restart. If either permission is missing, all three bars are
        // disabled and their labels are dimmed to 0.3 alpha.
        if (AndroidUtils.hasPermission(this, "android.permission.WRITE_SECURE_SETTINGS")
                && AndroidUtils.hasPermission(this, "android.permission.SET_ANIMATION_SCALE")) {
            permissionSetting.setVisibility(View.GONE);
            windowScaleSeek.setEnabled(true);
            transitionScaleSeek.setEnabled(true);
            animatorScaleSeek.setEnabled(true);
            windowScaleValue.setAlpha(1.0f);
            transitionScaleValue.setAlpha(1.0f);
            animatorScaleValue.setAlpha(1.0f);
        } else {
            permissionSetting.setVisibility(View.VISIBLE);
            permissionSetting.setOnClickListener(new PermissionClickListener(this));
            windowScaleSeek.setEnabled(false);
            transitionScaleSeek.setEnabled(false);
            animatorScaleSeek.setEnabled(false);
            windowScaleValue.setAlpha(0.3f);
            transitionScaleValue.setAlpha(0.3f);
            animatorScaleValue.setAlpha(0.3f);
        }
    }

    /**
     * Each static accessor returns the matching view field, or null if it is called before
     * onCreate.
     */
    public static final TextView getAnimatorScaleValue(MainActivity activity) {
        TextView textView = activity.animatorScaleValue;
        return textView;
    }

    public static final IndicatorSeekBar getAnimatorScaleSeek(MainActivity activity) {
        IndicatorSeekBar indicatorSeekBar = activity.animatorScaleSeek;
        return indicatorSeekBar;
    }

    public static final TextView getTransitionScaleValue(MainActivity activity) {
        TextView textView = activity.transitionScaleValue;
        return textView;
    }

    public static final IndicatorSeekBar getTransitionScaleSeek(MainActivity activity) {
        IndicatorSeekBar indicatorSeekBar = activity.transitionScaleSeek;
        return indicatorSeekBar;
    }

    public static final TextView getWindowScaleValue(MainActivity activity) {
        TextView textView = activity.windowScaleValue;
        return textView;
    }

    /**
     * This static form delegates to the instance initScaleSeekBar with the same arguments.
     */
    public static final void initScaleSeekBar(MainActivity activity, TextView textView, IndicatorSeekBar seekBar, String key, int type) {
        activity.initScaleSeekBar(textView, seekBar, key, type);
    }

    public static final IndicatorSeekBar getWindowScaleSeek(MainActivity activity) {
        IndicatorSeekBar indicatorSeekBar = activity.windowScaleSeek;
        return indicatorSeekBar;
    }
}
