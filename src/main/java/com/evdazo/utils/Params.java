/*
 * Keeps the ad settings as public mutable statics, so tests and other code can change them at run
 * time; even the times are strings.
 */
package com.evdazo.utils;

/**
 * Ad settings read by the ad helpers. The ids are AdMob's test ad units; an id of "0" disables
 * its format. Times are in milliseconds.
 */
public class Params {
    public static String banner_id = "ca-app-pub-3940256099942544/6300978111";
    // "1" puts the banner at the top, anything else at the bottom.
    public static String banner_in_top = "0";

    public static String INTER_AD_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Length of the interstitial load cycle; AdmobApiTest sees the first show after one cycle, at
     * about 31 s.
     */
    public static String inter_ad_loop_time = "30000";
    /**
     * Least time between two interstitial shows; a cycle that ends sooner logs that the ad is in
     * interval.
     */
    public static String inter_ad_show_interval = "60000";

    public static String reward_video_id = "ca-app-pub-3940256099942544/5224354917";
    public static String reward_inter_video_id = "ca-app-pub-3940256099942544/5354046379";

    // Set while the main activity is paused; rewards wait until it clears.
    public static boolean launchPause = false;
}
