/* Stand-in for the analytics service's switch, under the name the app calls: see StatService. */
package com.baidu.mobstat;

import android.util.Log;

public final class bc {
    public static final bc c = new bc();

    public void a(boolean enabled) {
        Log.i(StatService.TAG, "bc.a " + enabled);
    }
}
