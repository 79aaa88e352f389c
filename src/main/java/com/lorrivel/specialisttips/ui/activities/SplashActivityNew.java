/*
 * Reads four remote config values, checks the installed version against the remote minimum, and
 * stores the config as JSON before opening MainActivity. When a network is present, initView shows
 * the progress bar and runs initRemoteConfig. That applies a one-hour minimum fetch interval and
 * XML defaults, then calls fetchAndActivate. Success and failure both reach initHomeLauch, which
 * builds a RuntimeConfigModel and shows the update dialog if the installed code is lower.
 * Otherwise it saves the model under AppConstants.RUNTIME_CONFIG_DATA with Hawk and starts
 * MainActivity. Without a network only a toast is shown.
 */
package com.lorrivel.specialisttips.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;
import com.lorrivel.specialisttips.R;
import com.lorrivel.specialisttips.base.activitybase.BaseActivity;
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel;
import com.lorrivel.specialisttips.utils.AppConstants;
import com.lorrivel.specialisttips.utils.AppUtils;
import com.lorrivel.specialisttips.utils.NetworkUtils;
import com.orhanobut.hawk.Hawk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class SplashActivityNew extends BaseActivity {


    /**
     * Navigation follows fetchAndActivate. A failed fetch is logged and goes on with the last
     * active values, or the XML defaults.
     */
    private final void fetchRemoteConfigData(final FirebaseRemoteConfig firebaseRemoteConfig) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> task) {
                // task.getResult() reports whether newly fetched values were activated; both
                // branches continue to the same launch step.
                if (task.isSuccessful()) {
                    Timber.e("DATA FETCHED " + task.getResult());
                    initHomeLauch(firebaseRemoteConfig);
                } else {
                    Timber.e("DATA FETCHED FAILED" + "Fetched");
                    // The last active values, or the XML defaults, stay in use.
                    initHomeLauch(firebaseRemoteConfig);
                }

            }
        });

    }


    private final void initHomeLauch(FirebaseRemoteConfig firebaseRemoteConfig) {

        // Four remote config keys are read and packed into a RuntimeConfigModel.
        String apiAuthToken = RemoteConfigKt.get(firebaseRemoteConfig, "api_auth_token").asString();


        String appUpdateToVersionCode = RemoteConfigKt.get(firebaseRemoteConfig, "android_update_me_current_version_code").asString();


        String appUpdateStoreUrl = RemoteConfigKt.get(firebaseRemoteConfig, "android_update_me_store_url").asString();


        String apiBaseUrl = RemoteConfigKt.get(firebaseRemoteConfig, "api_base_url").asString();

        int versionCode = AppUtils.getAppVersion(this);

        // Integer.parseInt throws NumberFormatException if the version code value is not a decimal
        // integer, and that stops the launch path here.
        RuntimeConfigModel userData = new RuntimeConfigModel(apiAuthToken, apiBaseUrl, Integer.parseInt(appUpdateToVersionCode), appUpdateStoreUrl);
        Timber.e("USER DATA " + userData);


        // For example, installed 12 against remote "13" shows the update dialog, saves nothing and
        // does not start MainActivity; a remote value of "12" or lower continues.
        if (versionCode < Integer.parseInt(appUpdateToVersionCode)) {

            AppUtils.showUpdateDialog(this);

        } else {

            // The config is saved only on this path, so RUNTIME_CONFIG_DATA is written only after
            // the version check passes.
            String configJson = new Gson().toJson(userData);
            Hawk.put(AppConstants.RUNTIME_CONFIG_DATA, configJson);

            ProgressBar progressBar = this.findViewById(R.id.avi_loading_view);
            progressBar.setVisibility(View.GONE);
            startActivity(new Intent(this, MainActivity.class));


        }


    }

    private final void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // ConfigSettings.INSTANCE sets a 3600-second minimum fetch interval, so a fetch within an
        // hour of the last one is served from cached values.
        FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(ConfigSettings.INSTANCE);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfigData(firebaseRemoteConfig);
    }

    private final void launchMain() {
        initRemoteConfig();
    }

    @Override
    public void initView() {
        // Without a network, initRemoteConfig never runs and the screen stays on the toast.
        if (NetworkUtils.isNetworkConnected(this)) {
            ProgressBar progressBar = this.findViewById(R.id.avi_loading_view);
            progressBar.setVisibility(View.VISIBLE);

            launchMain();


        } else {
            AppUtils.showNetworkToast(this);
        }
        firebaseAnalytics.setCurrentScreen(this, SplashActivity.class.getSimpleName(), SplashActivity.class.getSimpleName());


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spash;
    }


    /**
     * Singleton callback passed to RemoteConfigKt.remoteConfigSettings that fills in the settings builder.
     */
    private static final class ConfigSettings extends Lambda implements Function1 {
        /**
         * A single shared instance is enough because the callback holds no state.
         */
        public static final ConfigSettings INSTANCE = new ConfigSettings();

        public final void invoke(FirebaseRemoteConfigSettings.Builder builder) {
            builder.setMinimumFetchIntervalInSeconds(3600L);
        }

        @Override
        public Object invoke(Object o) {
            invoke((FirebaseRemoteConfigSettings.Builder) o);
            return Unit.INSTANCE;
        }

        public ConfigSettings() {
            // Passes arity 1 to Lambda, which matches the single builder argument.
            super(1);
        }
    }
}
