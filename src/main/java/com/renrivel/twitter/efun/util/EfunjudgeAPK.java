package com.renrivel.twitter.efun.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device.
 */
public class EfunjudgeAPK {
    /**
     * Whether the Twitter app (package com.twitter.android) is installed.
     */
    public static boolean getTwitterApps(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
