/*
 * Wires MainActivity's views and click handlers to the activity. bind looks up each required view
 * by id in the source. It casts four of them into the activity's fields and attaches debounced
 * click listeners to six more, which call back into the activity. The returned InnerUnbinder keeps
 * the six clicked views so that unbind can detach their listeners and null the four fields. It can
 * be unbound once, after which it drops its target reference.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrivio.strowman.new_.wallpaper.R;

public class MainActivity$$ViewBinder<T extends com.pelrivio.strowman.new_.wallpaper.ui.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each click view can be stored on it as soon as it
    // is found; createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the member in that error, so it must match the field or method it belongs to.
    view = finder.findRequiredView(source, R.id.bg, "field 'mBackground'");
    // castView converts the found view to the type of the field it is assigned to, here ImageView.
    target.mBackground = finder.castView(view, R.id.bg, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.lv_image, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_image, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_navigation, "method 'openDrawerMenu'");
    // Stored on the unbinder, since the activity has no field for this view, so that unbind can
    // remove its listener later.
    unbinder.btnNavigation = view;
    // DebouncingOnClickListener runs doClick once for a burst of rapid clicks, so a quick double
    // tap calls openDrawerMenu a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawerMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more_app, "method 'moreApp'");
    unbinder.btnMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreApp();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_share, "method 'share'");
    unbinder.menuActionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_rate, "method 'rate'");
    unbinder.menuActionRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rate();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_privacy_policy, "method 'privacyPolicy'");
    unbinder.menuActionPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_disclaimer, "method 'disclaimer'");
    unbinder.menuActionDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disclaimer();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the six click views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.pelrivio.strowman.new_.wallpaper.ui.activity.MainActivity> implements Unbinder {
    private T target;

    View btnNavigation;

    View btnMoreApp;

    View menuActionShare;

    View menuActionRate;

    View menuActionPrivacyPolicy;

    View menuActionDisclaimer;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind ends here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four bound fields and clears each click listener; every one of the six views must
     * have been stored by bind, or the matching setOnClickListener call would throw.
     */
    protected void unbind(T target) {
      target.mBackground = null;
      target.mDrawer = null;
      target.mTvVersion = null;
      target.mListView = null;

      btnNavigation.setOnClickListener(null);

      btnMoreApp.setOnClickListener(null);

      menuActionShare.setOnClickListener(null);

      menuActionRate.setOnClickListener(null);

      menuActionPrivacyPolicy.setOnClickListener(null);

      menuActionDisclaimer.setOnClickListener(null);
    }
  }
}
