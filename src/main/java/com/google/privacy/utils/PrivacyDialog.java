/*
 * Records consent but never moves on by itself: Agree only writes the flag and the dialog closes,
 * so the next screen has to be started elsewhere once the flag is seen.
 */
package com.google.privacy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evdazo.utils.PreferenceUtils;

/**
 * The consent dialog. Agreement is stored as "isPrivacy" in the utils preferences, where the
 * gate's poll finds it.
 */
public class PrivacyDialog {
    public static final String IS_PRIVACY = "isPrivacy";

    /**
     * True when consent is already stored. Otherwise shows the dialog and returns false: Agree
     * stores consent, Disagree finishes the activity.
     */
    public static boolean show_dialog_if_not_agree(final Activity activity) {
        // Read with default false, so a fresh install or cleared app data shows the dialog.
        if (PreferenceUtils.getBoolean(activity, IS_PRIVACY, false, PreferenceUtils.utilsSpName)) {
            return true;
        }
        // Not cancelable, so back or a tap outside cannot dismiss it without an answer; either
        // button closes it.
        new AlertDialog.Builder(activity)
                .setTitle(PrivacyParams.app_name + " Privacy Policy")
                .setMessage("We use advertising and analytics services, which may collect device identifiers"
                        + " and usage data to show and measure ads. Tap Agree to accept this and continue.")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceUtils.setBoolean(activity, IS_PRIVACY, true, PreferenceUtils.utilsSpName);
                    }
                })
                .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
        // Also false while the dialog is still showing, so callers must not read false as a
        // refusal.
        return false;
    }
}
