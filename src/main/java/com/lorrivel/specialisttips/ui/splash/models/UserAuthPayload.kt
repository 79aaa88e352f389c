/*
 * Pairs an email and a password; SerializedName fixes their JSON keys for Gson.
 */
package com.lorrivel.specialisttips.ui.splash.models

import com.google.gson.annotations.SerializedName

data class UserAuthPayload(
        @SerializedName("email") val email: String,
        @SerializedName("password") val password: String
)
