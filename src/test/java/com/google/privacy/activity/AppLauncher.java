/*
 * Simulates a run of the app under Robolectric. Each loop second builds the pending activity, if
 * any, idles the main looper one second, then takes the next started activity as the new pending
 * intent. Logs stream to stdout during the run and are turned off before the summary, so the
 * summary is not mixed with log lines.
 */
package com.google.privacy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test: does what Android's launcher would. It starts the manifest's launcher
 * activity from its launcher intent, runs the main looper (-Dseconds, 10 by default), starts each
 * activity that the app asks for, and prints the app's log and then what is open. Run it with
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<Activity> started = new ArrayList<>();
        // Runs at least the given number of seconds and keeps going while an activity is pending,
        // so a chain of starts is followed past the limit; with -Dseconds=0 it stops once nothing
        // more starts.
        for (long second = 0; second < Long.getLong("seconds", 10) || intent != null; second++) {
            if (intent != null) {
                // Only intents with an explicit component can be followed; one without a component
                // throws here.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                started.add(Robolectric.buildActivity(type, intent).setup().get());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        ShadowLog.stream = null;
        for (Activity activity : started) {
            System.out.println((activity.isFinishing() ? "finished: " : "open: ") + activity.getClass().getName());
        }
        // Only the latest dialog is printed, and only while it still shows, such as a privacy
        // prompt left unanswered.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + "\n  " + shadowOf(dialog).getMessage()
                    + "\n  [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        }
    }
}
