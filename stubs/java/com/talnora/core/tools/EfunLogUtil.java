package com.talnora.core.tools;

import android.util.Log;

/** Stand-in for the platform SDK's log switches: each switch is logged. */
public class EfunLogUtil {
    public static void enableDebug(boolean enable) {
        Log.i("EfunLogUtil", "debug " + enable);
    }

    public static void enableInfo(boolean enable) {
        Log.i("EfunLogUtil", "info " + enable);
    }
}
