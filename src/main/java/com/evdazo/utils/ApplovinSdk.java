/*
 * Holds a log tag and a static onCreate hook taking a Context.
 */
package com.evdazo.utils;

import android.content.Context;

public class ApplovinSdk {
    private static final String TAG = "ApplovinSdk_xyz";

    public static void onCreate(Context mContext) {
    }
}
