/*
 * Checks how createSectionsMaps groups tips by date and coupon name.
 */
package com.lorrivel.specialisttips

import com.lorrivel.specialisttips.utils.CouponsMapperUtils
import com.lorrivel.specialisttips.utils.TimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CouponsMapperUtilsTest {
    @Test
    fun todayAndTomorrowGoBySectionsOfTheirCouponThenOlderGames() {
        val today = tip(1, "Coupon A", TimeUtils.todaysDate)
        val tomorrow = tip(2, "Coupon B", TimeUtils.tomorrowsDate)
        val todayB = tip(3, "Coupon B", TimeUtils.todaysDate)
        val old = tip(4, "Coupon A", "01.01.2020")

        // Input order is today A, tomorrow B, old A, today B; sections come out A, then B, then
        // older games, and B keeps input order, with tomorrow before today.
        val sections = runBlocking { CouponsMapperUtils.createSectionsMaps(listOf(today, tomorrow, old, todayB)) }

        assertEquals(listOf("Coupon A", "Coupon B", "older games"), sections.keys.toList())
        assertEquals(listOf(today), sections["Coupon A"])
        assertEquals(listOf(tomorrow, todayB), sections["Coupon B"])
        assertEquals(listOf(old), sections["older games"])
    }

    @Test
    fun onlyOlderGamesMakeOnePreviousGamesSection() {
        val old = listOf(tip(1, "Coupon A", "01.01.2020"), tip(2, "Coupon B", "02.01.2020"))

        val sections = runBlocking { CouponsMapperUtils.createSectionsMaps(old) }

        // With no current games, the single section is named previous games instead of older
        // games.
        assertEquals(mapOf("previous games" to old), sections)
    }
}
