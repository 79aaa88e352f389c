/*
 * Lists match statistics as rows from stats_item_layout, one row per element of the list passed in
 * at construction; that list is never replaced. Each row shows the date, a tip total computed as
 * won plus lost, both counts, and a combined odds figure, while the cancelled count is hidden.
 */
package com.lorrivel.specialisttips.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.data.remote.responsemodels.MatchStatsResponse

import java.text.DecimalFormat

import me.grantland.widget.AutofitTextView

class MatchStatsAdapter(private val statsResponse: List<MatchStatsResponse.Data?>?) : RecyclerView.Adapter<MatchStatsAdapter.StatsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.stats_item_layout, parent, false)
        return StatsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        // Both the list and each element are dereferenced with !!, so a null list or a null
        // element throws when bound or counted.
        val data = statsResponse!![position]

        // Keeps at most two decimals and drops trailing zeros: 3.757 becomes "3.76" and 4.0
        // becomes "4".
        val df = DecimalFormat("#.##")

        holder.dateTextView.text = data!!.matchDate

        val totalWon = data.totalWon!!.toInt()

        val totalLost = data.totalLost!!.toInt()

        // For example, totalWon 3 and totalLost 2 give "tips: 5".
        val totalGames: Int = totalWon + totalLost

        // Only totalLostOdds is checked for null. When it is present, the won and lost odds are
        // added, so 2.5 and 1.257 show "odds: 3.76".
        if (data.totalLostOdds != null) {
            val totalOdds: Double = data.totalWonOdds!!.toDouble() + data.totalLostOdds!!.toDouble()
            holder.totalOddsTextView.text = "odds: ${df.format(totalOdds)}"
        } else {
            holder.totalOddsTextView.text = "odds: N/A"
        }

        holder.totalGamesTextView.text = "tips: $totalGames"
        holder.totalWonTv.text  = "won tips: ${data.totalWon}"
        holder.totalLostTv.text = "lost tips: ${data.totalLost}"
        // Set on every bind so the cancelled field stays hidden in recycled rows too.
        holder.totalCancelledTv.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return statsResponse!!.size
    }

    inner class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dateTextView: AutofitTextView = itemView.findViewById(R.id.matchDateTv)
        var totalGamesTextView: AutofitTextView = itemView.findViewById(R.id.totalGamesTv)
        var totalOddsTextView: AutofitTextView = itemView.findViewById(R.id.totalOddsTv)
        var totalWonTv: AutofitTextView = itemView.findViewById(R.id.totalWonTv)
        val totalLostTv: AutofitTextView = itemView.findViewById(R.id.totalLostTv)
        val totalCancelledTv: AutofitTextView = itemView.findViewById(R.id.totalCancelledTv)

    }



}
