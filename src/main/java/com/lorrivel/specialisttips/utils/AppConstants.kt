/*
 * Holds the app's shared string constants. Most values equal their own names, while the match
 * statuses are lowercase words and one value is a URL.
 */
package com.lorrivel.specialisttips.utils

object AppConstants {
    const val BETIKA_GRAND_JACKPOT = "BETIKA_GRAND_JACKPOT"
    const val BETIKA_MIDWEEK_JACKPOT = "BETIKA_MIDWEEK_JACKPOT"
    const val APP_INSTANCE_ID = "APP_INSTANCE_ID"
    const val RUNTIME_CONFIG_DATA = "RUNTIME_CONFIG_DATA"
    const val SERVER_CONNECT_DATA_CONFIG= "SERVER_CONNECT_DATA_CONFIG"
    const val JACKPOT_TYPE_EXTRA = "JACKPOT_TYPE_EXTRA"
    const val HOME_VOTE = "HOME_VOTE"
    const val DRAW_VOTE = "DRAW_VOTE"
    const val AWAY_VOTE = "AWAY_VOTE"
    const val USER_ACCOUNT_DETAILS = "USER_ACCOUNT_DETAILS"
    /**
     * The match-status values are lowercase, so any text compared against them must use exactly
     * this case.
     */
    const val WON_MATCH = "won"
    const val LOST_MATCH = "lost"
    const val PENDING_MATCH = "pending"
    const val POSTPONED_MATCH = "postponed"
    const val TIP_DETAILS_INTENT = "TIP_DETAILS_INTENT"
    const val USER_COMMENTS_DB_NAME = "user-comments"
    const val ANALYSIS_FALLBACK_URL = "http://analysis-fallback.example/"

}
