/* Stand-in for the analytics service, which no registry here serves: it logs each call and sends nothing. */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class StatService {
    static final String TAG = "StatService";

    public static void setStartType(boolean startType) {
        Log.i(TAG, "setStartType " + startType);
    }

    public static void autoTrace(Context context) {
        Log.i(TAG, "autoTrace " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, String label, int count,
            Map<String, String> attributes) {
        Log.i(TAG, "onEvent " + eventId + " " + label + " " + count + " " + attributes);
    }
}
