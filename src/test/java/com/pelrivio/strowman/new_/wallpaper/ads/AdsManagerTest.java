/*
 * Drives AdsManager's interstitial and banner paths on a fresh instance in each test. Each
 * interstitial request checks that the close callback fires exactly once, whether or not the ad
 * shows. It then reads whether the ad showed from the retry flag being cleared.
 */
package com.pelrivio.strowman.new_.wallpaper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pelrivio.strowman.new_.wallpaper.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private AdsManager ads;
    private int closed;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        ads = AdsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Requests with the last show moved out of the 10 s window; true when the ad was shown. */
    private boolean request(boolean pastWindow) {
        InterstitialModel model = AdsManager.intersAds;
        if (pastWindow) {
            // Ten seconds back places the last show outside the window.
            model.setLastTimeShow(System.currentTimeMillis() - 10_000L);
        }
        // Only a shown ad clears the retry flag.
        model.setReloaded(true);
        int before = closed;
        ads.showInterstitialAd(model, () -> closed++);
        assertEquals(before + 1, closed);
        return !model.isReloaded();
    }

    @Test
    public void loadedAdShowsOnEverySecondRequestOutsideTheWindow() {
        // Before init there is no ad to show. After init, the first request shows the ad, the next
        // one outside the window does not, one inside the window does not, and the one after that
        // shows it again. With show turned off, no request shows it.
        assertFalse(request(true));
        ads.init();
        assertTrue(request(true));
        assertTrue(AdsManager.intersAds.getAd().isLoaded());
        assertFalse(request(true));
        assertFalse(request(false));
        assertTrue(request(true));

        AdsManager.intersAds.setShow(false);
        assertFalse(request(true));
        assertFalse(request(true));
    }

    @Test
    public void bannerLoadsIntoItsView() {
        PublisherAdView banner = new PublisherAdView(RuntimeEnvironment.getApplication(), null);
        ads.showBannerAd(banner, new AdListener());
        assertEquals(1, banner.getChildCount());
    }
}
