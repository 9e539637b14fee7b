/*
 * Wraps Firebase Analytics around one kept instance, so onCreate (run by AdmobApi.onCreate) must
 * come before any log_event call.
 */
package com.evdazo.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseUtils {
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void onCreate(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Pairs keys[i] with values[i] as string arguments.
     */
    public static Bundle make_event_args(String[] keys, String[] values) {
        Bundle bundle = new Bundle();
        // values must be at least as long as keys, and any extra values are ignored; a repeated
        // key keeps its last value, since putString overwrites.
        for (int i = 0; i < keys.length; i++) {
            bundle.putString(keys[i], values[i]);
        }
        return bundle;
    }

    public static void log_event(String event_name, Bundle args) {
        mFirebaseAnalytics.logEvent(event_name, args);
    }
}
