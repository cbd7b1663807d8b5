/*
 * Callback that AdsManager calls once an interstitial request ends, whether the ad was shown or
 * skipped.
 */
package com.pelrivio.strowman.new_.wallpaper.ads;

public interface InterstitialAdListener {
    void onAdClosed();
}
