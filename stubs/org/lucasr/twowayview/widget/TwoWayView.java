// Stand-in for TwoWayView's RecyclerView widget, which no registry serves (only its old ListView
// one is): a RecyclerView made from XML that lays its items out with a SpannableGridLayoutManager.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new SpannableGridLayoutManager(context));
    }
}
