/*
 * Retrofit GET of app-version, resolved against the base URL and returned as an unexecuted Call.
 */
package com.lorrivel.specialisttips.data.remote.apiservice

import com.lorrivel.specialisttips.data.remote.responsemodels.AppVersionResponse
import retrofit2.Call
import retrofit2.http.GET

interface AppVersionApiService {
    @GET("app-version")
    fun getAppVersion(): Call<AppVersionResponse>
}
