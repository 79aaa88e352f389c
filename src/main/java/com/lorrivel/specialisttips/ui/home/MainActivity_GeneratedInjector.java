/*
 * Declares the method that injects dependencies into MainActivity, which it imports from the
 * ui.activities package.
 */
package com.lorrivel.specialisttips.ui.home;

import com.lorrivel.specialisttips.ui.activities.MainActivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
