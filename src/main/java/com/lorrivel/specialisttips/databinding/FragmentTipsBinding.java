// Generated-style view binding for layout/fragment_tips.
package com.lorrivel.specialisttips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.lorrivel.specialisttips.R;

public final class FragmentTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Binding of the included app bar, made from the view under R.id.appBar once all four views are
   * found.
   */
  public final AppBarBinding appBar;

  public final RecyclerView mRecyclerView;

  public final MultipleStatusView multipleStatusView;

  public final SwipeRefreshLayout refreshingLayout;

  /**
   * Private, so a binding exists only once bind has found every required view.
   */
  private FragmentTipsBinding(LinearLayout rootView, AppBarBinding appBar, RecyclerView mRecyclerView,
      MultipleStatusView multipleStatusView, SwipeRefreshLayout refreshingLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mRecyclerView = mRecyclerView;
    this.multipleStatusView = multipleStatusView;
    this.refreshingLayout = refreshingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added separately so bind
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTipsBinding bind(View rootView) {
    // Lookups run in the order appBar, mRecyclerView, multipleStatusView, refreshingLayout, and id
    // is updated before each one; if only refreshingLayout is missing, id ends as
    // R.id.refreshingLayout and the message names it.
    int id = R.id.appBar;
    View appBar = rootView.findViewById(id);
    if (appBar != null) {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView != null) {
        id = R.id.multipleStatusView;
        MultipleStatusView multipleStatusView = rootView.findViewById(id);
        if (multipleStatusView != null) {
          id = R.id.refreshingLayout;
          SwipeRefreshLayout refreshingLayout = rootView.findViewById(id);
          if (refreshingLayout != null) {
            // A root that is not a LinearLayout fails at this cast, and a missing toolbar fails
            // inside AppBarBinding.bind.
            return new FragmentTipsBinding((LinearLayout) rootView, AppBarBinding.bind(appBar), mRecyclerView,
                multipleStatusView, refreshingLayout);
          }
        }
      }
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
