/*
 * Supplies a ViewPager with one full-page ImageView per image file; each page's view is created
 * when the pager asks for it and removed when the pager drops it. Because instantiateItem returns
 * the view itself as the page key, isViewFromObject can match pages by identity.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows each image file full screen, one page each.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private ArrayList<File> mImages;

    public ImagePagerAdapter(Context context, ArrayList<File> files) {
        mContext = context;
        mImages = files;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new ImageView is made for every page; views are not reused across positions.
        ImageView imageView = new ImageView(mContext);
        // Fills the page and crops any part of the image that overflows it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mImages.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
