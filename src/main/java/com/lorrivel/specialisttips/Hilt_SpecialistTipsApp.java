/*
 * Builds the app's object graph once, on the first call to initialize() from either onCreate or
 * getViewModelFactory, and keeps it for the life of the process. Retrofit, the API service and the
 * tips repository form one chain of singletons, each built lazily on first use. The Preferences
 * DataStore, the theme store and the theme repository form a second chain. The ViewModel factory
 * closes over these providers, so every screen gets its ViewModels from the same instances.
 */
package com.lorrivel.specialisttips;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivel.specialisttips.base.BaseApplication;
import com.lorrivel.specialisttips.data.remote.apiservice.DataApiService;
import com.lorrivel.specialisttips.data.remote.datarepository.TipsRepository;
import com.lorrivel.specialisttips.di.AppModule;
import com.lorrivel.specialisttips.di.AppModule_ProvideDataRepositoryFactory;
import com.lorrivel.specialisttips.di.AppModule_ProvideServiceFactory;
import com.lorrivel.specialisttips.di.AppModule_ProvideThemeDataStoreFactory;
import com.lorrivel.specialisttips.di.AppModule_ProvideThemeRepositoryFactory;
import com.lorrivel.specialisttips.theme.data.ThemeDataStore;
import com.lorrivel.specialisttips.theme.data.ThemeRepository;
import com.lorrivel.specialisttips.theme.ui.ThemeViewModel_AssistedFactory_Factory;
import com.lorrivel.specialisttips.ui.appinfo.InfoViewModel_AssistedFactory_Factory;
import com.lorrivel.specialisttips.ui.home.TipsViewModel_AssistedFactory_Factory;

import dagger.internal.DoubleCheck;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * What Hilt would generate for SpecialistTipsApp: the singleton graph (one instance of each
 * binding), the ViewModel factory that finds an assisted factory by the ViewModel's class name (the
 * keys of the *_HiltModule files), and the injection of SpecialistTipsApp's fields before its
 * onCreate body runs.
 */
public abstract class Hilt_SpecialistTipsApp extends BaseApplication {
  /**
   * Kept as a field, unlike the other providers, because onCreate reads it after initialize()
   * returns.
   */
  private Provider<ThemeRepository> themeRepositoryProvider;

  /**
   * Also serves as the built flag: non-null means initialize() has already run.
   */
  private ViewModelProvider.Factory viewModelFactory;

  /**
   * Synchronized and paired with the early return, so a screen asking for the factory while
   * onCreate builds the graph waits and then reuses it; without the check a second call would
   * build a second set of singletons.
   */
  private synchronized void initialize() {
    if (viewModelFactory != null) return;
    AppModule appModule = new AppModule(this);
    Provider<Retrofit> retrofit = appModule::provideRetrofit;
    // DoubleCheck calls provideRetrofit only on the first get and returns that same Retrofit
    // afterwards; the later wrappers do the same for their bindings.
    Provider<Retrofit> retrofitProvider = DoubleCheck.provider(retrofit);
    Provider<DataApiService> serviceProvider = DoubleCheck.provider(AppModule_ProvideServiceFactory.create(appModule, retrofitProvider));
    Provider<TipsRepository> tipsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideDataRepositoryFactory.create(appModule, serviceProvider));
    Provider<DataStore<Preferences>> dataStore = appModule::provideDataStore;
    // Wrapped so only one DataStore ever opens the settings file, since DataStore refuses two
    // active instances on one file.
    Provider<DataStore<Preferences>> dataStoreProvider = DoubleCheck.provider(dataStore);
    Provider<ThemeDataStore> themeDataStoreProvider = DoubleCheck.provider(AppModule_ProvideThemeDataStoreFactory.create(appModule, dataStoreProvider));
    themeRepositoryProvider = DoubleCheck.provider(AppModule_ProvideThemeRepositoryFactory.create(appModule, themeDataStoreProvider));

    Map<String, Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> factories = new HashMap<>();
    factories.put("com.lorrivel.specialisttips.ui.home.TipsViewModel", TipsViewModel_AssistedFactory_Factory.create(tipsRepositoryProvider));
    factories.put("com.lorrivel.specialisttips.theme.ui.ThemeViewModel", ThemeViewModel_AssistedFactory_Factory.create(themeRepositoryProvider));
    factories.put("com.lorrivel.specialisttips.ui.appinfo.InfoViewModel", InfoViewModel_AssistedFactory_Factory.create());
    viewModelFactory = new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        // Looked up by fully qualified class name, so a ViewModel class moved or renamed without
        // updating its key fails here.
        Provider<? extends ViewModelAssistedFactory<? extends ViewModel>> factory = factories.get(modelClass.getName());
        if (factory == null) throw new IllegalArgumentException("No assisted factory for " + modelClass.getName());
        return modelClass.cast(factory.get().create(new SavedStateHandle()));
      }
    };
  }

  /** The factory that the @AndroidEntryPoint screens hand to viewModels() / activityViewModels(). */
  public ViewModelProvider.Factory getViewModelFactory() {
    initialize();
    return viewModelFactory;
  }

  @Override
  public void onCreate() {
    initialize();
    ((SpecialistTipsApp) this).setThemeRepository(themeRepositoryProvider.get());
    super.onCreate();
  }
}
