/*
 * Caches the views of one match row in the betting tips list. They are looked up once by ID, so
 * the adapter can rebind them on recycling without repeated findViewById calls.
 */
package com.lorrivel.specialisttips.ui.home.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrivel.specialisttips.R
import me.grantland.widget.AutofitTextView

class BettingTipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var homeTeamTv: TextView = itemView.findViewById(R.id.hostNameTV)
    var awayTeamTv: TextView = itemView.findViewById(R.id.AwayNameTV)
    var tvGameTime: AutofitTextView = itemView.findViewById(R.id.matchTimeTV)
    var tvDateTime: AutofitTextView = itemView.findViewById(R.id.MatchDatetv)
    var homeTeamScore: TextView = itemView.findViewById(R.id.HomeScoreTV)
    var awayTeamScore: TextView = itemView.findViewById(R.id.AwayScoreTV)
    /**
     * Despite its ID, this view holds text, and as an AutofitTextView it shrinks the odds text to
     * fit its bounds.
     */
    var oddsText: AutofitTextView = itemView.findViewById(R.id.WinLoseImg)
    var predictionTv: TextView = itemView.findViewById(R.id.GamePrediction)
    var leagueNameTv: TextView = itemView.findViewById(R.id.LeagueNameTv)
    var rootView: View = itemView

}
