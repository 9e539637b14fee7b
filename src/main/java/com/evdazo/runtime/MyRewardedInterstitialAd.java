/*
 * Loads a rewarded interstitial ad on request and shows it as soon as it arrives. onCreate only
 * stores the context, and loading starts through post_load_ad or post_show_ad, which share the
 * same LOAD_AD message. The load callback stores the ad and calls show_ad. A failed load clears
 * the ad and shows a "No ad" toast without retrying. The reward listener sets can_give_reward, and
 * the dismissal callback logs it, resets it and drops the ad.
 */
package com.evdazo.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.evdazo.utils.FirebaseUtils;
import com.evdazo.utils.Params;

public class MyRewardedInterstitialAd {

    private static final String TAG = "RewardedInterAd_xyz";

    /**
     * Must be an Activity, since show_ad casts it.
     */
    public static Context mContext;

    private static final int LOAD_AD = 0;
    private static final int SHOW_AD = 1;

    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_AD:
                    MyRewardedInterstitialAd.load_ad();
                    break;

                case SHOW_AD:
                    MyRewardedInterstitialAd.show_ad();
                    break;
            }
        }
    };

    /**
     * No load is scheduled here, so nothing appears until a caller posts one.
     */
    public static void onCreate(Context context) {
        mContext = context;
    }

    public static void post_load_ad(long delay) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay);
    }

    /**
     * Set only by a successful load and cleared on dismissal or load failure, so show_ad finds it
     * null outside that window.
     */
    private static RewardedInterstitialAd mRewardedAd;
    private static boolean can_give_reward = false;

    public static void load_ad() {
        // "0" turns this ad type off: nothing is requested and no toast appears.
        if(Params.reward_inter_video_id.equals("0")) {
            Log.i(MyRewardedInterstitialAd.TAG, "Params.reward_inter_video_id is zero");
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Logs whether the SDK treats this device as a test device for the request.
        Log.d("xyz", "AdRequest.isTestDevice(): " + adRequest.isTestDevice(mContext));
        RewardedInterstitialAd.load(mContext, Params.reward_inter_video_id,
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                        // The mRewardedAd reference will be null until
                        // an ad is loaded.
                        mRewardedAd = rewardedInterstitialAd;
                        Log.d(TAG, "Ad was loaded.");
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad was shown.");
                                FirebaseUtils.log_event("ad_impression", FirebaseUtils.make_event_args(
                                    new String[]{"ad_platform", "ad_unit_name"}, new String[]{"admob", mRewardedAd.getAdUnitId()}));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                Log.d(TAG, "Ad was dismissed.");
                                // Dropped so a later show_ad cannot reuse a dismissed ad. A new
                                // load must be posted before the next show.
                                mRewardedAd = null;

                                if(can_give_reward) {
                                    Log.d(TAG, "give reward");
                                }
                                // Reset on each dismissal so a reward cannot carry over to the
                                // next ad.
                                can_give_reward = false;
                            }
                        });

                        // Showing is tied to loading: each successful load displays its ad at
                        // once.
                        show_ad();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;

                        // The toast is the only sign of failure the user sees, and no retry is
                        // scheduled.
                        Toast.makeText(mContext, "No ad", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both names lead to the same queued load, and a call replaces any load still pending.
     */
    public static void post_show_ad(long delay) {
        post_load_ad(delay);
    }

    public static void show_ad() {
        // Null here means no load has finished yet or the last ad was already dismissed.
        if (mRewardedAd != null) {
            mRewardedAd.show((Activity) mContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    can_give_reward = true;
                    rewardItem.getAmount();
                    rewardItem.getType();
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
}
