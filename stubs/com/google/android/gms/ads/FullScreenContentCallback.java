/*
 * Lacks the real onAdImpression and onAdClicked callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: what a full-screen ad tells its
 * owner.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
