/*
 * Holds the application context and builds each dependency from the one before it. One chain runs
 * from Retrofit to the API service to the tips repository; the other runs from the DataStore to
 * the theme store to the theme repository.
 */
package com.lorrivel.specialisttips.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.lorrivel.specialisttips.data.remote.apiservice.DataApiService
import com.lorrivel.specialisttips.data.remote.apiservice.RetrofitClient
import com.lorrivel.specialisttips.data.remote.datarepository.TipsRepository
import com.lorrivel.specialisttips.theme.data.ThemeDataStore
import com.lorrivel.specialisttips.theme.data.ThemeRepository
import retrofit2.Retrofit

/**
 * The app's bindings, called by the AppModule_*Factory classes; the graph in
 * Hilt_SpecialistTipsApp keeps one instance of each.
 */
class AppModule(private val context: Context) {
    fun provideRetrofit(): Retrofit = RetrofitClient.getRetrofit()

    /**
     * Retrofit builds the DataApiService implementation from the interface's annotations.
     */
    fun provideService(retrofit: Retrofit): DataApiService = retrofit.create(DataApiService::class.java)

    fun provideDataRepository(dataApiService: DataApiService) = TipsRepository(dataApiService)

    /**
     * The lambda names the file settings in the app's DataStore directory and runs only when the
     * DataStore first touches that file; calling this twice would open a second DataStore on the
     * same file.
     */
    fun provideDataStore(): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    fun provideThemeDataStore(dataStore: DataStore<Preferences>) = ThemeDataStore(dataStore)

    fun provideThemeRepository(themeDataStore: ThemeDataStore) = ThemeRepository(themeDataStore)
}
