/*
 * Makes the dialog's default ViewModel factory the application's shared one.
 */
package com.lorrivel.specialisttips.theme.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivel.specialisttips.Hilt_SpecialistTipsApp;

/**
 * What Hilt would generate for ThemeDialogFragment: its ViewModels come from the app's graph.
 */
public abstract class Hilt_ThemeDialogFragment extends DialogFragment {
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Needs an attached activity, since requireActivity throws otherwise, and an application that
    // extends Hilt_SpecialistTipsApp for the cast.
    return ((Hilt_SpecialistTipsApp) requireActivity().getApplication()).getViewModelFactory();
  }
}
