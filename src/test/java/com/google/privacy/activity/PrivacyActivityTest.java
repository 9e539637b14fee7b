/*
 * Tests the launch chain from PrivacyActivity to SplashAdActivity to MainActivity, plus the
 * AppCompat demo screen, by checking the intents each activity starts instead of running the next
 * activity.
 */
package com.google.privacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.evdazo.runtime.SplashAdActivity;
import com.evdazo.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static void idle(int seconds) {
        // Idles whole seconds so the consent poll gets its chances to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String next_started(Activity activity) {
        // Consumes the intent, so a second call returns the next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksAndAgreeGoesOnWithinThePoll() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Three seconds without consent start nothing, as the poll keeps waiting.
        idle(3);
        assertNull(next_started(activity));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One second after Agree is enough for the poll to see the flag, start the splash and
        // finish.
        idle(1);
        // These literals must stay equal to PrivacyDialog.IS_PRIVACY and
        // PreferenceUtils.utilsSpName.
        assertTrue(PreferenceUtils.getBoolean(activity, "isPrivacy", false, "utils_config"));
        assertEquals(SplashAdActivity.class.getName(), next_started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeLeavesWithoutGoingOn() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Finishing comes from the Disagree click itself; after 2 s still nothing has been
        // started.
        idle(2);
        assertTrue(activity.isFinishing());
        assertNull(next_started(activity));
    }

    @Test
    public void laterLaunchGoesStraightOn() {
        // Consent stored before creation means no dialog is built and the splash starts at once.
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isPrivacy", true, "utils_config");
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SplashAdActivity.class.getName(), next_started(activity));
    }

    @Test
    public void splashOpensTheMainScreen() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // The splash does not wait: its start and finish both happen within setup.
        assertEquals(com.example.google_admob_demo.MainActivity.class.getName(), next_started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appCompatScreenOpensWithItsActionBar() {
        com.example.privacyapp.MainActivity activity =
                Robolectric.buildActivity(com.example.privacyapp.MainActivity.class).setup().get();
        // Passes only when that screen's theme provides an action bar.
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
