package com.lorrivel.specialisttips.theme.model

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.lorrivel.specialisttips.R

/**
 * Represents the different theme options available
 *
 * @param mode - AppCompatDelegate night mode
 * @param titleResId - Theme option string
 */
enum class Theme(val mode: Int, @StringRes val titleResId: Int) {
    /**
     * Each mode is an AppCompatDelegate night-mode constant; titleResId is resolved with getString
     * to label the option in the theme dialog.
     */
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.string.light),
    DARK(AppCompatDelegate.MODE_NIGHT_YES, R.string.dark),
    SET_BY_BATTERY_SAVER(
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
        R.string.set_by_battery_saver
    ),
    SYSTEM_DEFAULT(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        R.string.system_default
    ),
}
