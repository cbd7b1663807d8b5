/*
 * Binds SplashScreen's ImageView field from id bg and returns an unbinder that nulls that field.
 * Calling unbind a second time throws IllegalStateException because the first call cleared the
 * target.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrivio.strowman.new_.wallpaper.R;

public class SplashScreen$$ViewBinder<T extends com.pelrivio.strowman.new_.wallpaper.ui.activity.SplashScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The binding fails here if the layout lacks an R.id.bg view.
    view = finder.findRequiredView(source, R.id.bg, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.bg, "field 'mBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pelrivio.strowman.new_.wallpaper.ui.activity.SplashScreen> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBackground = null;
    }
  }
}
