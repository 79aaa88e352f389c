/*
 * Adds InfoViewModel_AssistedFactory to the string-keyed map of ViewModelAssistedFactory entries.
 */
package com.lorrivel.specialisttips.ui.appinfo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface InfoViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.lorrivel.specialisttips.ui.appinfo.InfoViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(InfoViewModel_AssistedFactory factory);
}
