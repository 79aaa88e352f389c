/*
 * Gson model of the location reply, which holds just the timezone string.
 */
package com.lorrivel.specialisttips.data.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("timezone")
    var timezone: String
)
