// Generated-style view binding for layout/app_bar.
package com.lorrivel.specialisttips.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorrivel.specialisttips.R;

public final class AppBarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, since the layout's root is itself the AppBarLayout.
   */
  public final AppBarLayout appBarLayout;

  public final MaterialToolbar toolbar;

  private AppBarBinding(AppBarLayout rootView, AppBarLayout appBarLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static AppBarBinding bind(View rootView) {
    // A root that is not an AppBarLayout fails here, at the cast.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    // If no toolbar is found under the root, bind throws a NullPointerException naming the
    // toolbar's resource rather than returning a half-built binding.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    return new AppBarBinding(appBarLayout, appBarLayout, toolbar);
  }
}
