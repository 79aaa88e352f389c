/*
 * Wraps the tips API calls, adding the Bearer prefix to the given token and logging the outcome.
 * Each method returns the Response whether or not it succeeded, and null only when the call
 * throws, such as on a network failure or unparsable body.
 */
package com.lorrivel.specialisttips.data.remote.datarepository

import com.lorrivel.specialisttips.data.remote.apiservice.DataApiService
import com.lorrivel.specialisttips.data.remote.responsemodels.MatchStatsResponse
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

@Singleton
class TipsRepository @Inject constructor(
    private val dataApiService: DataApiService
){

    suspend fun getTips(authorization: String): Response<TipsResponse>? {
        return try {
            val response = dataApiService.getBettingTips("Bearer ${authorization}")

            // Both branches return the same response; the check only picks what is logged, so
            // callers must test isSuccessful themselves.
            if (response.isSuccessful) {
                Timber.e("RESPONSE SUCCESS" + response.body()?.data?.firstOrNull()?.homeTeam)
                response
            } else {
                Timber.e("RESPONSE ERROR${response.errorBody()}")
                response
            }
        } catch (e: Exception) {
            Timber.e("RESPONSE ERROR $e")
            null
        }

    }

    suspend fun getMatchStats(authorization: String): Response<MatchStatsResponse>? {
        return try {
            val response = dataApiService.getMatchStats("Bearer ${authorization}")

            // As in getTips, a failed HTTP status still returns the response; only the logged text
            // differs.
            if (response.isSuccessful) {
                Timber.e("RESPONSE SUCCESS" + response.body()?.data?.firstOrNull())
                response
            } else {
                Timber.e("RESPONSE ERROR${response.errorBody()}")
                response
            }
        } catch (e: Exception) {
            Timber.e("RESPONSE ERROR $e")
            null
        }

    }
}
