/*
 * Adds ThemeViewModel_AssistedFactory to a map of ViewModelAssistedFactory entries, keyed by a
 * string.
 */
package com.lorrivel.specialisttips.theme.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ThemeViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.lorrivel.specialisttips.theme.ui.ThemeViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(ThemeViewModel_AssistedFactory factory);
}
