/*
 * Checks the utility helpers on the Robolectric application context without starting any activity:
 * reward holding, day rollover, play time and the Adjust token.
 */
package com.evdazo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solbebex.utils.RewardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rewardWaitsWhilePausedAndFailureToasts() {
        RewardUtils.onCreate(context);
        // With launchPause set the reward is held, so after 2 s no JSBridge log has appeared.
        Params.launchPause = true;
        RewardUtils.giveReward(1);
        idle(2000);
        assertTrue(ShadowLog.getLogsForTag("JSBridge").isEmpty());
        Params.launchPause = false;
        // Once the flag is cleared, the held reward and giveReward(-1) together must leave exactly
        // one JSBridge log.
        idle(500);
        RewardUtils.giveReward(-1);
        assertEquals(1, ShadowLog.getLogsForTag("JSBridge").size());

        RewardUtils.rewardFailed(1);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newDayOnlyAfterTheStoredDay() {
        TimeUtils.onCreate(context);
        int today = TimeUtils.getTodayIndex();
        // Storing today's index means no new day; storing yesterday's means a new day, and
        // checkNewDay then writes today's index back.
        PreferenceUtils.setInt(context, PreferenceUtils.lastDayTime_key, today, PreferenceUtils.utilsSpName);
        assertFalse(TimeUtils.checkNewDay());
        PreferenceUtils.setInt(context, PreferenceUtils.lastDayTime_key, today - 1, PreferenceUtils.utilsSpName);
        assertTrue(TimeUtils.checkNewDay());
        assertEquals(today, PreferenceUtils.getInt(context, PreferenceUtils.lastDayTime_key, 0, PreferenceUtils.utilsSpName));
    }

    @Test
    public void playTimeCountsFromTheFirstCall() {
        // Zero while no start time is stored.
        assertEquals(0, PlayerInfo.get_has_play_time_hours(context));
        // 9,000,000 ms is 2.5 h, so counting whole hours gives 2.
        long start = System.currentTimeMillis() - 9000000L;
        PreferenceUtils.setLong(context, "START_PLAY_TIME", start, PreferenceUtils.utilsSpName);
        // set_start_play_time keeps an existing start instead of overwriting it, as the next
        // assert shows.
        PlayerInfo.set_start_play_time(context);
        assertEquals(start, PlayerInfo.get_start_play_time(context, -1));
        assertEquals(2, PlayerInfo.get_has_play_time_hours(context));
    }

    @Test
    public void adjustReadsTheAppTokenFromItsAsset() {
        AdjustSdk.onAppCreate(context);
        // AdjustSdk reads appToken from an app asset, and the test expects that asset's literal
        // content.
        assertEquals("YOUR_APP_TOKEN", AdjustSdk.appToken);
    }
}
