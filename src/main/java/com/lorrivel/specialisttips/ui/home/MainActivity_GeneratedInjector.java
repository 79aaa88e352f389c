package com.lorrivel.specialisttips.ui.home;

/**
 * Hilt calls this to inject the fields of MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
