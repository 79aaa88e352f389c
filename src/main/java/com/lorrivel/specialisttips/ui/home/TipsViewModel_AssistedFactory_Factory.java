/*
 * Supplies TipsViewModel_AssistedFactory instances. The TipsRepository provider it keeps is
 * handed, unresolved, to each factory it creates.
 */
package com.lorrivel.specialisttips.ui.home;

import com.lorrivel.specialisttips.data.remote.datarepository.TipsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipsViewModel_AssistedFactory_Factory implements Factory<TipsViewModel_AssistedFactory> {
  private final Provider<TipsRepository> tipsRepositoryProvider;

  public TipsViewModel_AssistedFactory_Factory(Provider<TipsRepository> tipsRepositoryProvider) {
    this.tipsRepositoryProvider = tipsRepositoryProvider;
  }

  @Override
  public TipsViewModel_AssistedFactory get() {
    // Passing the provider rather than its value defers fetching the repository, and with it the
    // DataApiService behind it, until a TipsViewModel is actually created.
    return newInstance(tipsRepositoryProvider);
  }

  public static TipsViewModel_AssistedFactory_Factory create(
      Provider<TipsRepository> tipsRepositoryProvider) {
    return new TipsViewModel_AssistedFactory_Factory(tipsRepositoryProvider);
  }

  public static TipsViewModel_AssistedFactory newInstance(
      Provider<TipsRepository> tipsRepositoryProvider) {
    return new TipsViewModel_AssistedFactory(tipsRepositoryProvider);
  }
}
