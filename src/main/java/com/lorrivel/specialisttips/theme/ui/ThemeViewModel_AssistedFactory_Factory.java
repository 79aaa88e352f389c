/*
 * Supplies ThemeViewModel_AssistedFactory instances. It keeps a ThemeRepository provider, and
 * create or newInstance wrap it in a new factory.
 */
package com.lorrivel.specialisttips.theme.ui;

import com.lorrivel.specialisttips.theme.data.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModel_AssistedFactory_Factory implements Factory<ThemeViewModel_AssistedFactory> {
  private final Provider<ThemeRepository> repositoryProvider;

  public ThemeViewModel_AssistedFactory_Factory(Provider<ThemeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThemeViewModel_AssistedFactory get() {
    // The provider itself, not a repository, is passed on. No repository is resolved until
    // ThemeViewModel_AssistedFactory.create runs, and each get returns a new factory object.
    return newInstance(repositoryProvider);
  }

  public static ThemeViewModel_AssistedFactory_Factory create(
      Provider<ThemeRepository> repositoryProvider) {
    return new ThemeViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ThemeViewModel_AssistedFactory newInstance(
      Provider<ThemeRepository> repositoryProvider) {
    return new ThemeViewModel_AssistedFactory(repositoryProvider);
  }
}
