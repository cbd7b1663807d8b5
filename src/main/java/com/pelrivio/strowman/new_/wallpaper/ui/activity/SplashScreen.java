/*
 * Shows a fullscreen splash image while CopyDataTask runs, then opens MainActivity once the copy
 * succeeds and finishes itself so that back does not return here. It also initialises AdsManager
 * before the copy starts.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.ads.AdsManager;
import com.pelrivio.strowman.new_.wallpaper.task.CopyDataTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SplashScreen extends AppCompatActivity {
    @BindView(R.id.bg)
    ImageView mBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        AdsManager.getInstance(getApplicationContext()).init();
        RequestOptions options = new RequestOptions();
        // centerCrop scales the image to fill the ImageView and crops any part that falls outside
        // its aspect ratio.
        options.centerCrop();
        Glide.with(this)
                .load(R.drawable.splash_background)
                .apply(options)
                .into(mBackground);
        // MainActivity is started only from the success callback; finish removes the splash from
        // the back stack.
        new CopyDataTask(this, new CopyDataTask.CopyDataListener() {
            @Override
            public void OnCopyDataSuccessful() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }).execute();
    }

}
