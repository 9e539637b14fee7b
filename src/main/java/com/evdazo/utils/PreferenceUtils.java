/*
 * Wraps SharedPreferences with static getters and setters for int, long, String, boolean and float
 * values, plus a set of key-name constants. Every call takes the preference file name and reopens
 * that file in MODE_PRIVATE. Setters commit with apply(), which updates memory at once and writes
 * to disk in the background, so a following get sees the new value even though a process crash
 * right after may lose it. Getters return the caller's default when the key is absent.
 */
package com.evdazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    /**
     * Default file name; PlayerInfo and TimeUtils keep their values here.
     */
    public static final String utilsSpName = "utils_config";
    public static final String IMEI = "imei";
    public static final String WIFI_MAC = "wlan_mac";
    public static final String VERSION_CODE = "versionCode";
    public static final String XIAOMI_SDK_CONFIG_SP = "_m_rec";
    public static final String HAS_COPY_ASSETS_FILE = "HAS_COPY_ASSETS_FILE";
    public static final String USER_COUNTRY_LOC = "USER_COUNTRY_LOC";
    public static final String USER_CITY_LOC = "USER_CITY_LOC";
    public static final String HAS_PLAY_TIME = "HAS_PLAY_TIME";
    public static final String HAS_PAY_MONEY = "HAS_PAY_MONEY";
    public static final String HAS_FEED_BACK = "HAS_FEED_BACK";
    public static final String HAS_DELETED_ID = "has_deleted_id";
    public static final String is_first_request_permission = "is_first_request_permission";
    public static final String diy_img_has_down = "diy_img_has_down";
    public static final String diy_ad_has_click = "diy_ad_has_click";
    public static final String save_response_size_key = "save_response_size_key";
    public static final String product_key = "product_key";
    public static final String is_first_run_app = "is_first_run_app";
    /**
     * Holds the day-of-year that TimeUtils.checkNewDay last saw.
     */
    public static final String lastDayTime_key = "lastDayTime";
    public static final String hasReview = "hasReview";

    public static final String requestId = "requestId";
    public static final String IS_SENDED_PHONE_MSG = "IS_SENDED_PHONE_MSG";
    // 用户是否已同意 敏感权限隐私政策了
    public static final String AGREE_PRIVATE_AUTHORITY = "AGREE_PRIVATE_AUTHORITY";

    /**
     * SharedPreferences throws ClassCastException if the key holds another type, so each key must
     * be read with the type it was written with.
     */
    public static int getInt(Context mContext, String key, int default_value, String spName) {
        return mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, default_value);
    }

    /**
     * Each setter opens its own editor and applies a single key, so several related values are not
     * written as one atomic change.
     */
    public static void setInt(Context mContext, String key, int value, String spName) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Used for millisecond timestamps, which overflow an int; a default is returned until setLong
     * has stored the key.
     */
    public static long getLong(Context mContext, String key, long default_value, String spName) {
        return mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, default_value);
    }

    public static void setLong(Context mContext, String key, long value, String spName) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static String getString(Context mContext, String key, String default_value, String spName) {
        return mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, default_value);
    }

    /**
     * Passing null as value removes the key, so a later getString returns the default.
     */
    public static void setString(Context mContext, String key, String value, String spName) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setBoolean(Context mContext, String key, boolean b, String spName) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, b);
        editor.apply();
    }

    /**
     * Missing keys give default_value, so callers choose what "never set" means, e.g. false for a
     * first-run flag.
     */
    public static boolean getBoolean(Context mContext, String key, boolean default_value, String spName) {
        return mContext.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, default_value);
    }

    public static void setFloat(Context context, String key, float val, String spName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, val);
        editor.apply();
    }

    /**
     * The val parameter is the default returned when the key is absent, not a value to store.
     */
    public static float getFloat(Context context, String key, float val, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getFloat(key, val);
    }
}
