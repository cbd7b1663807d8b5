/*
 * Shows one tile per image file in a RecyclerView, loading each file into the tile's ImageView
 * with Glide, and passes the tapped tile's adapter position to the listener. The list is kept by
 * reference, so the item count and each bind read the caller's list as it stands at that moment.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelrivio.strowman.new_.wallpaper.R;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.SimpleViewHolder> {
    private ArrayList<File> mImages;
    private OnItemEventListener mListener;

    public ImageAdapter(ArrayList<File> files, OnItemEventListener listener) {
        mImages = files;
        mListener = listener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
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

    /**
     * Receives an index into the same list the adapter shows.
     */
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
            Glide.with(imageView).load(mImages.get(position)).into(imageView);
            // This listener is set again on each bind, so a recycled holder reports the position
            // it was last bound to, fixed at the time bind ran.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnItemClick(position);
                }
            });
        }
    }
}
