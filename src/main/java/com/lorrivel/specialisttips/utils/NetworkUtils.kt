/*
 * Answers whether the device has a connected active network.
 */
package com.lorrivel.specialisttips.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as disconnected.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
