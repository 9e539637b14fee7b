/*
 * Creates one AdMob banner and overlays it on the host activity's window, centered at the top or
 * bottom, after a delay. onCreate stores the context and schedules load_ad 1500 ms later on a
 * static Handler. load_ad builds the AdView and gives it a listener that logs each event and
 * records a Firebase impression event when the ad opens. It then attaches the view to the decor
 * view and requests an ad. The stored context is shared static state and must be an Activity,
 * because load_ad casts it to reach its window.
 */
package com.evdazo.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.evdazo.utils.FirebaseUtils;
import com.evdazo.utils.Params;

public class MyBannerAd {

    private static final String TAG = "MyBannerAd_xyz";

    /**
     * Set by onCreate. The load and show paths read it, so onCreate must run before them.
     */
    public static Context mContext;
    
    private static final int LOAD_AD = 0;
    private static final int SHOW_AD = 1;

    /**
     * Bound to the looper of the thread that first initializes this class. LOAD_AD and SHOW_AD
     * messages run load_ad and show_ad on that thread, which is where the banner view gets added.
     */
    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_AD:
                    MyBannerAd.load_ad();
                    break;
    
                case SHOW_AD:
                    MyBannerAd.show_ad();
                    break;
            }
        }
    };

    public static void onCreate(Context context) {
        mContext = context;
        post_load_ad(1500);
    }

    /**
     * Removing any pending LOAD_AD first keeps at most one load queued, and a later call replaces
     * an earlier one. For example, calls with 1500 and then 200 leave a single load 200 ms out.
     */
    public static void post_load_ad(long delay) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay);
    }

    public static void load_ad() {
        // "0" is the disabled value, so no view is added and no request goes out.
        if(Params.banner_id.equals("0")) {
            Log.i(MyBannerAd.TAG, "Params.banner_id is zero");
            return;
        }

        AdView adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Params.banner_id);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad : " + loadAdError.toString());
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
                FirebaseUtils.log_event("ad_impression", FirebaseUtils.make_event_args(
                    new String[]{"ad_platform", "ad_unit_name"}, new String[]{"admob", adView.getAdUnitId()}));
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
            }
        });

        // WRAP_CONTENT lets the banner keep its own size instead of stretching across the window.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the exact string "1" puts the banner at the top. Any other value, including an
        // empty one, places it at the bottom.
        if(Params.banner_in_top.equals("1")) {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
        else{
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }

        // Adding the view to the decor view draws the banner above the activity's content without
        // changing its layout. Each call adds a new AdView, so two load_ad runs stack two banners.
        ViewGroup decorView = (ViewGroup) ((Activity)mContext).getWindow().getDecorView();
        decorView.addView(adView, lp);

        adView.loadAd(adRequest);
    }

    public static void post_show_ad(long delay) {
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay);
    }

    public static void show_ad() {
    }
}
