/*
 * Exposes the stored theme as a flow and the list of choosable themes, and forwards changes to
 * ThemeRepository.
 */
package com.lorrivel.specialisttips.theme.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrivel.specialisttips.theme.data.ThemeRepository
import com.lorrivel.specialisttips.theme.model.Theme
import kotlinx.coroutines.flow.Flow

class ThemeViewModel(
    private val repository: ThemeRepository
) : ViewModel() {
    val theme: Flow<Theme> = repository.getTheme()
    
    /**
     * Re-read from the repository on every access rather than cached.
     */
    val themes: List<Theme>
        get() = repository.getThemes()
    
    fun setTheme(theme: Theme) {
        repository.setTheme(theme, viewModelScope)
    }
}
