/*
 * Drives MainActivity under Robolectric against TestServer, which answers the location, tips and
 * stats paths with canned JSON. Each test launches a fresh activity and checks one behaviour: tab
 * switching, the premium button's dependence on the location reply, the ad timer's lifetime, the
 * drawer's intents, double back to exit, the info screen's theme dialog, and how the lists render
 * rows and errors. Background work is awaited with waitUntil or by idling the main looper, since
 * replies arrive on other threads.
 */
package com.lorrivel.specialisttips

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorrivel.specialisttips.theme.model.Theme
import com.lorrivel.specialisttips.ui.activities.AboutApp
import com.lorrivel.specialisttips.ui.activities.BrowserActivity
import com.lorrivel.specialisttips.ui.activities.CopyrightDeclarationActivity
import com.lorrivel.specialisttips.ui.activities.MainActivity
import com.lorrivel.specialisttips.ui.appinfo.InfoFragment
import com.lorrivel.specialisttips.ui.home.MatchStatsFragment
import com.lorrivel.specialisttips.ui.home.TipsFragment
import com.lorrivel.specialisttips.utils.TimeUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Three tips: a won game today in Coupon A, a pending one tomorrow in Coupon B, and a lost one
     * on a past date in Coupon A, which lands in older games.
     */
    private val tips = """{"data": [
        {"id": 3, "coupon_name": "Coupon A", "match_date": "${TimeUtils.todaysDate}", "home_team": "Arsenal", "away_team": "Chelsea",
         "game_prediction": "Yes", "match_status": "won", "team_home_score": "2", "team_away_score": "0", "odd_value": "1.80"},
        {"id": 2, "coupon_name": "Coupon B", "match_date": "${TimeUtils.tomorrowsDate}", "home_team": "Porto", "away_team": "Benfica",
         "game_prediction": "1", "match_status": "pending", "odd_value": "2.10"},
        {"id": 1, "coupon_name": "Coupon A", "match_date": "01.01.2020", "home_team": "Ajax", "away_team": "PSV",
         "game_prediction": "2", "match_status": "lost", "team_home_score": "0", "team_away_score": "1", "odd_value": "2.40"}]}"""
    /**
     * The first stats row has both odds; the second lacks total_lost_odds, which drives the N/A
     * case.
     */
    private val stats = """{"data": [
        {"id": 1, "match_date": "01.12.2026", "total_won": "3", "total_lost": "2", "total_won_odds": "3.4", "total_lost_odds": "2.15"},
        {"id": 2, "match_date": "02.12.2026", "total_won": "4", "total_lost": "0", "total_won_odds": "6.1"}]}"""

    @Before
    fun setUp() {
        TestServer.reset()
        // The token stored here must come back in the Authorization header as Bearer test-token.
        storeRuntimeConfig("test-token")
        // The default location is an African timezone, under which the premium button shows.
        TestServer.routes["/location"] = { TestServer.json("""{"timezone": "Africa/Nairobi"}""") }
        TestServer.routes["/daily-betting-tip-api/items/daily_betting_tips"] = { TestServer.json(tips) }
        TestServer.routes["/daily-betting-tip-api/items/daily_bets_stats"] = { TestServer.json(stats) }
    }

    /**
     * Night mode is static across tests, so each test restores the system default.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * setup() runs create, start and resume and makes the activity visible, so the fragments have
     * views on return.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Visible fragments are those not hidden, kept in fragmentList order.
     */
    private fun MainActivity.shown(): List<Class<*>> = fragmentList.filter { !it.isHidden }.map { it.javaClass }

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)

    /** Every row of the list, bound as the list binds it. */
    private fun rows(list: RecyclerView): List<View> {
        // Creates and binds a holder per position instead of reading laid-out children, so every
        // item is checked whatever the list's height.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTipsFirstAndSwitchesWithTheRadioButtons() {
        val activity = launch()
        // fragmentList holds all three fragments from the start; switching only hides and shows
        // them.
        assertEquals(listOf(TipsFragment::class.java, MatchStatsFragment::class.java, InfoFragment::class.java), activity.fragmentList.map { it.javaClass })
        assertEquals(listOf(TipsFragment::class.java), activity.shown())
        assertEquals("Specialist Tips", activity.toolbar.title.toString())

        activity.findViewById<RadioButton>(R.id.more_tips_today).performClick()
        // Idling runs the pending fragment transaction before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MatchStatsFragment::class.java), activity.shown())

        // rbPremiumTips appears only after the location reply, so the click must wait for it.
        waitUntil { activity.rbPremiumTips.visibility == View.VISIBLE }
        activity.rbPremiumTips.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(InfoFragment::class.java), activity.shown())

        activity.rbLowOddsTips.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TipsFragment::class.java), activity.shown())
    }

    @Test
    fun premiumStaysHiddenOutsideAfricaOrWhenTheLocationFails() {
        // One pass per case: a non-African timezone with status 200, then an empty body with
        // status 500.
        for ((index, answer) in listOf("""{"timezone": "Europe/Berlin"}""" to 200, "" to 500).withIndex()) {
            TestServer.routes["/location"] = { TestServer.json(answer.first, answer.second) }
            val activity = launch()
            // Requests accumulate across passes, so pass index waits for index + 1 location calls.
            waitUntil { TestServer.requests.count { it.path == "/location" } == index + 1 }
            repeat(20) { // the answer reaches the main looper a little later
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Either case must leave the premium button gone.
            assertEquals(View.GONE, activity.rbPremiumTips.visibility)
        }
    }

    @Test
    fun theAdTimerEndsWithTheActivity() {
        // java.util.Timer threads are named Timer-N, so the new one is the activity's ad timer.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }
        val before = timers()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() requires the launch to start exactly one timer thread.
        val timer = (timers() - before.toSet()).single()
        home.destroy()
        waitUntil { !timer.isAlive }
    }

    @Test
    fun drawerItemsOpenTheirScreensAndIntents() {
        val activity = launch()
        val menu = activity.navigationView.menu
        // Returns the next activity started by the item, or null when it starts none.
        fun select(id: Int): Intent? {
            activity.onNavigationItemSelected(menu.findItem(id))
            return shadowOf(activity).nextStartedActivity
        }
        val share = select(R.id.icon__share_app)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Rate opens the store URI built from the package name.
        assertEquals("market://details?id=com.lorrivel.specialisttips", select(R.id.rate_application)!!.dataString)
        assertEquals(AboutApp::class.java.name, select(R.id.about_application)!!.component!!.className)
        val copyright = select(R.id.copyright_declaration)!!
        assertEquals(CopyrightDeclarationActivity::class.java.name, copyright.component!!.className)
        assertEquals(1, copyright.getIntExtra("type", -1))
        assertEquals(2, select(R.id.terms_service)!!.getIntExtra("type", -1))
        val browser = select(R.id.icon_jackpot_predictions)!!
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("http://links.example/predictions", browser.getStringExtra(BrowserActivity.PARAM_URL))
        assertEquals("Jackpot Predictions", browser.getStringExtra("news_title"))

        // Without the Telegram package, nothing starts and a toast explains why; once the package
        // is installed, the item opens a tg resolve URI.
        assertEquals(null, select(R.id.icon_join_telegram))
        assertEquals("Telegram not Installed....", ShadowToast.getTextOfLatestToast())
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        assertEquals("tg://resolve?domain=specialisttips", select(R.id.icon_join_telegram)!!.dataString)
    }

    @Test
    fun aSecondBackWithinTwoSecondsLeaves() {
        val activity = launch()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals("Are you Sure? Double Click Again to Exit App...", ShadowToast.getTextOfLatestToast())
        // Waiting 2.1 s lets the first press expire, so the next press only warns again, and the
        // third, coming at once, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun infoShowsTheVersionAndItsThemeDialogAppliesAndStoresTheChoice() {
        val activity = launch()
        val info = activity.fragmentList[2]
        val view = info.requireView()
        // The stored theme arrives through a flow, so the test waits for the label before reading
        // it.
        waitUntil { view.text(R.id.themeTv) == "Theme: System default" }
        assertEquals("Version: 1.0.5", view.text(R.id.versionTv))

        view.findViewById<View>(R.id.themeTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Light", "Dark", "System default"), (0 until dialog.listView.count).map { dialog.listView.adapter.getItem(it).toString() })
        // Position 1 is Dark: night mode switches to YES at once, and the DARK theme is stored
        // asynchronously.
        dialog.listView.performItemClick(null, 1, 1)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val app = activity.application as SpecialistTipsApp
        waitUntil { runBlocking { app.themeRepository.getTheme().first() } == Theme.DARK }
    }

    @Test
    fun tipsListShowsCouponSectionsRowsByStatusAndRefreshes() {
        val tipsFragment = launch().fragmentList[0]
        waitUntil { tipsFragment.list().adapter != null }
        // The tips request carries the token stored in setUp.
        assertEquals("Bearer test-token", TestServer.requests.first { it.path!!.contains("daily_betting_tips") }.getHeader("Authorization"))

        val rows = rows(tipsFragment.list())
        val headers = rows.filter { it.findViewById<View>(R.id.tv_header_name) != null }.map { it.text(R.id.tv_header_name) }
        // Headers come in this order: today's Coupon A, tomorrow's Coupon B, then the past tip
        // under older games.
        assertEquals(listOf("Coupon A", "Coupon B", "older games"), headers)
        // Rows go header A, won tip, header B, pending tip, header older games, lost tip, so rows
        // 1 and 3 are the won and pending tips.
        val won = rows[1]
        // A prediction of Yes is shown as BTTS Yes.
        assertEquals("BTTS Yes", won.text(R.id.GamePrediction))
        assertEquals(listOf("2", "0"), listOf(won.text(R.id.HomeScoreTV), won.text(R.id.AwayScoreTV)))
        assertEquals(Color.parseColor("#2ecc71"), won.findViewById<TextView>(R.id.GamePrediction).currentTextColor)
        val pending = rows[3]
        // Without scores in the reply, both score cells show a dash.
        assertEquals(listOf("-", "-"), listOf(pending.text(R.id.HomeScoreTV), pending.text(R.id.AwayScoreTV)))
        assertEquals(Color.parseColor("#3498db"), pending.findViewById<TextView>(R.id.GamePrediction).currentTextColor)

        // Refresh must replace the adapter and call the server a second time; the sleeps let the
        // reply reach the main looper before the rows are read again.
        val firstAdapter = tipsFragment.list().adapter
        (tipsFragment as TipsFragment).onRefresh()
        waitUntil { TestServer.requests.count { it.path!!.contains("daily_betting_tips") } == 2 && tipsFragment.list().adapter !== firstAdapter }
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(headers, rows(tipsFragment.list()).filter { it.findViewById<View>(R.id.tv_header_name) != null }.map { it.text(R.id.tv_header_name) })
    }

    @Test
    fun listsShowTheErrorStateOnAnHttpErrorOrAFailedCall() {
        // An HTTP 500 and a connection dropped before any reply must both end in the same error
        // text.
        val failures = listOf({ TestServer.json("{}", code = 500) }, { TestServer.json("").setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) })
        for (failure in failures) {
            TestServer.routes["/daily-betting-tip-api/items/daily_betting_tips"] = failure
            TestServer.routes["/daily-betting-tip-api/items/daily_bets_stats"] = failure
            // Only the first two fragments, tips and stats, load lists.
            val lists = launch().fragmentList.take(2)
            for (list in lists) waitUntil { "Something went wrong. Pull to try again." in textsIn(list.requireView()) }
            // The stats list's refresh spinner must have stopped after the failure.
            assertFalse(lists[1].requireView().findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing)
        }
    }

    @Test
    fun statsListShowsTipsAndOdds() {
        val statsFragment = launch().fragmentList[1]
        waitUntil { statsFragment.list().adapter != null }
        val rows = rows(statsFragment.list())
        // Row 0 adds tips 3 + 2 = 5 and odds 3.4 + 2.15 = 5.55.
        assertEquals(listOf("01.12.2026", "tips: 5", "odds: 5.55", "won tips: 3", "lost tips: 2"), textsIn(rows[0]).take(5))
        // Row 1 has no total_lost_odds, so its odds show N/A.
        assertEquals("odds: N/A", rows[1].text(R.id.totalOddsTv))
    }
}
