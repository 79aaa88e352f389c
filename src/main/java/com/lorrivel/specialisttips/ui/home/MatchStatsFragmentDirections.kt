/*
 * Gives this screen the theme navigation action by forwarding to the graph-wide directions. The
 * private constructor leaves only the companion usable.
 */
package com.lorrivel.specialisttips.ui.home

import androidx.navigation.NavDirections
import com.lorrivel.specialisttips.HomeNavGraphDirections
import com.lorrivel.specialisttips.theme.model.Theme

class MatchStatsFragmentDirections private constructor() {
  companion object {
    public fun infoToTheme(theme: Theme): NavDirections = HomeNavGraphDirections.infoToTheme(theme)
  }
}
