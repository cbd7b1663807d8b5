/*
 * Exercises the main screen after the wallpapers are unpacked: the image grid, the version text,
 * the banner, opening the viewer from a tile, the navigation drawer and its rows, and the
 * more-apps list. Each test starts from reset singletons and a fresh unpack. Started activities
 * are read one at a time from Robolectric's queue, so checks that follow several clicks must read
 * them in click order.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import static com.pelrivio.strowman.new_.wallpaper.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.TestSupport;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.unpack();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before a test reads the views.
        TestSupport.idle();
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsEveryWallpaperTheVersionAndTheBanner() {
        RecyclerView grid = activity.findViewById(R.id.lv_image);
        // Four tiles, one for each of the four unpacked wallpapers.
        assertEquals(4, grid.getChildCount());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // loadAd adds a single child to the banner view, so one child means the banner was loaded.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.publisherAdView)).getChildCount());
    }

    @Test
    public void tappingATileOpensTheViewerAtItsPosition() {
        RecyclerView grid = activity.findViewById(R.id.lv_image);
        // The tile's adapter position travels as the image-position extra.
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        Intent intent = nextStarted();
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(Constants.EXTRA_IMAGE_POSITION, -1));
    }

    /** Runs the drawer's slide to its end, as drawing the next frame would; Robolectric draws none. */
    private static void settle(DrawerLayout drawer) {
        TestSupport.idle();
        drawer.computeScroll();
        TestSupport.idle();
    }

    @Test
    public void drawerOpensHidingTheBannerAndBackClosesItFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View banner = activity.findViewById(R.id.publisherAdView);
        // Opening the drawer hides the banner; closing it shows the banner again.
        click(activity.findViewById(R.id.btn_navigation));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.GONE, banner.getVisibility());

        // Back with the drawer open closes the drawer and keeps the activity; only the next back
        // press finishes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRowsShareRateOpenThePolicyAndShowTheDisclaimer() {
        click(activity.findViewById(R.id.menu_action_share));
        Intent share = nextStarted();
        // Share goes through a chooser whose wrapped send intent carries the package name in its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        click(activity.findViewById(R.id.menu_action_rate));
        // Rate opens the market details URI for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());

        click(activity.findViewById(R.id.menu_action_privacy_policy));
        assertEquals(activity.getString(R.string.privacy_policy_url), nextStarted().getDataString());

        click(activity.findViewById(R.id.menu_action_disclaimer));
        // The disclaimer shows in the dialog's standard message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.disclaimer), message.getText().toString());
    }

    @Test
    public void moreAppsListsEachEntryAndOpensItsStorePage() {
        click(activity.findViewById(R.id.btn_more_app));
        // The more-apps screen is built from the intent the button started, as the system would
        // build it.
        MoreAppActivity moreApps = Robolectric.buildActivity(MoreAppActivity.class, nextStarted()).setup().get();
        ListView list = moreApps.findViewById(R.id.lv_more_app);
        String[] names = moreApps.getResources().getStringArray(R.array.more_app_names);
        String[] descriptions = moreApps.getResources().getStringArray(R.array.more_app_descriptions);
        // Every row is laid out, so child i is the row for entry i of the arrays.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.description)).getText().toString());
        }

        // Tapping row 1 must open the store page for packages[1], the same index as its name.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("market://details?id=" + moreApps.getResources().getStringArray(R.array.more_app_packages)[1],
                shadowOf(moreApps).getNextStartedActivity().getDataString());
    }
}
