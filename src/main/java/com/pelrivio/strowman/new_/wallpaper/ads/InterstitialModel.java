/*
 * Carries one interstitial ad together with the state used to decide whether it may be shown: an
 * enable flag, the time it was last shown and a retry flag. It has no logic of its own, and each
 * setter returns the same instance so several fields can be set in one chained expression.
 */
package com.pelrivio.strowman.new_.wallpaper.ads;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * The interstitial with the state AdsManager keeps for it. The setters return this so calls can be
 * chained.
 */
public class InterstitialModel {

    private PublisherInterstitialAd ad;
    private boolean show;
    private long lastTimeShow;
    private boolean reloaded;

    public PublisherInterstitialAd getAd() {
        return ad;
    }

    public InterstitialModel setAd(PublisherInterstitialAd ad) {
        this.ad = ad;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public InterstitialModel setShow(boolean show) {
        this.show = show;
        return this;
    }

    public long getLastTimeShow() {
        return lastTimeShow;
    }

    public InterstitialModel setLastTimeShow(long lastTimeShow) {
        this.lastTimeShow = lastTimeShow;
        return this;
    }

    public boolean isReloaded() {
        return reloaded;
    }

    public InterstitialModel setReloaded(boolean reloaded) {
        this.reloaded = reloaded;
        return this;
    }
}
