/*
 * Full-screen pager over the shuffled image files, starting at the position passed in the intent,
 * with actions to save the current image to external storage or set it as wallpaper. mImage holds
 * the image both actions use. It starts at the intent position and, on a page change, is updated
 * only once the interstitial request for that change finishes. Setting a wallpaper runs
 * SetWallpaperTask, and saving first checks the storage permission through EasyPermissions. Both
 * actions hide the feature bar and show a non-cancelable progress dialog until their task reports
 * back. Interstitial requests follow opening the screen, each page change, each successful
 * wallpaper set and each save attempt.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.ads.AdsManager;
import com.pelrivio.strowman.new_.wallpaper.ads.InterstitialAdListener;
import com.pelrivio.strowman.new_.wallpaper.task.SetWallpaperTask;
import com.pelrivio.strowman.new_.wallpaper.ui.adapter.ImagePagerAdapter;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.FileUtil;
import com.pelrivio.strowman.new_.wallpaper.util.LogUtil;
import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;
import com.google.android.gms.ads.AdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageViewActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private final String TAG = getClass().getSimpleName();
    /**
     * Request code for the storage permission request. The grant callback does not check it, so
     * any grant leads to saveImage.
     */
    private final int WRITE_EXTERNAL_STORAGE_PERM = 123;
    private LinearLayout mWallpaperBottomSheet;
    private LinearLayout mHomeScreen;
    private LinearLayout mLockScreen;
    private LinearLayout mHomeAndLock;
    private LinearLayout mFeaturebar;
    private ViewPager mPager;
    private Context mContext;
    private ArrayList<File> mImages;
    private ImageView mBtnBack;
    private ImageView mBtnDownload;
    private ImageView mBtnSetWallpaper;
    /**
     * Target of save and set-wallpaper. It follows the pager only through the interstitial close
     * callback in onPageSelected.
     */
    private File mImage;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        mContext = this;
        // ADS
        AdsManager.getInstance(this).showBannerAd(findViewById(R.id.publisherAdView), new AdListener());
        // Nothing waits on this request, so the close callback does nothing.
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        mPager = findViewById(R.id.pager);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnDownload = findViewById(R.id.btn_download);
        mBtnSetWallpaper = findViewById(R.id.btn_set_wallpaper);
        mWallpaperBottomSheet = findViewById(R.id.wallpaper_bottom_sheet);
        mHomeScreen = findViewById(R.id.wallpaper_home_screen);
        mLockScreen = findViewById(R.id.wallpaper_lock_screen);
        mHomeAndLock = findViewById(R.id.wallpaper_lock_and_home_screen);
        mFeaturebar = findViewById(R.id.feature_bar);
        mProgressDialog = new ProgressDialog(this);
        setupBottomSheet();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requirePermissionsToSaveImage();
            }
        });
        mBtnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 24 the lock-screen options cannot be applied, so the home wallpaper is
                // set directly instead of opening the sheet.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    setWallpaper(SetWallpaperTask.WallpaperType.HOME);
                } else {
                    mWallpaperBottomSheet.setVisibility(View.VISIBLE);
                }
            }
        });
        // ADS
        AdsManager.getInstance(this).showBannerAd(findViewById(R.id.publisherAdView), new AdListener());

        // Defaults to index 0 when the extra is missing; a position outside the list makes get
        // throw.
        int position = getIntent().getIntExtra(Constants.EXTRA_IMAGE_POSITION, 0);
        // The same list feeds the adapter below, so pager positions index directly into mImages.
        mImages = ShuffleUtil.getInstance(mContext).getListFiles();
        mImage = mImages.get(position);
        mPager.setAdapter(new ImagePagerAdapter(this, mImages));
        mPager.setCurrentItem(position);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // mImage changes only inside the close callback. The new page becomes the action
                // target once the interstitial has been shown and closed, or at once when the ad
                // is skipped.
                AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                        mImage = mImages.get(position);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupBottomSheet() {
        mHomeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWallpaperBottomSheet.setVisibility(View.GONE);
                setWallpaper(SetWallpaperTask.WallpaperType.HOME);
            }
        });
        mLockScreen.setOnClickListener(new View.OnClickListener() {
            // The sheet that holds this option is opened only from API 24 on, matching this
            // annotation.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                mWallpaperBottomSheet.setVisibility(View.GONE);
                setWallpaper(SetWallpaperTask.WallpaperType.LOCK);
            }
        });
        mHomeAndLock.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                mWallpaperBottomSheet.setVisibility(View.GONE);
                setWallpaper(SetWallpaperTask.WallpaperType.HOME_AND_LOCK);
            }
        });
    }

    /**
     * Uses mImage as it stands at the call. Success re-enables the buttons' clicks, brings back
     * the feature bar, dismisses the dialog and then requests an interstitial. Failure only
     * restores the bar and dismisses the dialog.
     */
    private void setWallpaper(SetWallpaperTask.WallpaperType type) {
        mFeaturebar.setVisibility(View.GONE);
        showLoading(getString(R.string.waiting));
        new SetWallpaperTask(type, mContext, mImage, new SetWallpaperTask.SetWallpaperListener() {
            @Override
            public void OnSetWallpaperSuccess() {
                mBtnSetWallpaper.setClickable(true);
                mBtnDownload.setClickable(true);
                Toast.makeText(mContext, getResources().getString(R.string.set_wallpaper_success), Toast.LENGTH_LONG).show();
                mFeaturebar.setVisibility(View.VISIBLE);
                hideLoading();
                AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                    }
                });
            }

            @Override
            public void OnSetWallpaperFailed() {
                Toast.makeText(mContext, getResources().getString(R.string.set_wallpaper_failed), Toast.LENGTH_LONG).show();
                mFeaturebar.setVisibility(View.VISIBLE);
                hideLoading();
            }
        }).execute();
    }

    /**
     * save current image
     */
    private void requirePermissionsToSaveImage() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permission already held the save starts at once. Otherwise EasyPermissions
        // asks, and onPermissionsGranted starts the save later, while a denial only logs.
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.i(TAG, "has permission");
            saveImage();
        } else {
            LogUtil.i(TAG, "request permisison");
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), WRITE_EXTERNAL_STORAGE_PERM, perms);
        }

    }

    private void saveImage() {
        mFeaturebar.setVisibility(View.GONE);
        showLoading(getString(R.string.saving));
        // The background save starts 500 ms after the dialog is shown. The Handler posts to the
        // thread that created it, here the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        String imagePath = null;
                        try {
                            // A thrown exception leaves imagePath null, so the result is false.
                            // Otherwise the returned path decides success.
                            imagePath = FileUtil.getInstance(mContext).saveImageToExternal(mImage);
                            // The media scan broadcast makes the saved file visible to gallery
                            // apps. A failure here is only logged; the image counts as saved.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
                        } catch (Exception e) {
                            LogUtil.e(TAG, e.getMessage());
                        }
                        return imagePath != null;
                    }

                    @Override
                    protected void onPostExecute(Boolean saved) {
                        super.onPostExecute(saved);
                        hideLoading();
                        Toast.makeText(mContext, getResources().getString(saved ? R.string.save_success : R.string.save_failed), Toast.LENGTH_LONG).show();
                        mFeaturebar.setVisibility(View.VISIBLE);
                        // The interstitial request follows every save attempt, whether it
                        // succeeded or failed.
                        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }
                }.execute();
            }
        }, 500);
    }

    /**
     * The dialog is non-cancelable, so back presses do not dismiss it. In this class it closes
     * only through hideLoading from a task callback.
     */
    protected void showLoading(@NonNull String loadingText) {
        if (mProgressDialog != null) {
            LogUtil.i(TAG, "showLoading");
            mProgressDialog.setMessage(loadingText);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    protected void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtil.i(TAG, "permision granted");
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtil.i(TAG, "permision denied");

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open wallpaper sheet; only when the sheet is hidden does back leave
        // the screen.
        if (mWallpaperBottomSheet.getVisibility() == View.VISIBLE) {
            mWallpaperBottomSheet.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
