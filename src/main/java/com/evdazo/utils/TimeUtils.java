/*
 * Reads fields from a Calendar in the device's default time zone and decides whether today differs
 * from the stored day-of-year. onCreate keeps the context and runs checkNewDay only on its first
 * call, guarded by has_oncreate; the result is cached in is_new_day for get_is_new_day.
 * checkNewDay reads preferences through mContext, so onCreate must run before it.
 */
package com.evdazo.utils;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;

public class TimeUtils {
    public static String TAG = TimeUtils.class.getSimpleName();

    public static Context mContext;
    public static boolean has_oncreate = false;

    public static void onCreate(Context mContext) {
        TimeUtils.mContext = mContext;
        if (!has_oncreate) {
            has_oncreate = true;
            checkNewDay();
        }
    }

    public static int get_month() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int get_day_of_week() {
        Calendar cal = Calendar.getInstance();

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public static int get_hour_of_day() {
        Calendar cal = Calendar.getInstance();

        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Day of year runs from 1 to 365 or 366, so 0 never occurs and can mean "nothing stored".
     */
    public static int getTodayIndex() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Stays true until checkNewDay runs and overwrites it.
     */
    public static boolean is_new_day = true;

    public static boolean get_is_new_day() {
        Log.d(TAG, "is_new_day : " + is_new_day);
        return is_new_day;
    }

    public static boolean checkNewDay() {
        boolean new_day = false;
        int today = getTodayIndex();
        int lastDayTime = PreferenceUtils.getInt(mContext, PreferenceUtils.lastDayTime_key, 0, PreferenceUtils.utilsSpName);
        if (lastDayTime == 0) {
            // first open
            PreferenceUtils.setInt(mContext, PreferenceUtils.lastDayTime_key, today, PreferenceUtils.utilsSpName);
            new_day = true;
        } else if (today > lastDayTime) {
            // A later day in the same year, e.g. stored 40 and today 41, saves today and counts as
            // new.
            PreferenceUtils.setInt(mContext, PreferenceUtils.lastDayTime_key, today, PreferenceUtils.utilsSpName);
            new_day = true;
        } else if (today == lastDayTime) {
            // 同一天
            new_day = false;
        } else {
            // Today below the stored day happens after the year wraps, e.g. stored 365 and today
            // 1; it also saves today and counts as new.
            PreferenceUtils.setInt(mContext, PreferenceUtils.lastDayTime_key, today, PreferenceUtils.utilsSpName);
            new_day = true;
        }
        if (new_day) {
            Log.d(TAG, "新的一天开始 : " + new_day + " - " + today);
        } else {
            Log.d(TAG, "还没到新的一天 : " + new_day + " - " + today);
        }
        is_new_day = new_day;
        return new_day;
    }

    public static int get_current_year() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }

    public static long timeMillis2Hours(long millis) {
        // Integer division truncates, e.g. 7,199,000 ms becomes 7199 s, 119 min, then 1 hour.
        return millis / 1000 / 60 / 60;
    }

}
