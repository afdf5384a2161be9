/*
 * A composite widget that shows a number in a text field between six step buttons that nudge it by
 * ±0.01, ±0.1 or ±1. Every button click goes through onClick to adjustValue, which reads the
 * current text, adds the step and writes the sum back with two decimals. The float field value is
 * written only by setValue and the static setter, and setValue rewrites the text only when the
 * number actually changes. Disabling the view dims it and stops touches from reaching its
 * children.
 */
package me.zaldenor.animtuner;

import a.b.a.z;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.text.NumberFormat;

public final class TunerView extends FrameLayout implements View.OnClickListener {
    public interface OnValueChangedListener {
    }

    /**
     * Starts at -1, so a first setValue(-1f) leaves the text field empty.
     */
    public float value = -1;

    /**
     * Always formats with exactly two fraction digits in the default locale, so the decimal
     * separator may be a comma.
     */
    public final NumberFormat numberFormat;

    public OnValueChangedListener valueChangedListener;

    public View minus001Button;
    public View minus01Button;
    public View minus1Button;
    public EditText valueEdit;
    public View add1Button;
    public View add01Button;
    public View add001Button;
    public TunerView(Context context) {
        this(context, null);
    }

    public TunerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The format is fixed here and shared by adjustValue and setValue, so both produce the
        // same text form.
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMinimumFractionDigits(2);
        numberInstance.setMaximumFractionDigits(2);
        this.numberFormat = numberInstance;
        LayoutInflater.from(context).inflate(R.layout.tuner_view, this);
        View findViewById = findViewById(R.id.minus_001);
        this.minus001Button = findViewById;
        findViewById = findViewById(R.id.minus_01);
        this.minus01Button = findViewById;
        findViewById = findViewById(R.id.minus_1);
        this.minus1Button = findViewById;
        findViewById = findViewById(R.id.value);
        this.valueEdit = (EditText) findViewById;
        findViewById = findViewById(R.id.add_1);
        this.add1Button = findViewById;
        findViewById = findViewById(R.id.add_01);
        this.add01Button = findViewById;
        findViewById = findViewById(R.id.add_001);
        this.add001Button = findViewById;
        // The watcher is attached before any button can change the text, so it sees every edit
        // made by adjustValue and setValue.
        this.valueEdit.addTextChangedListener(new ValueTextWatcher(this));
        this.minus001Button.setOnClickListener(this);
        this.minus01Button.setOnClickListener(this);
        this.minus1Button.setOnClickListener(this);
        this.add1Button.setOnClickListener(this);
        this.add01Button.setOnClickListener(this);
        this.add001Button.setOnClickListener(this);
    }

    /**
     * Bit 2 of the mask drops attrs: with i = 2 the view is built as if no attributes were passed.
     */
    public /* synthetic */ TunerView(Context context, AttributeSet attrs, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    public static final /* synthetic */ float access$getValue$p(TunerView tunerView) {
        return tunerView.value;
    }

    public static final /* synthetic */ void access$setValue$p(TunerView tunerView, float f) {
        tunerView.value = f;
    }

    public static final /* synthetic */ OnValueChangedListener access$getValueChangedListener$p(TunerView tunerView) {
        return tunerView.valueChangedListener;
    }

    /**
     * Only the text is written here; this.value is not assigned in this method.
     */
    public final void adjustValue(float adjustment) {
        Float c;
        Editable text = this.valueEdit.getText();
        // A null text or a null result from z.c counts as 0, so with such text minus_1 gives
        // "-1.00".
        float f = (text == null || (c = z.c(text.toString())) == null) ? 0.0F : c;
        // For example, text "2.00" plus 0.01 is written back as "2.01".
        this.valueEdit.setText(this.numberFormat.format(Float.valueOf(f + adjustment)));
        // setText moves the cursor to the start, so a focused field gets its cursor put back at
        // the end.
        if (this.valueEdit.isFocused()) {
            this.valueEdit.setSelection(this.valueEdit.length());
        }
    }

    public final float getValue() {
        return this.value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (isEnabled()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // Returning true while disabled intercepts every touch, so the child buttons and the field
        // never receive it.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_001:
                adjustValue(0.01F);
                return;
            case R.id.add_01:
                adjustValue(0.1F);
                return;
            case R.id.add_1:
                adjustValue(1.0F);
                return;
            case R.id.minus_001:
                adjustValue(-0.01F);
                return;
            case R.id.minus_01:
                adjustValue(-0.1F);
                return;
            case R.id.minus_1:
                adjustValue(-1.0F);
                return;
            // Views with any other id are ignored.
            default:
                return;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view is drawn at 60% opacity, and an enabled one at full opacity.
        setAlpha(enabled ? 1.0f : 0.6f);
    }

    public final void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    public final void setValue(float value) {
        // Skipping equal values avoids rewriting the text, which would reset the cursor and fire
        // the text watcher.
        if (this.value != value) {
            this.value = value;
            this.valueEdit.setText(this.numberFormat.format(Float.valueOf(value)));
        }
    }
}
