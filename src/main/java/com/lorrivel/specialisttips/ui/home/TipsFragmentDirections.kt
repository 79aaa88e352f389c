/*
 * Lets the tips screen reach the theme screen by forwarding to the shared graph-level directions.
 * The class has no public constructor.
 */
package com.lorrivel.specialisttips.ui.home

import androidx.navigation.NavDirections
import com.lorrivel.specialisttips.HomeNavGraphDirections
import com.lorrivel.specialisttips.theme.model.Theme

class TipsFragmentDirections private constructor() {
  companion object {
    public fun infoToTheme(theme: Theme): NavDirections = HomeNavGraphDirections.infoToTheme(theme)
  }
}
