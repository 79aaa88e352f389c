/*
 * Points MainActivity's default ViewModel factory at the application's shared one, so the activity
 * and its fragments get instances from the same graph.
 */
package com.lorrivel.specialisttips.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import com.lorrivel.specialisttips.Hilt_SpecialistTipsApp;
import com.lorrivel.specialisttips.base.activitybase.BaseActivity;

/**
 * What Hilt would generate for MainActivity: its ViewModels, and those its fragments take with
 * activityViewModels(), come from the app's graph.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The cast fails unless the application extends Hilt_SpecialistTipsApp.
    return ((Hilt_SpecialistTipsApp) getApplication()).getViewModelFactory();
  }
}
