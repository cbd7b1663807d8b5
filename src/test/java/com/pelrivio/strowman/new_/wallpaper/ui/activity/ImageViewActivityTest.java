/*
 * Checks the full-screen viewer opened at position 2 of the unpacked wallpapers. It covers saving
 * the shown page with and without the storage permission, setting each wallpaper target from the
 * bottom sheet, and the failure path when the file is gone. Each test resets the singletons and
 * unpacks afresh, and images holds the shuffled order the viewer pages through, so a position maps
 * to the same file in both. Saved copies are found by file name in Constants.SAVE_DIR and removed
 * after each test.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static com.pelrivio.strowman.new_.wallpaper.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.TestSupport;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    /**
     * The one permission the save path asks for, checked by name in the request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ImageViewActivity activity;
    private List<File> images;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.unpack();
        images = ShuffleUtil.getInstance(RuntimeEnvironment.getApplication()).getListFiles();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class);
        intent.putExtra(Constants.EXTRA_IMAGE_POSITION, 2);
        activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        for (File image : images) {
            new File(Constants.SAVE_DIR, image.getName()).delete();
        }
        // Deleting the directory works only once it is empty, so the files are deleted first.
        new File(Constants.SAVE_DIR).delete();
    }

    private File saved(int position) {
        return new File(Constants.SAVE_DIR, images.get(position).getName());
    }

    @Test
    public void opensAtThePositionAndSavesThePageShownWithThePermission() {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager holds every unpacked image and starts at the intent's position.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(images.size(), pager.getAdapter().getCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        // Moving off the opening page checks that the save follows the page on screen, not the
        // position in the intent.
        pager.setCurrentItem(1);
        click(activity.findViewById(R.id.btn_download));

        assertTrue(saved(1).exists());
        assertFalse(saved(2).exists());
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The saved file is announced to the media scanner by broadcast.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(activity).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void saveWithoutThePermissionAsksAndSavesOnlyOnceGranted() {
        click(activity.findViewById(R.id.btn_download));
        // With no grant, the click only asks for the permission; the saved file appears only after
        // a granted result arrives with the same request code, and a denial leaves nothing saved.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(STORAGE[0], request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.idle();
        assertFalse(saved(2).exists());

        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();
        assertTrue(saved(2).exists());
    }

    @Test
    public void sheetRowsSetTheWallpaperForTheirScreensAndBackClosesTheSheet() {
        View sheet = activity.findViewById(R.id.wallpaper_bottom_sheet);
        // The first back press only closes the open sheet and keeps the activity running.
        click(activity.findViewById(R.id.btn_set_wallpaper));
        assertEquals(View.VISIBLE, sheet.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, sheet.getVisibility());
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.btn_set_wallpaper));
        click(activity.findViewById(R.id.wallpaper_lock_screen));
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(activity.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        // The latest dialog must be closed by the time the success toast shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Bitmap lock = wallpaper(FLAG_LOCK);
        assertNotNull(lock);
        // The lock-screen row sets only the FLAG_LOCK bitmap; the home bitmap stays unset.
        assertNull(wallpaper(FLAG_SYSTEM));

        click(activity.findViewById(R.id.btn_set_wallpaper));
        click(activity.findViewById(R.id.wallpaper_home_screen));
        Bitmap home = wallpaper(FLAG_SYSTEM);
        assertNotNull(home);
        // Setting the home screen keeps the same lock bitmap instance, so each row writes only its
        // own target.
        assertSame(lock, wallpaper(FLAG_LOCK));

        click(activity.findViewById(R.id.btn_set_wallpaper));
        click(activity.findViewById(R.id.wallpaper_lock_and_home_screen));
        // The combined row writes new bitmaps to both targets.
        assertNotSame(home, wallpaper(FLAG_SYSTEM));
        assertNotSame(lock, wallpaper(FLAG_LOCK));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveReportsFailureWhenTheImageIsGone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Removing the file behind the shown page makes the copy fail.
        assertTrue(images.get(2).delete());

        click(activity.findViewById(R.id.btn_download));
        assertFalse(saved(2).exists());
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // After the failure, the feature_bar view stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feature_bar).getVisibility());
    }

    private Bitmap wallpaper(int which) {
        // Reads the bitmap Robolectric recorded for one wallpaper target flag.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(which);
    }
}
