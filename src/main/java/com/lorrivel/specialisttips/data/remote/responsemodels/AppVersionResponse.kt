/*
 * Gson fills both fields from the version_code and app_version keys, each as a string.
 */
package com.lorrivel.specialisttips.data.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("version_code")
    var versionCode: String,
    @SerializedName("app_version")
    var appVersion: String
)
