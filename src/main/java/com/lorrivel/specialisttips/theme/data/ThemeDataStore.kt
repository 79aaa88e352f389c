/*
 * Reads and writes one int night mode under the theme_mode key.
 */
package com.lorrivel.specialisttips.theme.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The chosen AppCompatDelegate night mode, kept in the app's Preferences DataStore.
 */
class ThemeDataStore(private val dataStore: DataStore<Preferences>) {
    /**
     * Emits the stored mode, or the given default while none is stored, and emits again after each
     * change; on a fresh install, getMode(x) emits x.
     */
    fun getMode(default: Int): Flow<Int> = dataStore.data.map { it[MODE] ?: default }

    suspend fun setMode(mode: Int) {
        dataStore.edit { it[MODE] = mode }
    }

    private companion object {
        val MODE = intPreferencesKey("theme_mode")
    }
}
