/*
 * Robolectric tests for the app's fixed pages, in-app browser, premium dialog, push receiver,
 * custom tab helper and games adapter. start() builds an activity from an intent that carries the
 * given extras and runs setup(), so the activity is created, started and resumed before any
 * assertion. pageOf reads a page as its toolbar title paired with the URL last loaded into its
 * R.id.webview_copy WebView, so one assertEquals checks both. Where views appear only after posted
 * work runs, as with dialogs, the main looper is idled first. The tests share only the Robolectric
 * application and its system services.
 */
package com.lorrivel.specialisttips

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chivorn.smarttoolbar.SmartToolbar
import com.google.firebase.messaging.RemoteMessage
import com.lorrivel.specialisttips.firebase.NotificationReceiver
import com.lorrivel.specialisttips.ui.activities.AboutApp
import com.lorrivel.specialisttips.ui.activities.AboutNewsActivity
import com.lorrivel.specialisttips.ui.activities.BrowserActivity
import com.lorrivel.specialisttips.ui.activities.CopyrightDeclarationActivity
import com.lorrivel.specialisttips.ui.activities.MainActivity
import com.lorrivel.specialisttips.ui.fragments.BuyPremiumDialogFragment
import com.lorrivel.specialisttips.ui.fragments.PremiumType
import com.lorrivel.specialisttips.ui.home.adapters.GamesDataAdapter
import com.lorrivel.specialisttips.ui.splash.SplashActivity
import com.lorrivel.specialisttips.utils.CustomTabUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * The extras default to an empty Bundle, so an activity started without extras gets an intent
     * with no keys. get() returns the resumed instance, so callers can check isFinishing right
     * after setup.
     */
    private fun <T : Activity> start(cls: Class<T>, extras: Bundle = Bundle()) =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)).setup().get()

    /**
     * lastLoadedUrl is null when the WebView never loaded anything, so a page that loads nothing
     * compares as its title paired with null and fails the equality.
     */
    private fun pageOf(activity: Activity): Pair<String, String?> = Pair(
        activity.findViewById<SmartToolbar>(R.id.toolbar).title.toString(),
        shadowOf(activity.findViewById<WebView>(R.id.webview_copy)).lastLoadedUrl
    )

    @Test
    fun pagesShowTheirTitleAndAssetAndTheBackArrowCloses() {
        val about = start(AboutApp::class.java)
        assertEquals("About Application" to "file:///android_asset/aboutapp.html", pageOf(about))
        val toolbar = about.findViewById<SmartToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(about.isFinishing)

        assertEquals("About Sport News" to "file:///android_asset/aboutnews.html", pageOf(start(AboutNewsActivity::class.java)))
        assertEquals("Copyright Declaration" to "file:///android_asset/copyright.html",
            pageOf(start(CopyrightDeclarationActivity::class.java, Bundle().apply { putInt("type", 1) })))
        assertEquals("Terms of Service" to "file:///android_asset/termas.html",
            pageOf(start(CopyrightDeclarationActivity::class.java, Bundle().apply { putInt("type", 2) })))
        // The WebView shadow only records the URL and never reads it, so each asset is opened here
        // to prove the HTML file exists under that exact name; open throws for a missing name such
        // as a misspelt "termas".
        for (page in listOf("aboutapp", "aboutnews", "copyright", "termas")) {
            RuntimeEnvironment.getApplication().assets.open("$page.html").close()
        }
    }

    @Test
    fun backOnTheCopyrightPageReturnsHome() {
        val page = start(CopyrightDeclarationActivity::class.java, Bundle().apply { putInt("type", 1) })
        // On this page, back must both finish the activity and start MainActivity. If nothing was
        // started, home is null and the component check throws.
        page.onBackPressed()
        assertTrue(page.isFinishing)
        val home = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Only the FLAG_ACTIVITY_CLEAR_TOP bit is compared, so other flags set on the same intent
        // don't affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) // the home already open, not a second one
    }

    @Test
    fun browserCutsLongTitlesLoadsItsUrlAndGoesBackThroughHistory() {
        val extras = Bundle().apply {
            putString(BrowserActivity.PARAM_URL, "http://localhost:8089/news/1")
            // This title has 58 characters and is expected to come out as its first 25 plus "...".
            // The 11-character title used further down is expected unchanged.
            putString("news_title", "A rather long headline about last night's football results")
        }
        val browser = start(BrowserActivity::class.java, extras)
        assertEquals("A rather long headline ab...", browser.toolbar.title.toString())
        // BrowserActivity puts its WebView inside linearLayout without an id, so the test finds it
        // as the only WebView child.
        val webView = (0 until browser.linearLayout.childCount).map { browser.linearLayout.getChildAt(it) }.filterIsInstance<WebView>().single()
        assertEquals("http://localhost:8089/news/1", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).pushEntryToHistory("http://localhost:8089/news/1") // the page history a WebView keeps
        shadowOf(webView).pushEntryToHistory("http://localhost:8089/news/2")
        // With two history entries pushed, the back key must be handled inside the WebView:
        // onKeyDown returns true and goBack is called exactly once, rather than the activity
        // closing.
        assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, shadowOf(webView).goBackInvocations)

        // The same Bundle is reused. Intent.putExtras copied its entries at the first start, so
        // this change affects only the second browser.
        extras.putString("news_title", "Short title")
        assertEquals("Short title", start(BrowserActivity::class.java, extras).toolbar.title.toString())
    }

    @Test
    fun browserWithoutUrlCloses() {
        // Without a PARAM_URL extra, the browser finishes itself during setup.
        assertTrue(start(BrowserActivity::class.java).isFinishing)
    }

    @Test
    fun premiumDialogStartsOnMonthlyRestylesOnATapAndReportsThePlan() {
        // A bare AppCompatActivity is enough here because it only hosts the fragment manager the
        // dialog needs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BuyPremiumDialogFragment.newInstance()
        var bought: PremiumType? = null
        dialog.setBuyPremiumHandler(object : BuyPremiumDialogFragment.Listener {
            override fun onBuyButtonClicked(premiumType: PremiumType) { bought = premiumType }
            override fun onSubscriptionTermsButtonClicked() {}
        })
        dialog.show(activity.supportFragmentManager, "premium")
        // show() commits the fragment transaction asynchronously; idling runs it so the dialog's
        // views exist before their colours are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Monthly is the plan selected at first: white text for the chosen plan and black for the
        // others.
        assertEquals(Color.WHITE, dialog.monthlyTV.currentTextColor)
        assertEquals(Color.BLACK, dialog.weeklyTV.currentTextColor)

        dialog.weeklyLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife lets the next click through
        // After the tap, weekly holds the highlight and both other plans fall back to black.
        assertEquals(listOf(Color.WHITE, Color.BLACK, Color.BLACK),
            listOf(dialog.weeklyTV, dialog.monthlyTV, dialog.threeMonthlyTV).map { it.currentTextColor })
        // createdFromResId tells which drawable resource the weekly background came from, here the
        // active packet image.
        assertEquals(R.drawable.img_premium_packet_active, shadowOf(dialog.weeklyLayout.background).createdFromResId)

        // The buy button reports the plan that is selected at the moment of the click, so WEEKLY
        // is expected after the earlier tap.
        dialog.requireView().findViewById<TextView>(R.id.buyButton).performClick()
        assertEquals(PremiumType.WEEKLY, bought)
    }

    @Test
    fun aPushMessagePostsOneNotificationThatOpensTheLauncher() {
        // setupService creates the service and runs onCreate, as the system would before
        // delivering messages.
        val receiver = Robolectric.setupService(NotificationReceiver::class.java)
        receiver.onMessageReceived(RemoteMessage(Bundle().apply { putString("tips", "5") })) // data only: nothing to show
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Today's tips")
            putString("gcm.n.body", "Five new tips are up")
        }
        // Only this message carries the gcm.n.* notification keys. The single() below therefore
        // checks that the data-only message posted nothing and this one posted exactly one
        // notification.
        receiver.onMessageReceived(RemoteMessage(data))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Today's tips", shadowOf(notification).contentTitle)
        assertEquals("Five new tips are up", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped by the notification's PendingIntent, so tapping the
        // notification is expected to open SplashActivity.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun customTabLaunchesAViewIntentForItsUrl() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CustomTabUtils.launchCustomTab(activity, "https://example.org/tips", CustomTabsIntent.COLOR_SCHEME_DARK)
        val intent = shadowOf(activity).nextStartedActivity
        // Only the VIEW action and the URL are checked; the colour scheme and any custom tab
        // extras on the intent are left unasserted.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/tips", intent.dataString)
    }

    @Test
    fun gamesDataAdapterBindsALostRowRedWithItsScore() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = GamesDataAdapter(context)
        adapter.addAll(listOf(tip(1, "Coupon", "01.01.2020", status = "lost", prediction = "Yes")))
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // createViewHolder and bindViewHolder with view type 0 go through the same adapter path
        // that a RecyclerView would use, without any layout.
        val holder = adapter.createViewHolder(parent, 0)
        adapter.bindViewHolder(holder, 0)

        // A "lost" status paints the prediction red (#c0392b), and the prediction "Yes" is shown
        // as "BTTS Yes".
        assertEquals(Color.parseColor("#c0392b"), holder.gamePredictionTv.currentTextColor)
        assertEquals("BTTS Yes", holder.gamePredictionTv.text.toString())
        // tip() passes "1" and then "2" as its last two fields, and the row shows home 2 and away
        // 1, so this order pins which field feeds which side.
        assertEquals(listOf("2", "1"), listOf(holder.homeTeamScore.text.toString(), holder.awayTeamScore.text.toString()))
        assertEquals(1, adapter.itemCount)
        adapter.clearData()
        assertEquals(0, adapter.itemCount)
    }
}
