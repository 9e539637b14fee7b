/*
 * Forwards the main activity's lifecycle to the helpers. onCreate starts the analytics,
 * attribution, timing and reward helpers, then the four ad formats, all with the same activity;
 * AdjustSdk alone gets the Application. onResume and onPause only set Params.launchPause, the flag
 * that held rewards wait on.
 */
package com.evdazo.utils;

import android.app.Activity;

import com.evdazo.runtime.MyBannerAd;
import com.evdazo.runtime.MyInterstitialAd;
import com.evdazo.runtime.MyRewardVideoAd;
import com.evdazo.runtime.MyRewardedInterstitialAd;
import com.solbebex.utils.RewardUtils;

/**
 * Starts every helper from the main activity and follows its lifecycle.
 */
public class AdmobApi {

    public static void onCreate(Activity activity) {
        AdjustSdk.onAppCreate(activity.getApplication());
        TimeUtils.onCreate(activity);
        ApplovinSdk.onCreate(activity);
        AudienceNetworkSDK.onCreate(activity);
        RewardUtils.onCreate(activity);
        FirebaseUtils.onCreate(activity);

        MyBannerAd.onCreate(activity);
        MyInterstitialAd.onCreate(activity);
        MyRewardVideoAd.onCreate(activity);
        MyRewardedInterstitialAd.onCreate(activity);
    }

    public static void onResume() {
        Params.launchPause = false;
    }

    public static void onPause() {
        Params.launchPause = true;
    }

    public static void onDestroy() {
    }
}
