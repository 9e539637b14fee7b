package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: what the full-screen formats
 * share. No ad is drawn; a show runs shown, then the reward where a listener takes one, then
 * dismissed.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(OnUserEarnedRewardListener listener) {
        callback.onAdShowedFullScreenContent();
        if (listener != null) {
            // A fixed reward of 1 "reward"; real rewards come from the ad unit's settings.
            listener.onUserEarnedReward(new RewardItem(1, "reward"));
        }
        callback.onAdDismissedFullScreenContent();
    }
}
