/*
 * Measures time since the first recorded play by storing a start timestamp once in the
 * utils_config preferences and subtracting it from the current clock. Reading the elapsed time
 * first makes sure a start time exists, so the very first call returns roughly zero.
 */
package com.evdazo.utils;

import android.content.Context;
import android.util.Log;

public class PlayerInfo {
    private static final String TAG = "PlayerInfo_xyz";

    private static final String START_PLAY_TIME = "START_PLAY_TIME";

    public static void set_start_play_time(Context context) {
        long start_time = get_start_play_time(context, -1);
        // -1 marks "not stored yet"; an existing timestamp is never overwritten, so the start
        // stays at the first call.
        if (start_time < 0) {
            PreferenceUtils.setLong(context, START_PLAY_TIME, System.currentTimeMillis(), PreferenceUtils.utilsSpName);
        }
    }

    public static long get_start_play_time(Context context, long default_time) {
        return PreferenceUtils.getLong(context, START_PLAY_TIME, default_time, PreferenceUtils.utilsSpName);
    }

    public static long get_has_play_time_millis(Context mContext) {
        set_start_play_time(mContext);

        return System.currentTimeMillis() - get_start_play_time(mContext, System.currentTimeMillis());
    }

    public static long get_has_play_time_hours(Context mContext) {
        long hasPlayTimeMillis = get_has_play_time_millis(mContext);
        // Truncates to whole hours, so anything under 3,600,000 ms reports 0.
        long hasPlayTimeHours = TimeUtils.timeMillis2Hours(hasPlayTimeMillis);
        Log.d(TAG, "get_has_play_time_hours => " + hasPlayTimeHours);
        return hasPlayTimeHours;
    }
}
