/*
 * Gson model of a tips response, where the top-level "data" array is parsed into a list of
 * TipsData. Each property is bound to its snake_case JSON key by @SerializedName. Scores, odds,
 * dates and times stay as strings and are not converted here.
 */
package com.lorrivel.specialisttips.data.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class TipsResponse(
    @SerializedName("data")
    var data: List<TipsData>
) {
    /**
     * Holds one tip entry. Because sort is typed Any, Gson keeps whatever JSON type arrives: a
     * number becomes a Double and text becomes a String.
     */
    data class TipsData(
        @SerializedName("away_team")
        var awayTeam: String,
        @SerializedName("coupon_name")
        var couponName: String,
        @SerializedName("created_on")
        var createdOn: String,
        @SerializedName("game_prediction")
        var gamePrediction: String,
        @SerializedName("home_team")
        var homeTeam: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("league_name")
        var leagueName: String,
        @SerializedName("match_date")
        var matchDate: String,
        @SerializedName("match_id")
        var matchId: String,
        @SerializedName("match_minute")
        var matchMinute: String,
        @SerializedName("match_status")
        var matchStatus: String,
        @SerializedName("match_time")
        var matchTime: String,
        @SerializedName("modified_on")
        var modifiedOn: String,
        @SerializedName("odd_value")
        var oddValue: String,
        @SerializedName("owner")
        var owner: Int,
        @SerializedName("sort")
        var sort: Any,
        @SerializedName("status")
        var status: String,
        @SerializedName("team_away_score")
        var teamAwayScore: String,
        @SerializedName("team_home_score")
        var teamHomeScore: String
    )
}
