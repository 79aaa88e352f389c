/*
 * Creates a TipsViewModel on demand from a held TipsRepository provider, to fit the
 * ViewModelAssistedFactory contract.
 */
package com.lorrivel.specialisttips.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.lorrivel.specialisttips.data.remote.datarepository.TipsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TipsViewModel_AssistedFactory implements ViewModelAssistedFactory<TipsViewModel> {
  private final Provider<TipsRepository> tipsRepository;

  @Inject
  TipsViewModel_AssistedFactory(Provider<TipsRepository> tipsRepository) {
    this.tipsRepository = tipsRepository;
  }

  @Override
  public TipsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle goes unused; the repository is resolved only at this point, and each
    // call returns a new view model.
    return new TipsViewModel(tipsRepository.get());
  }
}
