/*
 * Declares the Retrofit endpoints for betting tips and match stats; each takes the full
 * Authorization header value and returns the raw Response so callers can inspect status and error
 * body.
 */
package com.lorrivel.specialisttips.data.remote.apiservice

import com.lorrivel.specialisttips.data.remote.responsemodels.MatchStatsResponse
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface DataApiService {

    @GET("/daily-betting-tip-api/items/daily_betting_tips?sort=-id")
    suspend fun getBettingTips (@Header("Authorization") authorization: String): Response<TipsResponse>

    @GET("daily-betting-tip-api/items/daily_bets_stats?sort=-created_on")
    suspend fun getMatchStats (@Header("Authorization") authorization: String) : Response<MatchStatsResponse>

}
