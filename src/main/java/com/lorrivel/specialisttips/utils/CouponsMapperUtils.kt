package com.lorrivel.specialisttips.utils

import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object CouponsMapperUtils {
    /**
     * The result keeps insertion order (mutableMapOf is a LinkedHashMap): one section per current
     * coupon, then the older section last.
     */
    suspend fun createSectionsMaps(allGamesData: List<TipsResponse.TipsData>): Map<String, List<TipsResponse.TipsData>> {
        return withContext(Dispatchers.IO) {
            val sectionsMap = mutableMapOf<String, List<TipsResponse.TipsData>>()

            //Separate all game data to two arrays (Today's and tomorrow's jackpot data) , (Previous jackpot data)
            val todaysJackpotData = mutableListOf<TipsResponse.TipsData>()
            val previousJackpotData = mutableListOf<TipsResponse.TipsData>()

            Timber.e("TODAYS DATE${TimeUtils.todaysDate}")
            Timber.e("TOMORROWS DATE${TimeUtils.tomorrowsDate}")

            // Dates are compared as "dd.MM.yyyy" strings, so matchDate must use exactly that
            // format or the game counts as previous.
            allGamesData.forEach {
                if (it.matchDate == TimeUtils.todaysDate) {
                    todaysJackpotData.add(it)
                } else if (it.matchDate == TimeUtils.tomorrowsDate) {
                    todaysJackpotData.add(it)
                } else {
                    previousJackpotData.add(it)
                }
            }
            //Check if current coupon data exists to create jackpot sections list otherwise add all games to a single section "previous games"
            if (todaysJackpotData.isNotEmpty()) {
                //Group current jackpot list into sections by coupon name
                val orderedJackpotMap = todaysJackpotData.groupBy { it.couponName }

                orderedJackpotMap.forEach {

                    val couponTag = it.key
                    //Todays Jackpot sections
                    sectionsMap[couponTag] = it.value
                }
                //Previous jackpot sections
                sectionsMap["older games"] = previousJackpotData

            } else {
                // Empty input yields a single "previous games" section with an empty list.
                sectionsMap["previous games"] = previousJackpotData
            }
            sectionsMap
        }
    }
}
