/*
 * Application entry point; Hilt injects its fields before onCreate, which then sets up local
 * storage, the theme and the Mobile Ads SDK.
 */
package com.lorrivel.specialisttips

import com.google.android.gms.ads.MobileAds
import com.lorrivel.specialisttips.theme.data.ThemeRepository
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

@HiltAndroidApp
class SpecialistTipsApp: Hilt_SpecialistTipsApp() {

    @Inject
    lateinit var themeRepository: ThemeRepository

    override fun onCreate() {
        super.onCreate()
        // Hawk is initialized before anything else so stored values, such as the runtime config
        // RetrofitClient reads, are available.
        initHawk()
        setupTheme()
        initTimber()
        initAdmobAds()
    }

    private fun initAdmobAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this) {}
    }

    private fun setupTheme() {
        themeRepository.setTheme(GlobalScope)
    }

    private fun initHawk() {
        Hawk
            .init(this)
            .build()
    }

    private fun initTimber() {
    }
}
