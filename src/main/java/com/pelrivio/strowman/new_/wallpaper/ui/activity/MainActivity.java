/*
 * Runs the main screen: a fullscreen layout with a two-column staggered grid of image files, a
 * navigation drawer and a banner ad. onCreate binds the views, starts the banner and an
 * interstitial, and shows the app version. It also hides the banner while the drawer is open and
 * fills the grid from ShuffleUtil's file list. The drawer button, the more-apps button and grid
 * item taps each go through AdsManager.showInterstitialAd and act only in its onAdClosed callback,
 * while the four drawer menu items hand off directly to DrawerMenuUtil.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.ads.AdsManager;
import com.pelrivio.strowman.new_.wallpaper.ads.InterstitialAdListener;
import com.pelrivio.strowman.new_.wallpaper.ui.adapter.ImageAdapter;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.DrawerMenuUtil;
import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * These four fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call and after the bindings are cleared.
     */
    @BindView(R.id.bg)
    ImageView mBackground;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.lv_image)
    RecyclerView mListView;

    /**
     * Set to this activity in onCreate; the anonymous callbacks use it to build intents because
     * inside them this refers to the listener, not the activity.
     */
    private Context mContext;

    @OnClick(R.id.btn_navigation)
    public void openDrawerMenu() {
        // The drawer opens from onAdClosed, not directly here, so whether and when it opens
        // depends on AdsManager invoking that callback.
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });
    }

    @OnClick(R.id.btn_more_app)
    public void moreApp() {
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(mContext, MoreAppActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.menu_action_share)
    public void share() {
        DrawerMenuUtil.getInstance(this).share();
    }

    @OnClick(R.id.menu_action_rate)
    public void rate() {
        DrawerMenuUtil.getInstance(this).rate();
    }

    @OnClick(R.id.menu_action_privacy_policy)
    public void privacyPolicy() {
        DrawerMenuUtil.getInstance(this).privacyPolicy();
    }

    @OnClick(R.id.menu_action_disclaimer)
    public void disclaimer() {
        DrawerMenuUtil.getInstance(this).disclaimer(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is first laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // bind must follow setContentView so the ids exist in the view hierarchy; every field
        // access below depends on it.
        ButterKnife.bind(this);
        mContext = this;
        AdsManager.getInstance(this).showBannerAd(findViewById(R.id.publisherAdView), new AdListener());
        // An interstitial is requested at launch with an empty onAdClosed, so nothing follows when
        // it closes.
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
            @Override
            public void onAdClosed() {

            }
        });
        // Builds the version label from the string resource and versionName. For example,
        // "Version" and "1.0" give "Version 1.0". If the package lookup fails, the label keeps its
        // layout text and the error is only printed.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTvVersion.setText(getString(R.string.version) + " " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The banner is hidden once the drawer is fully open and shown again once it is fully
        // closed. Slide and state events are ignored, so the banner stays visible while the drawer
        // is only partly open.
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                PublisherAdView publisherAdView = findViewById(R.id.publisherAdView);
                publisherAdView.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                PublisherAdView publisherAdView = findViewById(R.id.publisherAdView);
                publisherAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Two columns scrolling vertically; a null item animator turns off change and insert
        // animations.
        mListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mListView.setItemAnimator(null);
        ArrayList<File> files = ShuffleUtil.getInstance(mContext).getListFiles();
        ImageAdapter adapter = new ImageAdapter(files, new ImageAdapter.OnItemEventListener() {
            @Override
            public void OnItemClick(final int position) {
                // position is final so the nested callback can read it after the ad closes;
                // ImageViewActivity receives it as EXTRA_IMAGE_POSITION.
                AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(mContext, ImageViewActivity.class);
                        intent.putExtra(Constants.EXTRA_IMAGE_POSITION, position);
                        startActivity(intent);
                    }
                });
            }
        });
        mListView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
