/*
 * Retrofit GET of location, returning an unexecuted Call for the timezone reply.
 */
package com.lorrivel.specialisttips.data.remote.apiservice

import com.lorrivel.specialisttips.data.remote.responsemodels.LocationResponse
import retrofit2.Call
import retrofit2.http.GET

interface LocationApiService {
    @GET("location")
    fun getUserLoc(): Call<LocationResponse>
}
