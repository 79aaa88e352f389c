/*
 * Connects MainActivity's annotated view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the other
 * accepts any root view. Each lookup uses findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or has the wrong type.
 */
package com.lorrivel.specialisttips.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.google.android.material.navigation.NavigationView;
import com.lorrivel.specialisttips.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every field is assigned in this constructor, so the activity's views are usable only after
    // the binding is created.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.rbPremiumTips = Utils.findRequiredViewAsType(source, R.id.rb_premium_tips, "field 'rbPremiumTips'", RadioButton.class);
    target.rbMoreTipsToday = Utils.findRequiredViewAsType(source, R.id.more_tips_today, "field 'rbMoreTipsToday'", RadioButton.class);
    target.rbLowOddsTips = Utils.findRequiredViewAsType(source, R.id.rb_low_odds_tips, "field 'rbLowOddsTips'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    // After this the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.rbPremiumTips = null;
    target.rbMoreTipsToday = null;
    target.rbLowOddsTips = null;
    target.radioGroup = null;
    target.toolbar = null;
  }
}
