/*
 * Hosts LayoutFragment in a bare FragmentActivity and checks its spanned grid. The checks are one
 * tile per unpacked wallpaper, the row and column spans of the first four tiles, and that tapping
 * a tile opens ImageViewActivity at that tile's position.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.helper.twoway;

import static com.pelrivio.strowman.new_.wallpaper.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.TestSupport;
import com.pelrivio.strowman.new_.wallpaper.ui.activity.ImageViewActivity;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;

@RunWith(RobolectricTestRunner.class)
public class LayoutFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.unpack();
    }

    @Test
    public void showsEveryWallpaperWithItsSpansAndOpensTheTappedOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the idle and the
        // lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LayoutFragment()).commitNow();
        TestSupport.idle();
        TwoWayView list = host.findViewById(R.id.list);
        List<File> images = ShuffleUtil.getInstance(host).getListFiles();
        assertEquals(images.size(), list.getChildCount());
        // the tiles index the same shuffled list that ImageViewActivity opens a position of
        assertSame(images, ReflectionHelpers.getField(list.getAdapter(), "mImages"));
        // Expected {rowSpan, colSpan} per position: tile 0 covers two rows and two columns, tiles
        // 1 and 2 one cell each, and tile 3 two rows by one column.
        int[][] spans = {{2, 2}, {1, 1}, {1, 1}, {2, 1}};
        for (int i = 0; i < spans.length; i++) {
            // Each tile's root view is the ImageView, and its layout params carry the spans.
            ImageView tile = (ImageView) list.findViewHolderForAdapterPosition(i).itemView;
            SpannableGridLayoutManager.LayoutParams params = (SpannableGridLayoutManager.LayoutParams) tile.getLayoutParams();
            assertEquals(spans[i][0], params.rowSpan);
            assertEquals(spans[i][1], params.colSpan);
        }

        click(list.findViewHolderForAdapterPosition(3).itemView);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
        // Position 3 reaches the viewer unchanged, indexing the same list the tiles were built
        // from.
        assertEquals(3, intent.getIntExtra(Constants.EXTRA_IMAGE_POSITION, -1));
    }
}
