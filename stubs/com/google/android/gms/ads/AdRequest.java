package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: an ad request. Every device is a
 * test device, as no real ad is served.
 */
public class AdRequest {
    /**
     * Always true, unlike the real device check.
     */
    public boolean isTestDevice(Context context) {
        return true;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
