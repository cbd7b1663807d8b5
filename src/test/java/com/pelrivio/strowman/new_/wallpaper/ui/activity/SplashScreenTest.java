/*
 * Runs the splash screen with tasks executed on the calling thread and checks its whole start-up
 * after one idle second. The checks are that four wallpapers are unpacked, the copied archive is
 * gone from the files directory, the interstitial is loaded, MainActivity is started and the
 * splash is finishing.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelrivio.strowman.new_.wallpaper.TestSupport;
import com.pelrivio.strowman.new_.wallpaper.ads.AdsManager;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.FileUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void unpacksWallpapersThenOpensMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // One second of looper time lets the work posted after unpacking run before the checks.
        TestSupport.idle();

        assertEquals(4, FileUtil.getInstance(splash).getAllImages().size());
        assertFalse(new File(splash.getFilesDir(), Constants.ASSET_WALLPAPER).exists());
        assertTrue(AdsManager.intersAds.getAd().isLoaded());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
