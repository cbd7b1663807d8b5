/*
 * Feeds image files into a RecyclerView laid out by SpannableGridLayoutManager. onCreateViewHolder
 * inflates item_twoway, and onBindViewHolder hands the position to SimpleViewHolder.bind. bind
 * decodes and crops the file into a square bitmap, wires a click to OnItemEventListener and sets
 * row and column spans from the position. The list passed to the constructor is read by both
 * getItemCount and bind, so its size and order define the grid.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.helper.twoway;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.util.LogUtil;

import java.io.File;
import java.util.ArrayList;

import org.lucasr.twowayview.widget.SpannableGridLayoutManager;

public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SimpleViewHolder> {
    private final String TAG = getClass().getSimpleName();
    private final Context mContext;
    private ArrayList<File> mImages;
    private OnItemEventListener mListener;

    public LayoutAdapter(Context context, ArrayList<File> files, OnItemEventListener listener) {
        mContext = context;
        mImages = files;
        mListener = listener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_twoway, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    public interface OnItemEventListener {
        void OnItemClick(int position);
    }


    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public SimpleViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }

        public void bind(final int position) {
            LogUtil.d(TAG, "imageview_size: " + imageView.getWidth() + " " + imageView.getHeight());
            // Decodes the whole file at full size first; extractThumbnail then scales and
            // centre-crops it to 256 by 256 pixels.
            Bitmap bitmap = BitmapFactory.decodeFile(mImages.get(position).getAbsolutePath());
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 256, 256);
            imageView.setImageBitmap(bitmap);

            // The listener captures the position given at bind time and is replaced on every
            // rebind, so a recycled view reports its current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnItemClick(position);
                }
            });

            SpannableGridLayoutManager.LayoutParams lp =
                    (SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();

            int rowSpan, colSpan;

            // Every third position spans two rows, and every sixth also spans two columns.
            // Positions 0 and 6 get 2x2, position 3 gets two rows by one column, and position 4
            // gets 1x1.
            if (position % 3 == 0 || position == 0) {
                rowSpan = 2;
            } else {
                rowSpan = 1;
            }

            if (position % 6 == 0 || position == 0) {
                colSpan = 2;
            } else {
                colSpan = 1;
            }

            // Layout params are reassigned only when a span changed, so rebinding a view with the
            // same spans does not request another layout.
            if (lp.rowSpan != rowSpan || lp.colSpan != colSpan) {
                lp.rowSpan = rowSpan;
                lp.colSpan = colSpan;

                itemView.setLayoutParams(lp);
            }

        }
    }
}
