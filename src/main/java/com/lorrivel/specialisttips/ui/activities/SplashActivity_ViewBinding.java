/*
 * Connects SplashActivity's version text and loading indicator by id, taking them from the
 * window's decor view or from a given root, and nulls both on unbind.
 */
package com.lorrivel.specialisttips.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrivel.specialisttips.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_splash_version, "field 'versionTv'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.avi_loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.loadingView = null;
  }
}
