/*
 * Builds the settings screen: clips the logo to its outline, shows a fixed version string, and
 * gives three rows the same listener type, told apart by the index 0, 1 or 2.
 */
package me.zaldenor.animtuner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.tuner.ui.BaseActivity;
import app.tuner.ui.SettingClickListener;

public final class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        View findViewById = findViewById(R.id.logo);
        ((ImageView) findViewById).setClipToOutline(true);

        View findViewById2 = findViewById(R.id.version);
        ((TextView) findViewById2).setText("1.0.0");
        // The first argument selects which action the shared listener type performs for this row.
        findViewById(R.id.permission_setting).setOnClickListener(new SettingClickListener(0, this));
        findViewById(R.id.auto_skip).setOnClickListener(new SettingClickListener(1, this));
        findViewById(R.id.auto_login).setOnClickListener(new SettingClickListener(2, this));
    }

}
