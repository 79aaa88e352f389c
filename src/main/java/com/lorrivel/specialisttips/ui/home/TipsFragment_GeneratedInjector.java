/*
 * Declares the one method that injects dependencies into a TipsFragment.
 */
package com.lorrivel.specialisttips.ui.home;

public interface TipsFragment_GeneratedInjector {
  void injectTipsFragment(TipsFragment tipsFragment);
}
