/*
 * Gives MatchStatsFragment the application's shared ViewModel factory.
 */
package com.lorrivel.specialisttips.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivel.specialisttips.Hilt_SpecialistTipsApp;

/**
 * What Hilt would generate for MatchStatsFragment: its ViewModels come from the app's graph.
 */
public abstract class Hilt_MatchStatsFragment extends Fragment {
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // requireActivity throws if the fragment is not attached, and the cast needs the app's own
    // application class.
    return ((Hilt_SpecialistTipsApp) requireActivity().getApplication()).getViewModelFactory();
  }
}
