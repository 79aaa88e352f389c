/*
 * Produces the DataApiService by passing a Retrofit instance from the injected provider to
 * AppModule.provideService. Callers get an instance through create and then call get. The static
 * provideService performs the same call when the module and Retrofit are already at hand.
 */
package com.lorrivel.specialisttips.di;

import com.lorrivel.specialisttips.data.remote.apiservice.DataApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideServiceFactory implements Factory<DataApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataApiService get() {
    // Retrofit is fetched on every get, so repeated calls reuse one Retrofit only if the provider
    // does.
    return provideService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static DataApiService provideService(AppModule instance, Retrofit retrofit) {
    // A null service from the module throws at this point rather than later at a call site.
    return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
  }
}
