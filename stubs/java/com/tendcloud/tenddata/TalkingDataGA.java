package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for TalkingData's game analytics SDK, whose service can't be reached from here: every
 * call of it and of the TDGA classes is recorded as one log line, tag "TalkingData", with its
 * values.
 */
public class TalkingDataGA {
    static void record(String call, Object... values) {
        Log.i("TalkingData", call + " " + Arrays.toString(values));
    }

    public static void init(Context context, String appId, String channelId) {
        record("init", appId, channelId);
    }

    public static void onResume(Activity activity) {
        record("onResume", activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        record("onPause", activity.getLocalClassName());
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("onEvent", eventId, eventData);
    }
}
