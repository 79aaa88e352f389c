/*
 * Shows a single-choice dialog of the themes held by the activity-scoped ThemeViewModel, with the
 * theme from the navigation arguments checked; tapping an entry passes that theme to the view
 * model and closes the dialog.
 */
package com.lorrivel.specialisttips.theme.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.theme.model.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemeDialogFragment : Hilt_ThemeDialogFragment() {
    
    private val args by navArgs<ThemeDialogFragmentArgs>()
    
    private val theme by lazy { args.theme }
    
    private val themeViewModel: ThemeViewModel by activityViewModels()
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themes = themeViewModel.themes
        // Titles keep the order of themes, so the tapped index maps straight back to a theme.
        val items = themes
            .map { theme -> getString(theme.titleResId) }
        // If the passed theme is not in the list this is -1, which leaves no item checked.
        val selectedItem = themes.indexOf(theme)
        
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_theme)
            .setSingleChoiceItems(items.toTypedArray(), selectedItem) { _, which ->
                val newTheme = themes[which]
                themeViewModel.setTheme(newTheme)
                dismiss()
            }.create()
    }
}
