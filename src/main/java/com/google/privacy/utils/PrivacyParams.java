/*
 * Caches the app label for the privacy dialog's title; until onCreate runs, the title carries no
 * app name.
 */
package com.google.privacy.utils;

import android.content.Context;

public class PrivacyParams {
    /**
     * The app's label, named in the privacy dialog.
     */
    public static String app_name = "";

    public static void onCreate(Context context) {
        app_name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
