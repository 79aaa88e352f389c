/*
 * Holds the header row of the betting tips list, caching its section name and jackpot expiry text
 * views for binding.
 */
package com.lorrivel.specialisttips.ui.home.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrivel.specialisttips.R

class BettingTipsHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvHeaderName: TextView = itemView.findViewById(R.id.tv_header_name)
    var jpExpiryDate: TextView = itemView.findViewById(R.id.tv_jackpot_expiry_date)
}
