/*
 * Keeps the Context passed to onCreate in the static mContext, alongside a static listener field.
 */
package com.evdazo.utils;

import android.content.Context;

public class AudienceNetworkSDK {
    private static final String TAG = "AudienceNetworkSDK_xyz";


    public static void onCreate(Context context) {
        mContext = context;
    }

    public static AudienceNetworkSDK listener;
    public static Context mContext;
}
