/*
 * Shows the shuffled wallpaper files in a spannable TwoWayView grid and opens ImageViewActivity
 * for a tapped item. onViewCreated finds the list view and takes the file list from the
 * ShuffleUtil singleton. It then installs a LayoutAdapter whose click handler first asks
 * AdsManager to show an interstitial.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.helper.twoway;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.ads.AdsManager;
import com.pelrivio.strowman.new_.wallpaper.ads.InterstitialAdListener;
import com.pelrivio.strowman.new_.wallpaper.ui.activity.ImageViewActivity;
import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;

import java.io.File;
import java.util.ArrayList;

import org.lucasr.twowayview.widget.TwoWayView;

public class LayoutFragment extends Fragment {

  private TwoWayView mRecyclerView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_spannable_grid, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRecyclerView = view.findViewById(R.id.list);
    // Fixed size tells the RecyclerView that changes to its items do not resize the view itself.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLongClickable(true);

    // The singleton returns the same shuffled list on each call, so the grid order stays the same
    // for the whole process.
    ArrayList<File> files = ShuffleUtil.getInstance(getContext()).getListFiles();

    mRecyclerView.setAdapter(new LayoutAdapter(getContext(), files, new LayoutAdapter.OnItemEventListener() {
      @Override
      public void OnItemClick(final int position) {
        AdsManager.getInstance(getContext()).showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
          @Override
          public void onAdClosed() {
            // The activity starts only inside onAdClosed, with the tapped position as an extra, so
            // opening the image depends on that callback being called.
            Intent intent = new Intent(getActivity(), ImageViewActivity.class);
            intent.putExtra(Constants.EXTRA_IMAGE_POSITION, position);
            startActivity(intent);
          }
        });
      }
    }));

  }

}
