/*
 * Builds a TipsRepository by taking a DataApiService from the injected provider and handing it to
 * AppModule.provideDataRepository. Callers obtain an instance through create and call get whenever
 * a repository is needed. The static provideDataRepository runs the same step without a factory
 * instance, so module and service can be passed in directly.
 */
package com.lorrivel.specialisttips.di;

import com.lorrivel.specialisttips.data.remote.apiservice.DataApiService;
import com.lorrivel.specialisttips.data.remote.datarepository.TipsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataRepositoryFactory implements Factory<TipsRepository> {
  private final AppModule module;

  private final Provider<DataApiService> dataApiServiceProvider;

  public AppModule_ProvideDataRepositoryFactory(AppModule module,
      Provider<DataApiService> dataApiServiceProvider) {
    this.module = module;
    this.dataApiServiceProvider = dataApiServiceProvider;
  }

  @Override
  public TipsRepository get() {
    // Each get asks the provider again, so whether repositories share one service depends on the
    // provider passed to create.
    return provideDataRepository(module, dataApiServiceProvider.get());
  }

  public static AppModule_ProvideDataRepositoryFactory create(AppModule module,
      Provider<DataApiService> dataApiServiceProvider) {
    return new AppModule_ProvideDataRepositoryFactory(module, dataApiServiceProvider);
  }

  public static TipsRepository provideDataRepository(AppModule instance,
      DataApiService dataApiService) {
    // A null return from the module method throws here, which stops a missing repository from
    // reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDataRepository(dataApiService));
  }
}
