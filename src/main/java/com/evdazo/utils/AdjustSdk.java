/*
 * Stores the application context, calls ViewUtils.init, and reads appToken from the bundled asset
 * adjust.properties at startup. onAppCreate must run before anything needs mContext, because the
 * asset is opened through it. trackEvent only writes a debug log.
 */
package com.evdazo.utils;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

public class AdjustSdk {
    private static final String TAG = "AdjustSdk_xyz";
    public static Context mContext;

    public static void onAppCreate(Context application) {
        mContext = application;

        ViewUtils.init(application);
        // Try-with-resources closes the stream; a missing or unreadable asset is only printed, so
        // startup continues with the current appToken.
        try (InputStream inputStream = mContext.getAssets().open("adjust.properties")) {
            init_args(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void send_Revenue(String ad_platform, double revenue, String currency, String ad_source, String ad_place) {

    }

    /**
     * Left unchanged when the asset fails to load or has no appToken key, because init_args passes
     * the current value as the fallback.
     */
    public static String appToken = "";

    public static void trackEvent(String eventName) {
        Log.d(TAG, "trackEvent => " + eventName);
    }

    private static void init_args(InputStream inputStream) {
        Properties properties = new Properties();
        try {
            // 加载配置文件
            properties.load(inputStream);
            appToken = properties.getProperty("appToken", appToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
