/*
 * Maps a persisted night mode to a Theme and applies it through AppCompatDelegate. Reads are a
 * flow from the data store, with the API-level default mode as the fallback. Writes apply the mode
 * at once and persist it in a coroutine. The scope-only overload restores the stored theme.
 */
package com.lorrivel.specialisttips.theme.data

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.lorrivel.specialisttips.theme.model.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ThemeRepository(private val dataStore: ThemeDataStore) {
    fun getTheme(): Flow<Theme> {
        val defaultTheme = getDefaultTheme()
        val themes = getThemes()

        // A stored mode that matches no theme in the current list resolves to the default theme.
        return dataStore.getMode(defaultTheme.mode).map { mode ->
            themes.find { it.mode == mode } ?: defaultTheme
        }
    }

    fun setTheme(theme: Theme, coroutineScope: CoroutineScope) {
        val mode = theme.mode

        // Applied before the launch, so the change does not wait for the store write.
        AppCompatDelegate.setDefaultNightMode(mode)
        coroutineScope.launch {
            dataStore.setMode(mode)
        }
    }

    fun setTheme(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val theme = getTheme().first()
            // The launching scope's dispatcher may not be the main thread, so the mode is applied
            // on Main.
            withContext(Dispatchers.Main) {
                AppCompatDelegate.setDefaultNightMode(theme.mode)
            }
        }
    }

    private fun getDefaultTheme(): Theme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Theme.SYSTEM_DEFAULT else Theme.SET_BY_BATTERY_SAVER
    fun getThemes(): List<Theme> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM_DEFAULT) else listOf(Theme.LIGHT, Theme.DARK, Theme.SET_BY_BATTERY_SAVER)
}
