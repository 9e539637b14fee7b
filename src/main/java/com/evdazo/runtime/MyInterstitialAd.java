/*
 * Shows full-screen interstitial ads on a repeating timer. onCreate schedules the first load after
 * the configured loop time plus a random 1000–5000 ms. Each load_ad run immediately reschedules
 * the next run the same way, so the cycle continues whether or not an ad loads. A load starts only
 * when the show interval has passed since the last accepted attempt and the unit id is set, and a
 * loaded ad is shown right away. Both timing values are parsed from strings as milliseconds, so a
 * non-numeric value throws NumberFormatException.
 */
package com.evdazo.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evdazo.utils.FirebaseUtils;
import com.evdazo.utils.MathUtils;
import com.evdazo.utils.Params;

public class MyInterstitialAd {

    private static final String TAG = "MyInterstitialAd_xyz";

    /**
     * Holds the loaded ad between its load callback and show_ad. Null means nothing is ready, and
     * it is cleared once the ad has shown or a load has failed.
     */
    private static InterstitialAd mInterstitialAd;

    public static Context mContext;

    private static final int LOAD_AD = 0;
    private static final int SHOW_AD = 1;

    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_AD:
                    MyInterstitialAd.load_ad();
                    break;

                case SHOW_AD:
                    MyInterstitialAd.show_ad();
                    break;
            }
        }
    };

    /**
     * Wall-clock time in ms of the last attempt that can_show_ad let through. Its starting value
     * of zero lets the first check pass.
     */
    private static long last_show_time = 0;

    public static void onCreate(Context context) {
        mContext = context;
        post_show_ad(Long.parseLong(Params.inter_ad_loop_time) + MathUtils.get_random_int(1000, 5000));
    }

    public static void post_load_ad(long delay) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay);
    }

    public static void load_ad() {
        // Rescheduling happens before any early return, so the loop keeps running even when this
        // run is skipped or the id is "0". For example, a loop time of 60000 puts the next run
        // 61000–65000 ms from now.
        post_show_ad(Long.parseLong(Params.inter_ad_loop_time) + MathUtils.get_random_int(1000, 5000));

        // Passes only when at least the interval has elapsed since the last allowed attempt.
        if(!can_show_ad(Long.parseLong(Params.inter_ad_show_interval))) {
            Log.d(TAG, "ad is in interval");
            return;
        }

        if(Params.INTER_AD_ID.equals("0")) {
            Log.i(MyInterstitialAd.TAG, "Params.INTER_AD_ID is zero");
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext, Params.INTER_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "The ad was shown.");
                        FirebaseUtils.log_event("ad_impression", FirebaseUtils.make_event_args(
                            new String[]{"ad_platform", "ad_unit_name"}, new String[]{"admob", mInterstitialAd.getAdUnitId()}));
                        // Cleared after the ad has shown so show_ad cannot display the same ad
                        // twice.
                        mInterstitialAd = null;
                    }
                });

                // The ad is displayed as soon as it arrives, not on a separate trigger.
                show_ad();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Showing has no schedule of its own: it queues a load, and the load callback shows the ad.
     */
    public static void post_show_ad(long delay) {
        post_load_ad(delay);
    }

    /**
     * Returns false while fewer than interval_time ms have passed since last_show_time. On true it
     * stamps the current time, so a passing check also uses up the slot. With an interval of
     * 30000, a call 10000 ms after the stamp fails and leaves the stamp unchanged. The stamp is
     * taken when the load starts, not when the ad appears.
     */
    private static boolean can_show_ad(long interval_time) {
        long time = System.currentTimeMillis() - last_show_time;

        Log.d(TAG, "time pass : " + time);
        Log.d(TAG, "interval_time : " + interval_time);
        if(time < interval_time) {
            Log.d(TAG, "can_show_ad : false");
            return false;
        }
        last_show_time = System.currentTimeMillis();

        return true;
    }

    public static void show_ad() {
        if (mInterstitialAd != null) {
            // The stored context must be an Activity for this cast to succeed.
            mInterstitialAd.show((Activity) mContext);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }
}
