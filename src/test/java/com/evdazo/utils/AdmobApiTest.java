/*
 * Drives MainActivity through Robolectric and checks the ads by their side effects: log lines
 * counted per tag, views found in the decor view, and toasts. setUp restores the Params statics
 * that tests change, since static values would otherwise carry over into the next test.
 */
package com.evdazo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.evdazo.runtime.MyRewardVideoAd;
import com.evdazo.runtime.MyRewardedInterstitialAd;
import com.example.google_admob_demo.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The main screen as the app joins it: MainActivity hands its lifecycle to AdmobApi, which starts
 * the ad helpers. Apart from the interstitial cycle, no test idles past the cycle's first load
 * (31 s), whose throttle keeps its time across tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobApiTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Params.banner_id = "ca-app-pub-3940256099942544/6300978111";
        Params.banner_in_top = "0";
        Params.reward_video_id = "ca-app-pub-3940256099942544/5224354917";
        Params.reward_inter_video_id = "ca-app-pub-3940256099942544/5354046379";
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks due within the given time while advancing the clock; idle(0)
        // runs only what is due now, such as posted loads and shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ActivityController<MainActivity> start() {
        // setup runs create, start and resume, so AdmobApi.onCreate has run by the time this
        // returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return controller;
    }

    /**
     * Counts rather than finds, so a second log of the same event fails the exact-count asserts.
     */
    private static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.contains(text) ? 1 : 0;
        }
        return n;
    }

    private Button button(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches by text anywhere in the window, so once a prompt layer is removed its buttons
        // are gone and this returns null.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                return (Button) view;
            }
        }
        return null;
    }

    private AdView banner() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof AdView) {
                return (AdView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void pauseAndResumeSetAndClearLaunchPause() {
        ActivityController<MainActivity> controller = start();
        // pause() reaches AdmobApi.onPause through MainActivity, which sets the flag that holds
        // rewards.
        controller.pause();
        assertTrue(Params.launchPause);
        controller.resume();
        assertFalse(Params.launchPause);
    }

    @Test
    public void bannerSitsAtTheBottomAndLogsAnImpressionWhenOpened() {
        start();
        // 2 s is enough for the posted banner load and stays well short of the 31 s interstitial
        // cycle.
        idle(2000);
        AdView banner = banner();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // In these tests a banner click runs clicked, opened and closed on the listener, and
        // exactly one ad_impression analytics log must follow.
        banner.performClick();
        assertEquals(1, count("FirebaseAnalytics", "ad_impression"));
    }

    @Test
    public void bannerGoesOnTopForOneAndAwayForZero() {
        Params.banner_in_top = "1";
        start();
        idle(2000);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);

        // An id of "0" turns the banner off, so the second activity gets no AdView.
        Params.banner_id = "0";
        start();
        idle(2000);
        assertNull(banner());
    }

    @Test
    public void interstitialShowsAfterTheFirstCycleThenWaitsOutTheInterval() {
        start();
        // 36 s passes the first 30 s cycle, so exactly one show is logged and its ad unit id is
        // sent to analytics once.
        idle(36000);
        assertEquals(1, count("MyInterstitialAd_xyz", "The ad was shown."));
        assertEquals(1, count("FirebaseAnalytics", Params.INTER_AD_ID));
        // At 72 s the second cycle ends about 30 s after the first show, inside the 60 s interval,
        // so it is refused and the show count stays 1.
        idle(36000);
        assertEquals(1, count("MyInterstitialAd_xyz", "ad is in interval"));
        assertEquals(1, count("MyInterstitialAd_xyz", "The ad was shown."));
    }

    @Test
    public void rewardVideoAsksFirstThenPaysForTheLoadedAdOrSaysNoAd() {
        start();
        // 1 s lets the posted reward-video load finish, so an ad is ready for Watch.
        idle(1000);
        MyRewardVideoAd.post_show_ad(0);
        // post_show_ad only posts; idle(0) runs it so that the prompt exists.
        idle(0);
        button("Cancel").performClick();
        assertNull(button("Cancel"));

        MyRewardVideoAd.post_show_ad(0);
        idle(0);
        // Watch shows the loaded ad, which pays at once here, so one reward, one analytics log and
        // one showAd bridge call follow.
        button("Watch").performClick();
        assertNull(button("Watch"));
        assertEquals(1, count("MyRewardVideoAd_xyz", "give reward"));
        assertEquals(1, count("FirebaseAnalytics", Params.reward_video_id));
        assertEquals(1, count("JSBridge", "showAd|"));

        // With an empty id the reload after the show fails, so the next Watch finds no ad, toasts
        // No ad and leaves the bridge count at 1.
        Params.reward_video_id = "";
        idle(1000);
        MyRewardVideoAd.post_show_ad(0);
        idle(0);
        button("Watch").performClick();
        assertEquals("No ad", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("JSBridge", "showAd|"));
    }

    @Test
    public void rewardedInterstitialShowsWithTheRewardOrSaysNoAd() {
        start();
        MyRewardedInterstitialAd.post_show_ad(0);
        idle(0);
        assertEquals(1, count("RewardedInterAd_xyz", "The user earned the reward."));
        assertEquals(1, count("RewardedInterAd_xyz", "give reward"));
        assertEquals(1, count("FirebaseAnalytics", Params.reward_inter_video_id));

        // With an empty id no ad is ready, so the show toasts No ad.
        Params.reward_inter_video_id = "";
        MyRewardedInterstitialAd.post_show_ad(0);
        idle(0);
        assertEquals("No ad", ShadowToast.getTextOfLatestToast());

        // "0" is the disabled id; the helper logs that it is zero instead of loading.
        Params.reward_inter_video_id = "0";
        MyRewardedInterstitialAd.post_show_ad(0);
        idle(0);
        assertEquals(1, count("RewardedInterAd_xyz", "is zero"));
    }
}
