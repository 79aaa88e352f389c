/*
 * Opens the host activity's drawer from the start edge. The activity must contain a DrawerLayout
 * with id drawerLayout.
 */
package com.lorrivel.specialisttips.utils

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.lorrivel.specialisttips.R

fun Fragment.openDrawer() = requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(
    GravityCompat.START)
