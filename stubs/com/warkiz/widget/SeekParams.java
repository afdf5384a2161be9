/* Stand-in for the IndicatorSeekBar library's seek parameters: see IndicatorSeekBar. */
package com.warkiz.widget;

public class SeekParams {
    public final float progressFloat;

    public SeekParams(float progressFloat) {
        this.progressFloat = progressFloat;
    }
}
