package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: the answer to a load. No ad
 * service is asked; a load is answered on the main looper, loaded for a non-empty ad unit id and
 * failed otherwise.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Absent from Google Mobile Ads: any non-empty id loads, with no network request.
     */
    public static <AdT> void answer(final String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id."));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }
}
