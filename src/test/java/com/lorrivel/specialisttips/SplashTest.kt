/*
 * Robolectric tests of three splash screens. The launcher SplashActivity and SplashActivityNew
 * fetch /remote-config and keep it in Hawk under RUNTIME_CONFIG_DATA; the Java SplashActivity,
 * imported as JavaSplashActivity, asks /app-version instead. Each test sets TestServer routes,
 * builds a splash, then uses waitUntil to pump the main looper until a dialog text, a toast or a
 * started MainActivity appears. setUp clears routes and recorded requests before every test so
 * nothing leaks between them. Each outcome depends on the served version code compared with the
 * installed 5.
 */
package com.lorrivel.specialisttips

import android.app.Activity
import android.widget.TextView
import com.google.gson.Gson
import com.lorrivel.specialisttips.ui.activities.MainActivity
import com.lorrivel.specialisttips.ui.activities.SplashActivityNew
import com.lorrivel.specialisttips.ui.splash.SplashActivity
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel
import com.orhanobut.hawk.Hawk
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.ui.activities.SplashActivity as JavaSplashActivity

/** The installed versionCode is 5 (manifest). */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun setUp() = TestServer.reset()

    /**
     * Every value is sent as a string, the version and the flag included. Both pairs of update
     * keys get the same code and store URL, so a splash sees the same numbers whichever pair it
     * reads; "9" against the installed 5 means outdated.
     */
    private fun serveRemoteConfig(versionCode: String, updateRequired: String = "true") {
        val values = mapOf(
            "api_base_url" to "http://localhost:8089/", "api_auth_token" to "token-1",
            "android_update_current_version_code" to versionCode, "android_update_store_url" to "market://details?id=x",
            "is_update_required" to updateRequired,
            "android_update_me_current_version_code" to versionCode, "android_update_me_store_url" to "market://details?id=x"
        )
        TestServer.routes["/remote-config"] = { TestServer.json(Gson().toJson(values)) }
    }

    /**
     * nextStartedActivity hands each started intent out once. So if a splash started some other
     * activity, this check would use up that intent and return false.
     */
    private fun startedHome(activity: Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    /**
     * When the key is missing, Hawk gives null and Gson.fromJson turns it into a null model.
     */
    private fun storedConfig() = Gson().fromJson(Hawk.get<String>("RUNTIME_CONFIG_DATA"), RuntimeConfigModel::class.java)

    @Test
    fun launcherWithoutNetworkShowsTheDialog() {
        disconnectNetwork()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { "No network connectivity" in latestDialogTexts() }
        // No request reached the server at all, so the connectivity check runs before any fetch.
        assertTrue(TestServer.requests.isEmpty())
    }

    @Test
    fun launcherStoresTheConfigAndAsksForAnUpdateWhenOutdated() {
        serveRemoteConfig("9")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { "Your App is outdated" in latestDialogTexts() }
        // The model's fields follow the served values in this order: token, base URL, version
        // code, store URL.
        assertEquals(RuntimeConfigModel("token-1", "http://localhost:8089/", 9, "market://details?id=x"), storedConfig())
        assertFalse(startedHome(activity))
    }

    @Test
    fun launcherOpensHomeWhenCurrentOrNotRequired() {
        // Version 9 is above 5, but is_update_required is "false", so home must open and the
        // fetched config must still be stored.
        serveRemoteConfig("9", updateRequired = "false")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { startedHome(activity) }
        assertEquals(9, storedConfig().apiAppVersionCode)
    }

    @Test
    fun bothSplashesGoOnWithTheDefaultsWhenTheFetchFails() {
        TestServer.routes["/remote-config"] = { TestServer.json("{}", code = 500) }
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { startedHome(launcher) }
        // After a 500, the launcher stores a config built from its defaults instead of server
        // values, and still opens home.
        assertEquals(RuntimeConfigModel("stub-token", "http://localhost:8089/", 1, "market://details?id=com.lorrivel.specialisttips"), storedConfig())

        val splashNew = Robolectric.buildActivity(SplashActivityNew::class.java).setup().get()
        waitUntil { startedHome(splashNew) }
    }

    @Test
    fun javaSplashAsksForAnUpdateWhenOutdatedAndShowsTheVersion() {
        // version_code "6" is above the installed 5, so the update dialog is expected. app_version
        // is shown on the splash, and RUNTIME_CONFIG_PBTF is written even though the app is
        // outdated.
        TestServer.routes["/app-version"] = { TestServer.json("""{"version_code":"6","app_version":"1.0.6"}""") }
        val activity = Robolectric.buildActivity(JavaSplashActivity::class.java).setup().get()
        waitUntil { "Your App is outdated" in latestDialogTexts() }
        assertEquals("1.0.6", activity.findViewById<TextView>(R.id.tv_splash_version).text.toString())
        assertTrue(Hawk.contains("RUNTIME_CONFIG_PBTF"))
    }

    @Test
    fun javaSplashOpensHomeWhenCurrent() {
        // version_code "5" equals the installed code, so home opens.
        TestServer.routes["/app-version"] = { TestServer.json("""{"version_code":"5","app_version":"1.0.5"}""") }
        val activity = Robolectric.buildActivity(JavaSplashActivity::class.java).setup().get()
        waitUntil { startedHome(activity) }
    }

    @Test
    fun javaSplashToastsOnFailureAndWithoutNetwork() {
        // DISCONNECT_AT_START drops the connection before any response, so the call fails and the
        // failure toast appears instead of home.
        TestServer.routes["/app-version"] = { TestServer.json("").setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        val activity = Robolectric.buildActivity(JavaSplashActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A network occured kindly restart App...." }
        assertFalse(startedHome(activity))

        disconnectNetwork()
        // The toast log is reset so the earlier failure toast can't satisfy the next check. No
        // wait is used there, so the no-network toast must appear during setup itself.
        ShadowToast.reset()
        Robolectric.buildActivity(JavaSplashActivity::class.java).setup()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No network connectivity"))
    }

    @Test
    fun splashNewAsksForAnUpdateWithoutStoringWhenOutdated() {
        serveRemoteConfig("9")
        val activity = Robolectric.buildActivity(SplashActivityNew::class.java).setup().get()
        waitUntil { "Your App is outdated" in latestDialogTexts() }
        // When outdated, SplashActivityNew stores nothing, whereas the launcher splash stores the
        // config before asking.
        assertNull(Hawk.get<String>("RUNTIME_CONFIG_DATA"))
        assertFalse(startedHome(activity))
    }

    @Test
    fun splashNewStoresTheConfigAndOpensHomeWhenCurrent() {
        serveRemoteConfig("5")
        val activity = Robolectric.buildActivity(SplashActivityNew::class.java).setup().get()
        waitUntil { startedHome(activity) }
        assertEquals(RuntimeConfigModel("token-1", "http://localhost:8089/", 5, "market://details?id=x"), storedConfig())
    }
}
