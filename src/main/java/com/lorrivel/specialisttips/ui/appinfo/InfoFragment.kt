/*
 * The version name goes from the package manager into InfoViewModel and back to the screen through
 * LiveData. The theme comes from the flow of the activity-scoped ThemeViewModel.
 */
package com.lorrivel.specialisttips.ui.appinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.lorrivel.specialisttips.HomeNavGraphDirections
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.theme.ui.ThemeDialogFragment
import com.lorrivel.specialisttips.theme.ui.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's version and the current theme; a tap opens the theme dialog on the current theme.
 */
@AndroidEntryPoint
class InfoFragment : Fragment() {
    private val infoViewModel: InfoViewModel by viewModels()
    /**
     * Activity scoped, so this fragment shares MainActivity's ThemeViewModel rather than owning
     * its own.
     */
    private val themeViewModel: ThemeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val versionTv = view.findViewById<TextView>(R.id.versionTv)
        val themeTv = view.findViewById<TextView>(R.id.themeTv)
        infoViewModel.version.observe(viewLifecycleOwner) { versionTv.text = getString(R.string.version) + ": " + it }
        // The installed versionName, for example 1.0.5, becomes the text Version: 1.0.5.
        infoViewModel.setVersion(requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName)
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        themeViewModel.theme.asLiveData().observe(viewLifecycleOwner) { theme ->
            themeTv.text = getString(R.string.theme) + ": " + getString(theme.titleResId)
            // The listener is replaced on every emission, so the dialog's arguments always carry
            // the latest theme shown.
            themeTv.setOnClickListener {
                // Shown through childFragmentManager under the tag theme, with the current theme
                // in the navigation arguments.
                ThemeDialogFragment().apply { arguments = HomeNavGraphDirections.infoToTheme(theme).arguments }
                    .show(childFragmentManager, "theme")
            }
        }
    }
}
