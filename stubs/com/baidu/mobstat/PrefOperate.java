/* Stand-in for the analytics service's settings: see StatService. */
package com.baidu.mobstat;

import android.util.Log;

public final class PrefOperate {
    public static void setAppKey(String appKey) {
        Log.i(StatService.TAG, "setAppKey " + appKey);
    }
}
