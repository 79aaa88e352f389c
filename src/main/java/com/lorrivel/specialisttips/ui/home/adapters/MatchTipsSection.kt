package com.lorrivel.specialisttips.ui.home.adapters

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import com.lorrivel.specialisttips.utils.TimeUtils

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * One section of the sectioned list: a header plus one row per tip in the given list.
 */
class MatchTipsSection(private val tipsResponse: List<TipsResponse.TipsData>, private val sectionTitle: String, private val sectionParameters: SectionParameters) : Section(sectionParameters) {
    override fun getContentItemsTotal(): Int {
       return tipsResponse.size
    }

    override fun onBindItemViewHolder(itemHolder: RecyclerView.ViewHolder?, position: Int) {
        // The item layout in the section parameters must build a BettingTipsViewHolder, or this
        // cast throws ClassCastException.
        val viewHolder  = itemHolder as BettingTipsViewHolder

        // Shadows the list property with the single tip for this row.
        val tipsResponse = tipsResponse[position]

        viewHolder.awayTeamTv.text = tipsResponse.awayTeam
        viewHolder.homeTeamTv.text = tipsResponse.homeTeam
        viewHolder.leagueNameTv.text = tipsResponse.leagueName
        viewHolder.tvDateTime.text = tipsResponse.matchDate
        viewHolder.tvGameTime.text = tipsResponse.matchTime
        viewHolder.predictionTv.text = tipsResponse.gamePrediction
        viewHolder.oddsText.text = tipsResponse.oddValue
        // Replaces the plain prediction, so "Yes" reads "BTTS Yes".
        if (tipsResponse.gamePrediction == "Yes") viewHolder.predictionTv.text = "BTTS ${tipsResponse.gamePrediction}"



        // Each branch resets scores, icon and colour for the recycled row; a null or unknown
        // status falls through to the cancelled look.
        if (tipsResponse.matchStatus=="pending"){
            viewHolder.homeTeamScore.text  = "-"
            viewHolder.awayTeamScore.text  = "-"
            viewHolder.oddsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_loading_games, 0, 0, 0);
            viewHolder.predictionTv.setTextColor(Color.parseColor("#3498db"));

        } else if (tipsResponse.matchStatus=="won") {
            viewHolder.homeTeamScore.text  = tipsResponse.teamHomeScore
            viewHolder.awayTeamScore.text  = tipsResponse.teamAwayScore
            viewHolder.oddsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_check_mark, 0, 0, 0);
            viewHolder.predictionTv.setTextColor(Color.parseColor("#2ecc71"));
        } else if (tipsResponse.matchStatus=="lost") {
            viewHolder.homeTeamScore.text  = tipsResponse.teamHomeScore
            viewHolder.awayTeamScore.text  = tipsResponse.teamAwayScore
            viewHolder.oddsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fail_tip_mark, 0, 0, 0);
            viewHolder.predictionTv.setTextColor(Color.parseColor("#c0392b"));

        } else {
            viewHolder.homeTeamScore.text  = "-"
            viewHolder.awayTeamScore.text  = "-"
            viewHolder.oddsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancelled_game, 0, 0, 0);
            viewHolder.predictionTv.setTextColor(Color.GRAY);

        }



    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)

        val headerHolder = holder as BettingTipsHeaderHolder

        headerHolder.tvHeaderName.text = sectionTitle

        // The header date comes from the first tip, so the list must be non-empty; a null date
        // falls back to today's date.
        headerHolder.jpExpiryDate.text = tipsResponse[0].matchDate ?: TimeUtils.todaysDate

    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder
    {
        return BettingTipsViewHolder(view!!)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder
    {
        return BettingTipsHeaderHolder(view!!)
    }
}
