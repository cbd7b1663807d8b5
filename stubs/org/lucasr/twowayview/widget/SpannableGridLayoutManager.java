// Stand-in for TwoWayView's SpannableGridLayoutManager, which no registry serves: it hands the layout
// on to recyclerview's GridLayoutManager, one cell an item; rowSpan and colSpan are kept on the
// item's LayoutParams, which are not used to lay out.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpannableGridLayoutManager extends GridLayoutManager {

    private static final int COLUMNS = 3;

    public SpannableGridLayoutManager(Context context) {
        super(context, COLUMNS);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public int rowSpan = 1;
        public int colSpan = 1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
