/*
 * Formats today's and tomorrow's dates as dd.MM.yyyy strings in the EAT time zone. Each read
 * builds a new Calendar and formatter.
 */
package com.lorrivel.specialisttips.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object TimeUtils {
    val todaysDate: String
        get() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("EAT")
            val formatter: DateFormat = SimpleDateFormat("dd.MM.yyyy")
            // The formatter must use the calendar's zone, or it would format in the device's
            // default zone.
            formatter.timeZone = calendar.timeZone
            return formatter.format(calendar.time)
        }
    val tomorrowsDate: String
        get(){

            val calendar: Calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("EAT")
            // Adding one day rolls the month and year over, so a month's last day becomes 01 of
            // the next month.
            calendar.add(Calendar.DAY_OF_MONTH,1)
            val formatter: DateFormat = SimpleDateFormat("dd.MM.yyyy")
            formatter.timeZone = calendar.timeZone
            return formatter.format(calendar.time)
        }

}
