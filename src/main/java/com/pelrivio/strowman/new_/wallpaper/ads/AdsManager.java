/*
 * Holds one shared interstitial ad and loads banners into given views. The constructor wires load
 * and close callbacks to the single interstitial stored in the static model, and init starts its
 * first load. showInterstitialAd either displays the ad, and the caller's listener then runs when
 * the ad closes, or it calls that listener at once, so callers continue in onAdClosed either way.
 * A show needs 10 seconds since the last stamped request, plus a toggle that lets through
 * alternate requests that find a loaded ad.
 */
package com.pelrivio.strowman.new_.wallpaper.ads;

import android.content.Context;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.util.LogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class AdsManager {

    public final String TAG = getClass().getSimpleName();
    private Context mContext;
    private static AdsManager instance;
    /**
     * Assigned in the constructor, so it stays null until the first getInstance call.
     */
    public static InterstitialModel intersAds;
    private InterstitialAdListener adCloseListener;
    private boolean mIsShowBanner = true;
    private boolean mCount = false;

    private AdsManager(Context context) {
        mContext = context.getApplicationContext();
        PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(mContext);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloads right after a close so a later request can find a loaded ad, then hands
                // control to the listener of the latest show request.
                loadInterstitialAd(intersAds);
                adCloseListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load is retried once. The flag is cleared only when an ad is shown, so
                // repeated failures stop after one retry.
                if (!intersAds.isReloaded()) {
                    intersAds.setReloaded(true);
                    loadInterstitialAd(intersAds);
                }
            }
        });
        intersAds = new InterstitialModel().setAd(interstitialAd).setShow(true);
    }

    /**
     * Only the first caller's application context is kept. Later calls return the same instance
     * and ignore their context.
     */
    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    public void init() {
        loadInterstitialAd(intersAds);
    }


    public void showBannerAd(PublisherAdView adView, AdListener adListener) {
        if (mIsShowBanner) {
            adView.loadAd(new PublisherAdRequest.Builder().build());
        }
    }

    private void loadInterstitialAd(InterstitialModel interstitialModel) {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitialModel.getAd().loadAd(adRequest);
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public void showInterstitialAd(InterstitialModel interstitialModel, InterstitialAdListener adListener) {
        this.adCloseListener = adListener;
        if (interstitialModel.isShow()) {
            long currentTime = getCurrentTime();
            long lastTimeShow = interstitialModel.getLastTimeShow();
            // only show once the limit time has passed since the last show
            if (currentTime - lastTimeShow >= getLimitTime()) {
                // Stamped whenever the interval has passed, whether or not the ad is shown.
                // Example: with a stamp at 0 ms, a request at 12000 ms passes and stamps 12000, so
                // a request at 15000 ms is refused because 3000 < 10000.
                interstitialModel.setLastTimeShow(currentTime);
                if (canShowInterstitialAd(interstitialModel)) {
                    interstitialModel.setReloaded(false);
                    LogUtil.i(TAG, "show");
                    interstitialModel.getAd().show();
                } else {
                    loadInterstitialAd(interstitialModel);
                    adListener.onAdClosed();
                }
            } else {
                LogUtil.i(TAG, "not show");
                adListener.onAdClosed();
            }
        } else {
            LogUtil.i(TAG, "not show");
            adListener.onAdClosed();
        }
    }

    // a loaded ad is shown only on every second qualified request
    private boolean canShowInterstitialAd(InterstitialModel ad) {
        boolean is_interstitial_qualified = false;
        if (ad.getAd() != null && ad.getAd().isLoaded())
            is_interstitial_qualified = true;

        // Trace from false: the first request with a loaded ad flips the toggle to true and shows
        // the ad, and the next flips it back and returns false. Requests whose ad is not loaded
        // leave the toggle alone.
        if (is_interstitial_qualified) {
            if (!mCount) {
                mCount = true;
            } else {
                mCount = false;
            }
        }
        return mCount && is_interstitial_qualified;
    }

    private long getLimitTime() {
        return 10000L;
    }
}
