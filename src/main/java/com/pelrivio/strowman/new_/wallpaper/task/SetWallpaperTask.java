/*
 * Decodes an image file into a bitmap on a background thread and sets it as the home wallpaper,
 * the lock wallpaper, or both, then reports the outcome to a listener on the UI thread. Any
 * exception inside the chosen case sets a failure flag, and onPostExecute reads that flag to pick
 * the callback. The FLAG_LOCK target is used only from API 24 (N). On older versions LOCK sets
 * nothing yet still reports success, and HOME_AND_LOCK makes only the plain call.
 */
package com.pelrivio.strowman.new_.wallpaper.task;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import com.pelrivio.strowman.new_.wallpaper.util.LogUtil;

import java.io.File;

public class SetWallpaperTask extends AsyncTask<Void, Void, Void> {

    private final String TAG = getClass().getSimpleName();
    private WallpaperType mType;
    private Context mContext;
    private SetWallpaperListener mListener;
    private File mImage;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask orders these two
     * steps.
     */
    private boolean mFailed;

    public SetWallpaperTask(WallpaperType wallpaperType, Context context, File image, SetWallpaperListener listener) {
        mType = wallpaperType;
        mContext = context;
        mListener = listener;
        mImage = image;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        switch (mType) {
            case HOME:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mImage));
                    WallpaperManager manager = WallpaperManager.getInstance(mContext);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // A null crop hint uses the whole bitmap, true allows the wallpaper to be
                        // backed up, and FLAG_SYSTEM limits the change to the home screen.
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        // Before API 24 there is no which-flag, so the plain single-argument call
                        // is used.
                        manager.setBitmap(bitmap);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "setupBottomSheet " + e.getMessage());
                    mFailed = true;
                }
                break;
            case LOCK:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mImage));
                    WallpaperManager manager = WallpaperManager.getInstance(mContext);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "setupBottomSheet " + e.getMessage());
                    mFailed = true;
                }
                break;
            case HOME_AND_LOCK:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mImage));
                    WallpaperManager manager = WallpaperManager.getInstance(mContext);
                    // The plain call sets the system wallpaper. From N on, the second call with
                    // FLAG_LOCK sets the lock screen to the same bitmap.
                    manager.setBitmap(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "setupBottomSheet " + e.getMessage());
                    mFailed = true;
                }
                break;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (mFailed) {
            mListener.OnSetWallpaperFailed();
        } else {
            mListener.OnSetWallpaperSuccess();
        }
    }

    public enum WallpaperType {
        HOME, LOCK, HOME_AND_LOCK
    }

    public interface SetWallpaperListener {
        void OnSetWallpaperSuccess();

        void OnSetWallpaperFailed();
    }
}
