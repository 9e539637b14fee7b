/*
 * Receives the outcome of each rewarded video load for MyRewardVideoAd and writes its shared
 * static fields. A failed load clears the ad and retries after 11000–20000 ms. A loaded ad is
 * stored and given a full-screen callback that logs a Firebase impression when shown. The callback
 * also reloads 1000 ms after a show failure or a dismissal, and on dismissal sends the reward
 * result to the JavaScript side if the user earned it.
 */
package com.evdazo.runtime;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.evdazo.utils.FirebaseUtils;
import com.evdazo.utils.MathUtils;

import demo.JSBridge;

class MyRewardVideoAdLoadCallback extends RewardedAdLoadCallback {
    private static final String TAG = "MyRewardVideoAd_xyz";

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.d(TAG, loadAdError.getMessage());
        MyRewardVideoAd.mRewardedAd = null;

        // 10000 plus a random 1000–10000 puts the retry 11 to 20 seconds out.
        MyRewardVideoAd.post_load_ad(10000 + MathUtils.get_random_int(1000, 10000));
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        MyRewardVideoAd.mRewardedAd = rewardedAd;
        Log.d(TAG, "Ad was loaded.");
        MyRewardVideoAd.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad was shown.");
                FirebaseUtils.log_event("ad_impression", FirebaseUtils.make_event_args(
                    new String[]{"ad_platform", "ad_unit_name"}, new String[]{"admob", MyRewardVideoAd.mRewardedAd.getAdUnitId()}));
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d(TAG, "Ad failed to show.");
                MyRewardVideoAd.post_load_ad(1000);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Don't forget to set the ad mRewardedAd reference to null so you
                // don't show the ad a second time.
                Log.d(TAG, "Ad was dismissed.");
                // Cleared before the reload so show_ad cannot present the dismissed ad again.
                MyRewardVideoAd.mRewardedAd = null;

                MyRewardVideoAd.post_load_ad(1000);

                if(MyRewardVideoAd.can_give_reward) {
                    Log.d(TAG, "give reward");
                    // The message has the form "showAd|<videoId>|1".
                    JSBridge.nativeToJS("showAd" + "|" + JSBridge.videoId + "|1");
                }
                // Reset on every dismissal so a reward is reported at most once per show.
                MyRewardVideoAd.can_give_reward = false;
            }
        });
    }
}
