/*
 * Declares the one method that injects dependencies into an InfoFragment.
 */
package com.lorrivel.specialisttips.ui.appinfo;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
