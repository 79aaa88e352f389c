/*
 * Defines one titled section of a sectioned RecyclerView adapter, holding a fixed list of match
 * tips. The library asks this section for its item count and view holders, and it passes positions
 * relative to the section, which index straight into the list. The header shows the title and the
 * first tip's date. Each item shows the teams, league, date, time, prediction and odd, and
 * matchStatus picks its scores, status icon and prediction color.
 */
package com.lorrivel.specialisttips.ui.home.adapters

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import com.lorrivel.specialisttips.utils.TimeUtils

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class MatchTipsSection(private val tipsResponse: List<TipsResponse.TipsData>, private val sectionTitle: String, private val sectionParameters: SectionParameters) : Section(sectionParameters) {
    override fun getContentItemsTotal(): Int {
       return tipsResponse.size
    }

    override fun onBindItemViewHolder(itemHolder: RecyclerView.ViewHolder?, position: Int) {
        // The cast relies on the item layout in sectionParameters being paired with
        // BettingTipsViewHolder, which getItemViewHolder always returns.
        val viewHolder  = itemHolder as BettingTipsViewHolder

        val matchTipsData = tipsResponse[position]

        viewHolder.awayTeamTv.text = matchTipsData.awayTeam
        viewHolder.homeTeamTv.text = matchTipsData.homeTeam
        viewHolder.leagueNameTv.text = matchTipsData.leagueName
        viewHolder.tvDateTime.text = matchTipsData.matchDate
        viewHolder.tvGameTime.text = matchTipsData.matchTime
        viewHolder.predictionTv.text = matchTipsData.gamePrediction
        viewHolder.oddsText.text = matchTipsData.oddValue
        // A prediction of exactly "Yes" replaces the text set above with "BTTS Yes".
        if (matchTipsData.gamePrediction == "Yes") viewHolder.predictionTv.text = "BTTS ${matchTipsData.gamePrediction}"



        // Any status other than "pending", "won" or "lost", null included, ends in the last branch
        // with dashes, the cancelled icon and gray text. Each branch sets every styled field, so
        // recycled holders do not keep old values.
        if (matchTipsData.matchStatus=="pending"){
            viewHolder.homeTeamScore.text  = "-"
            viewHolder.awayTeamScore.text  = "-"
            viewHolder.oddsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_loading_games, 0, 0, 0);
            viewHolder.predictionTv.setTextColor(Color.parseColor("#3498db"));

        } else if (matchTipsData.matchStatus=="won") {
            viewHolder.homeTeamScore.text  = matchTipsData.teamHomeScore
            viewHolder.awayTeamScore.text  = matchTipsData.teamAwayScore
            viewHolder.oddsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_check_mark, 0, 0, 0);
            viewHolder.predictionTv.setTextColor(Color.parseColor("#2ecc71"));
        } else if (matchTipsData.matchStatus=="lost") {
            viewHolder.homeTeamScore.text  = matchTipsData.teamHomeScore
            viewHolder.awayTeamScore.text  = matchTipsData.teamAwayScore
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

        // The cast relies on the header layout being paired with BettingTipsHeaderHolder, which
        // getHeaderViewHolder always returns.
        val headerHolder = holder as BettingTipsHeaderHolder

        headerHolder.tvHeaderName.text = sectionTitle

        // Reads element 0, so the section needs at least one tip when its header is bound. A null
        // date on that tip falls back to TimeUtils.todaysDate.
        headerHolder.jpExpiryDate.text = tipsResponse[0].matchDate ?: TimeUtils.todaysDate

    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder
    {
        // The library passes in the inflated view, and !! throws if it is null.
        return BettingTipsViewHolder(view!!)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder
    {
        return BettingTipsHeaderHolder(view!!)
    }
}
