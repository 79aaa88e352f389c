/*
 * Creates a ThemeViewModel on demand from a held ThemeRepository provider. It fills the
 * ViewModelAssistedFactory contract, which passes a SavedStateHandle to create.
 */
package com.lorrivel.specialisttips.theme.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.lorrivel.specialisttips.theme.data.ThemeRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ThemeViewModel_AssistedFactory implements ViewModelAssistedFactory<ThemeViewModel> {
    private final Provider<ThemeRepository> repository;

    @Inject
    ThemeViewModel_AssistedFactory(Provider<ThemeRepository> repository) {
        this.repository = repository;
    }

    @Override
    public ThemeViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is unused; the repository is fetched at creation time, and each
        // call returns a new view model.
        return new ThemeViewModel(repository.get());
    }
}
