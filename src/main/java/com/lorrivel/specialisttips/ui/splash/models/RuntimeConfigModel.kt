/*
 * Holds the remote config values that SplashActivity serializes with Gson into Hawk.
 */
package com.lorrivel.specialisttips.ui.splash.models

data class RuntimeConfigModel(
        var apiAuthToken: String,
        var apiBaseUrl: String,
        var apiAppVersionCode: Int,
        var apiAppUpdateUrl: String
)
