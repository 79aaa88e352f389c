/*
 * Declares the one method that injects dependencies into a ThemeDialogFragment.
 */
package com.lorrivel.specialisttips.theme.ui;

public interface ThemeDialogFragment_GeneratedInjector {
  void injectThemeDialogFragment(
      ThemeDialogFragment themeDialogFragment);
}
