/*
 * Reads this app's runtime settings from Firebase Remote Config before the main screen opens. With
 * network, it sets a one-hour minimum fetch interval and XML defaults, then calls
 * fetchAndActivate. On success or failure it reads five parameters, packs four of them into
 * RuntimeConfigModel and stores that as JSON in Hawk. Then it shows either an update dialog or
 * MainActivity. Without network, only a dialog is shown.
 */
package com.lorrivel.specialisttips.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.databinding.ActivitySplashBinding
import com.lorrivel.specialisttips.ui.activities.MainActivity
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel
import com.lorrivel.specialisttips.utils.AppConstants
import com.lorrivel.specialisttips.utils.AppUtils
import com.lorrivel.specialisttips.utils.DialogUtils
import com.lorrivel.specialisttips.utils.NetworkUtils
import com.orhanobut.hawk.Hawk
import timber.log.Timber

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        launchMain()
    }

    private fun launchMain() {
        // Only this branch reaches initRemoteConfig; the else branch shows the dialog and goes no
        // further.
        if (NetworkUtils.isNetworkConnected(this)) {
            initRemoteConfig()
        } else
            DialogUtils.showDialog(
                context = this,
                title = "No network connectivity",
                message = "Please make sure you are connected and try again"
            )
    }

    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Within an hour of the last successful fetch, fetchAndActivate serves cached values
            // instead of asking the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetchRemoteConfigData(remoteConfig)
    }

    private fun fetchRemoteConfigData(firebaseRemoteConfig: FirebaseRemoteConfig) {
        // On success, task.result is true when newly fetched values were activated, and false when
        // the active values were already current.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean?> ->
            if (task.isSuccessful) {
                Timber.e("DATA FETCHED ${task.result}")
                initHomeLauch(firebaseRemoteConfig = firebaseRemoteConfig)
            } else {
                Timber.e("DATA FETCHED FAILEDFetched")
                // The last active values, or the XML defaults, stay in use.
                initHomeLauch(firebaseRemoteConfig = firebaseRemoteConfig)

            }

        }
    }

    private fun initHomeLauch(firebaseRemoteConfig: FirebaseRemoteConfig) {
        val remoteBaseUrl = firebaseRemoteConfig[ConfigRemote.apiBaseUrl].asString()
        val remoteApiAuthToken = firebaseRemoteConfig[ConfigRemote.apiAuthToken].asString()
        val remoteVersionCode = firebaseRemoteConfig[ConfigRemote.currentVersionCode].asString()
        val currentVersionCode: Int = AppUtils.getAppVersion(context = this@SplashActivity)
        val remoteUrlUpdateUrl = firebaseRemoteConfig[ConfigRemote.appUpdateUrl].asString()
        val isAppUpdateRequired = firebaseRemoteConfig[ConfigRemote.isUpdateRequired].asString()
        val remoteUserData =
            RuntimeConfigModel(
                apiAuthToken = remoteApiAuthToken,
                apiBaseUrl = remoteBaseUrl,
                apiAppUpdateUrl = remoteUrlUpdateUrl,
                apiAppVersionCode = remoteVersionCode.toInt()
            )

        // The auth token is blanked so it never reaches the log
        Timber.e("USER DATA ${remoteUserData.copy(apiAuthToken = "")} $currentVersionCode")
        // The config is saved before branching, so it is stored whichever screen follows.
        Hawk.put(AppConstants.RUNTIME_CONFIG_DATA, Gson().toJson(remoteUserData))
        // The flag must be exactly "true". For example, flag "true", remote "12" and installed 10
        // shows the update dialog; flag "false" or installed 12 opens the home page.
        if (isAppUpdateRequired == "true" && currentVersionCode < remoteVersionCode.toInt()) {
            DialogUtils.showUpdateDialog(this@SplashActivity, remoteUserData.apiAppUpdateUrl)
        } else {
            showHomePage()
        }
    }


    /**
     * Remote Config parameter keys read in initHomeLauch; they should match the keys in the XML
     * defaults.
     */
    object ConfigRemote {
        const val apiBaseUrl = "api_base_url"
        const val apiAuthToken = "api_auth_token"
        const val currentVersionCode = "android_update_current_version_code"
        const val appUpdateUrl = "android_update_store_url"
        const val isUpdateRequired = "is_update_required"


    }


    private fun showHomePage() {
        startActivity(Intent(this, MainActivity::class.java))
    }
}
