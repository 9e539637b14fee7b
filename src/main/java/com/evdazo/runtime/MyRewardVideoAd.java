/*
 * Loads rewarded video ads and shows one on request after a confirmation step. onCreate schedules
 * the first load 500 ms out, and MyRewardVideoAdLoadCallback stores each loaded ad in mRewardedAd
 * and reloads after failures and dismissals. show_ad first puts up a dialog; confirming sets
 * can_show_reward_ad and calls show_ad again. That second call shows the ad, or shows a toast and
 * schedules a quick reload when none is ready. The reward flag set while the ad is on screen is
 * read by the callback when the ad is dismissed.
 */
package com.evdazo.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evdazo.utils.MathUtils;
import com.evdazo.utils.Params;
import com.evdazo.utils.ViewUtils;

public class MyRewardVideoAd {

    private static final String TAG = "MyRewardVideoAd_xyz";

    public static Context mContext;

    private static final int LOAD_AD = 0;
    private static final int SHOW_AD = 1;

    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_AD:
                    MyRewardVideoAd.load_ad();
                    break;

                case SHOW_AD:
                    MyRewardVideoAd.show_ad();
                    break;
            }
        }
    };

    public static void onCreate(Context context) {
        mContext = context;
        post_load_ad(500);
    }

    public static void post_load_ad(long delay) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay);
    }

    /**
     * Like post_load_ad, keeps at most one SHOW_AD pending.
     */
    public static void post_show_ad(long delay) {
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay);
    }

    /**
     * Written by MyRewardVideoAdLoadCallback on load, failure and dismissal. Null means no ad is
     * ready.
     */
    static RewardedAd mRewardedAd;
    /**
     * Set when the user earns the reward, then read and reset by the dismissal callback.
     */
    static boolean can_give_reward = false;
    /**
     * Lets the next show_ad call skip the dialog. show_ad clears it, so each confirmation covers
     * one show attempt.
     */
    public static boolean can_show_reward_ad = false;

    /**
     * The dialog currently on screen, kept so a repeated call or a button can remove it. Null when
     * no dialog is showing.
     */
    static FrameLayout frameLayout = null;

    public static void show_ad() {
        // Removes any dialog left from an earlier call so two never stack.
        if (frameLayout != null) {
            ViewUtils.get_decorView(mContext).removeView(frameLayout);
            frameLayout = null;
        }

        if (!can_show_reward_ad) {
            frameLayout = ViewUtils.show_diy_dialog(mContext,
                    null, null, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before the recursive call so that call takes the show branch
                            // instead of opening another dialog.
                            can_show_reward_ad = true;
                            frameLayout.setVisibility(View.GONE);
                            ViewUtils.get_decorView(mContext).removeView(frameLayout);
                            frameLayout = null;
                            show_ad();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameLayout.setVisibility(View.GONE);
                            ViewUtils.get_decorView(mContext).removeView(frameLayout);
                            frameLayout = null;

                        }
                    }
            );
            return;
        }

        can_show_reward_ad = false;
        if (mRewardedAd != null) {
            mRewardedAd.show((Activity) mContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    rewardItem.getAmount();
                    rewardItem.getType();

                    can_give_reward = true;
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            Toast.makeText(mContext, "No ad", Toast.LENGTH_SHORT).show();
            // Retries the load after a random 1–1000 ms delay.
            post_load_ad(MathUtils.get_random_int(1, 1000));
        }
    }

    public static void load_ad() {
        // MyRewardVideoAdLoadCallback keeps the ad, or retries the load when it fails.
        RewardedAd.load(mContext, Params.reward_video_id, new AdRequest.Builder().build(), new MyRewardVideoAdLoadCallback());
    }
}
