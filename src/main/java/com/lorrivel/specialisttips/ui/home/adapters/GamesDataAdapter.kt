/*
 * Shows a growing list of match tips as RecyclerView rows built from row_match_item. Callers
 * append tips with addAll, reset with clearData, and read the tip appended last with
 * getLastCoupon. All of these work on one mutable list, which getItemCount and onBindViewHolder
 * also read by position. Each bound row shows the teams, league, date, time, prediction and odd,
 * and the tip's matchStatus picks the row's scores, status icon and prediction color.
 */
package com.lorrivel.specialisttips.ui.home.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse

import me.grantland.widget.AutofitTextView

class GamesDataAdapter(
    private val context: Context
):RecyclerView.Adapter<GamesDataAdapter.TipsViewHolder>(){

    /**
     * Backing list in display order: RecyclerView position n is element n here, and new tips go on
     * the end.
     */
    private var couponDataList  = mutableListOf<TipsResponse.TipsData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TipsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_match_item, parent, false)
        return TipsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return couponDataList.size
    }

    /**
     * Appends after any tips already held rather than replacing them, so two calls with three tips
     * each leave six rows.
     */
    fun addAll(lowOddsDataResponse: List<TipsResponse.TipsData>) {

        couponDataList.addAll(lowOddsDataResponse)
        Log.e("CouponData",couponDataList.size.toString())
    }

    /**
     * Empties the list and refreshes the whole RecyclerView, so getItemCount returns zero
     * afterwards.
     */
    fun clearData() {
        couponDataList.clear()
        couponDataList = mutableListOf()
        notifyDataSetChanged()

    }


    /**
     * Reads index size - 1, the tip appended last. With an empty list that index is -1 and the
     * access throws, so call this only after addAll has added at least one tip.
     */
    fun  getLastCoupon():  TipsResponse.TipsData {
       val couponObject =  couponDataList[couponDataList.size - 1]
        Log.e("LAST COUPON",Gson().toJson(couponObject))
        return couponObject
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
      // Every status branch below sets both scores, the icon and the color, so a recycled row
      // never keeps values from the tip it showed before.
      val matchTipsData = couponDataList[position]

        holder.awayNameTv.text = matchTipsData.awayTeam
        holder.hostNameTV.text = matchTipsData.homeTeam
        holder.leagueNameTv.text = matchTipsData.leagueName

        holder.matchDateTv.text = matchTipsData.matchDate
        holder.matchTimeTV.text = matchTipsData.matchTime

        holder.gamePredictionTv.text = matchTipsData.gamePrediction

        // The odd value is shown as text in winLoseImg, and the status branches below set its left
        // compound drawable to the status icon.
        holder.winLoseImg.text = matchTipsData.oddValue
        // Replaces the prediction text set above only for the exact string "Yes", which is shown
        // as "BTTS Yes"; any other prediction stays unchanged.
        if (matchTipsData.gamePrediction == "Yes") holder.gamePredictionTv.text = "BTTS ${matchTipsData.gamePrediction}"

        // The same label is written on every row, whatever the tip.
        holder.freeTv.text = "Premium"

        // Only the exact strings "pending", "won" and "lost" get their own look. Any other status,
        // null included, falls to the last branch with dashes, the cancelled icon and gray text.
        if (matchTipsData.matchStatus == "pending") {
            holder.homeTeamScore.text = "-"
            holder.awayTeamScore.text = "-"
            holder.winLoseImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_loading_games, 0, 0, 0);
            holder.gamePredictionTv.setTextColor(Color.parseColor("#3498db"));
        }  else if(matchTipsData.matchStatus == "won") {
            // Real scores are shown only for settled tips, won or lost.
            holder.homeTeamScore.text = matchTipsData.teamHomeScore
            holder.awayTeamScore.text = matchTipsData.teamAwayScore
            holder.winLoseImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_check_mark, 0, 0, 0);
            holder.gamePredictionTv.setTextColor(Color.parseColor("#2ecc71"));
        } else if(matchTipsData.matchStatus == "lost"){
            holder.homeTeamScore.text = matchTipsData.teamHomeScore
            holder.awayTeamScore.text = matchTipsData.teamAwayScore
            holder.winLoseImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fail_tip_mark, 0, 0, 0);
            holder.gamePredictionTv.setTextColor(Color.parseColor("#c0392b"));
        }else {
            holder.homeTeamScore.text = "-"
            holder.awayTeamScore.text = "-"
            holder.winLoseImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancelled_game, 0, 0, 0);
            holder.gamePredictionTv.setTextColor(Color.GRAY);
        }

    }


    class TipsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView){
            val matchDateTv:AutofitTextView  = itemView.findViewById(R.id.MatchDatetv)
            val leagueMatchImg:ImageView  = itemView.findViewById(R.id.LeagueMatchImg)
            val matchTimeTV:TextView= itemView.findViewById(R.id.matchTimeTV)
            val hostNameTV:TextView = itemView.findViewById(R.id.hostNameTV)
            val awayNameTv:TextView = itemView.findViewById(R.id.AwayNameTV)
            val leagueNameTv:TextView = itemView.findViewById(R.id.LeagueNameTv)
            val winLoseImg:AutofitTextView = itemView.findViewById(R.id.WinLoseImg)
            val gamePredictionTv:AutofitTextView = itemView.findViewById(R.id.GamePrediction)
            val matchTypeImg:ImageView = itemView.findViewById(R.id.match_type)
            val freeTv:AutofitTextView = itemView.findViewById(R.id.freeTV)
            val homeTeamScore: TextView = itemView.findViewById(R.id.HomeScoreTV)
            val awayTeamScore: TextView = itemView.findViewById(R.id.AwayScoreTV)

    }

}
