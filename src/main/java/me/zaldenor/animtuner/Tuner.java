/*
 * Exposes a native scale setter whose code comes from the anim-tuner library.
 */
package me.zaldenor.animtuner;

import android.content.Context;

public final class Tuner {
    
    public static final Tuner instance = new Tuner();

    static {
        System.loadLibrary("anim-tuner");
    }

    public final native String setScale(Context context, String key, int type, float scale);
}
