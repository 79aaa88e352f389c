/*
 * Opens a URL in a Custom Tab with a white toolbar in the default scheme and a dark grey toolbar
 * in the dark scheme. The caller's colorScheme decides which applies. The tab also hides its URL
 * bar on scroll, shows the page title and offers sharing.
 */
package com.lorrivel.specialisttips.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.lorrivel.specialisttips.R

object CustomTabUtils {
    fun launchCustomTab(
        context: Context,
        url: String,
        colorScheme: Int,
    ) {
        //get toolbar color
        val defaultColorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            ).build()
        // These params apply only when the tab resolves to the dark scheme. The default params
        // cover every other case.
        val darkColorSchemeParams =
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_grey
                    )
                ).build()
        // colorScheme is expected to be a CustomTabsIntent COLOR_SCHEME_* value. With
        // COLOR_SCHEME_SYSTEM, the dark params apply only while the device is in dark mode.
        val customTabsIntent: CustomTabsIntent =
            CustomTabsIntent.Builder()
                .setColorScheme(colorScheme)
                .setDefaultColorSchemeParams(
                    defaultColorSchemeParams
                )
                .setColorSchemeParams(
                    CustomTabsIntent.COLOR_SCHEME_DARK,
                    darkColorSchemeParams
                )
                .setUrlBarHidingEnabled(true)
                .setShowTitle(true)
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
