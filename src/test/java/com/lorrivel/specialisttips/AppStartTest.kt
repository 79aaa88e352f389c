/*
 * Runs against the real SpecialistTipsApp under Robolectric. The first test checks what onCreate
 * leaves ready, and that a stored theme is applied when onCreate runs again. The other tests
 * follow the foreground flag and the fallback for a mode that is not offered.
 */
package com.lorrivel.specialisttips

import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import com.lorrivel.specialisttips.base.BaseApplication
import com.lorrivel.specialisttips.theme.model.Theme
import com.lorrivel.specialisttips.ui.activities.AboutApp
import com.lorrivel.specialisttips.utils.NetworkConnectChangedReceiver
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as SpecialistTipsApp

    /**
     * Night mode is process-wide state, so each test resets it to keep the next one independent.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun startReadiesHawkAndContextAndAppliesTheStoredTheme() {
        assertTrue(Hawk.isBuilt())
        assertSame(app, BaseApplication.getContext())
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is NetworkConnectChangedReceiver })

        // The write runs in GlobalScope, so the test waits for the stored theme rather than
        // assuming it is there.
        app.themeRepository.setTheme(Theme.DARK, GlobalScope)
        // Cleared so that only the next onCreate can bring back MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        waitUntil { runBlocking { app.themeRepository.getTheme().first() } == Theme.DARK }

        // A second onCreate reuses the already built graph and must reapply the stored DARK theme
        // as MODE_NIGHT_YES.
        app.onCreate() // the next start
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }

    @Test
    fun foregroundFlagFollowsStartedActivities() {
        val controller = Robolectric.buildActivity(AboutApp::class.java).setup()
        assertTrue(BaseApplication.appStatus)
        // Stopping the only started activity must clear appStatus.
        controller.pause().stop()
        assertFalse(BaseApplication.appStatus)
    }

    @Test
    fun aStoredModeThatIsNotOfferedFallsBackToTheDefault() {
        val repository = app.themeRepository
        repository.setTheme(Theme.SET_BY_BATTERY_SAVER, GlobalScope) // not offered from Android Q on

        // Storing SET_BY_BATTERY_SAVER still applies MODE_NIGHT_AUTO_BATTERY, but reading the
        // theme back yields SYSTEM_DEFAULT.
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY }
        assertEquals(Theme.SYSTEM_DEFAULT, runBlocking { repository.getTheme().first() })
    }
}
