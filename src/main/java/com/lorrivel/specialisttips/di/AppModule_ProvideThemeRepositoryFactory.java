/*
 * Creates a ThemeRepository by fetching a ThemeDataStore and passing it to
 * AppModule.provideThemeRepository. ThemeDataStore is the type that
 * AppModule_ProvideThemeDataStoreFactory produces. Callers get an instance through create, call
 * get per request, or use the static provideThemeRepository directly.
 */
package com.lorrivel.specialisttips.di;

import com.lorrivel.specialisttips.theme.data.ThemeDataStore;
import com.lorrivel.specialisttips.theme.data.ThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThemeRepositoryFactory implements Factory<ThemeRepository> {
  private final AppModule module;

  private final Provider<ThemeDataStore> dataStoreProvider;

  public AppModule_ProvideThemeRepositoryFactory(AppModule module,
      Provider<ThemeDataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeRepository get() {
    // The data store is resolved anew on each get.
    return provideThemeRepository(module, dataStoreProvider.get());
  }

  public static AppModule_ProvideThemeRepositoryFactory create(AppModule module,
      Provider<ThemeDataStore> dataStoreProvider) {
    return new AppModule_ProvideThemeRepositoryFactory(module, dataStoreProvider);
  }

  public static ThemeRepository provideThemeRepository(AppModule instance,
      ThemeDataStore dataStore) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeRepository(dataStore));
  }
}
