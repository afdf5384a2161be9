/*
 * Stand-in for the IndicatorSeekBar library, which no registry here serves: a real SeekBar whose
 * float progress runs over Android's animation scales, 0 to 10 in steps of 0.01.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private static final float STEPS_PER_UNIT = 100f;

    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes the range at 0 to 10 and ignores layout attributes, while the library
        // takes its range from attributes such as isb_min and isb_max.
        setMax(Math.round(10 * STEPS_PER_UNIT));
        setOnSeekBarChangeListener(this);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress * STEPS_PER_UNIT));
    }

    public float getProgressFloat() {
        return getProgress() / STEPS_PER_UNIT;
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (onSeekChangeListener != null) {
            onSeekChangeListener.onSeeking(new SeekParams(getProgressFloat()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (onSeekChangeListener != null) {
            onSeekChangeListener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (onSeekChangeListener != null) {
            onSeekChangeListener.onStopTrackingTouch(this);
        }
    }
}
