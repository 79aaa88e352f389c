/*
 * Adds TipsViewModel_AssistedFactory to the string-keyed map of ViewModelAssistedFactory entries.
 */
package com.lorrivel.specialisttips.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TipsViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.lorrivel.specialisttips.ui.home.TipsViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(TipsViewModel_AssistedFactory factory);
}
