/*
 * Makes InfoViewModel instances, each with no dependencies.
 */
package com.lorrivel.specialisttips.ui.appinfo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class InfoViewModel_AssistedFactory implements ViewModelAssistedFactory<InfoViewModel> {
  @Inject
  InfoViewModel_AssistedFactory() {
  }

  @Override
  public InfoViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and every call returns a new InfoViewModel.
    return new InfoViewModel();
  }
}
