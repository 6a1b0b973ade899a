package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the engine's native helper, which the game starts with its activity. */
public class PSNative {
    public static void init(Activity activity) {
        Log.i("PSNative", "init " + activity.getLocalClassName());
    }
}
