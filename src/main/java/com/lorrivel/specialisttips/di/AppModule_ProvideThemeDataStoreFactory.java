/*
 * Turns the DataStore<Preferences> from the injected provider into a ThemeDataStore through
 * AppModule.provideThemeDataStore. An instance comes from create, and each get builds its result
 * from whatever DataStore the provider yields at that moment. The static provideThemeDataStore
 * runs the module call without a factory object.
 */
package com.lorrivel.specialisttips.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.lorrivel.specialisttips.theme.data.ThemeDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThemeDataStoreFactory implements Factory<ThemeDataStore> {
  private final AppModule module;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_ProvideThemeDataStoreFactory(AppModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeDataStore get() {
    // Each call fetches the DataStore and calls the module again; any caching has to come from the
    // provider or the module.
    return provideThemeDataStore(module, dataStoreProvider.get());
  }

  public static AppModule_ProvideThemeDataStoreFactory create(AppModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideThemeDataStoreFactory(module, dataStoreProvider);
  }

  public static ThemeDataStore provideThemeDataStore(AppModule instance,
      DataStore<Preferences> dataStore) {
    // If the module returns null, this throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeDataStore(dataStore));
  }
}
