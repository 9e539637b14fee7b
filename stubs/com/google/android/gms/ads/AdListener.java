/*
 * Lacks the real class's onAdImpression callback.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: what a banner tells its owner.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
