package com.lorrivel.specialisttips.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.lorrivel.specialisttips.R;
import com.lorrivel.specialisttips.base.activitybase.BaseActivity;

import unnamed.b47;
import unnamed.b97;
import unnamed.ck6;
import unnamed.ga7;
import unnamed.ia7;
import unnamed.ik6;
import unnamed.ja7;
import unnamed.k78;
import unnamed.l87;
import unnamed.s17;
import unnamed.sv8;
import unnamed.u37;
import unnamed.ua7;
import unnamed.z47;

public final class SplashActivityNew extends BaseActivity {


    /**
     * Navigation happens only after a successful fetchAndActivate. A failed fetch is logged and
     * the splash stays as it is.
     */
    private final void fetchRemoteConfigData(final u37 firebaseRemoteConfig) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new ck6<Boolean>() {
            @Override
            public final void onComplete(ik6<Boolean> task) {
                k78.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    sv8.e("DATA FETCHED " + (Boolean) task.getResult());
                    initHomeLauch(firebaseRemoteConfig);
                } else {
                    sv8.e("DATA FETCHED FAILED" + "Fetched");
                }

            }
        });

    }


    private final void initHomeLauch(u37 firebaseRemoteConfig) {

        // Four remote config keys are read and packed into a b97.
        String apiAuthToken = z47.get(firebaseRemoteConfig, "api_auth_token").asString();
        k78.checkNotNullExpressionValue(apiAuthToken, "firebaseRemoteConfig[apiAuthToken].asString()");


        String appUpdateToVersionCode = z47.get(firebaseRemoteConfig, "android_update_me_current_version_code").asString();
        k78.checkNotNullExpressionValue(appUpdateToVersionCode, "firebaseRemoteConfig[app…ToVersionCode].asString()");


        String appUpdateStoreUrl = z47.get(firebaseRemoteConfig, "android_update_me_store_url").asString();
        k78.checkNotNullExpressionValue(appUpdateStoreUrl, "firebaseRemoteConfig[appUpdateStoreUrl].asString()");


        String apiBaseUrl = z47.get(firebaseRemoteConfig, "api_base_url").asString();
        k78.checkNotNullExpressionValue(apiBaseUrl, "firebaseRemoteConfig[apiBaseUrl].asString()");

        int getVerCode = ga7.INSTANCE.getVerCode(this);

        b97 userData = new b97(apiAuthToken, appUpdateToVersionCode, appUpdateStoreUrl, apiBaseUrl);
        sv8.e("USER DATA " + userData);


        // parseInt throws NumberFormatException on a non-integer value. For installed 12 and
        // remote "13", the update dialog appears and nothing is stored.
        if (getVerCode < Integer.parseInt(appUpdateToVersionCode)) {

            ia7.showUpdateDialog(this);

        } else {

            // The config is stored as JSON under "RUNTIME_CONFIG_DATA" only on the path that goes
            // on to MainActivity.
            String stringUsers = new Gson().toJson(userData);
            ua7.put("RUNTIME_CONFIG_DATA", stringUsers);

            ProgressBar progressBar = (ProgressBar) this.findViewById(l87.avi_loading_view);
            k78.checkNotNullExpressionValue(progressBar, "avi_loading_view");
            progressBar.setVisibility(View.GONE);
            startActivity(new Intent(this, MainActivity.class));


        }


    }

    private final void initRemoteConfig() {
        u37 firebaseRemoteConfig = z47.getRemoteConfig(s17.INSTANCE);
        // Settings and defaults are applied before the fetch begins.
        b47 configSettings = z47.remoteConfigSettings(SplashActivityNew$ConfigSettings.INSTANCE);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfigData(firebaseRemoteConfig);
    }

    private final void launchMain() {
        initRemoteConfig();
    }

    @Override
    public void initView() {
        if (ja7.isNetworkConnected(this)) {
            ProgressBar progressBar = (ProgressBar) this.findViewById(l87.avi_loading_view);
            k78.checkNotNullExpressionValue(progressBar, "avi_loading_view");
            progressBar.setVisibility(View.VISIBLE);

            launchMain();


        } else {
            ia7.showNetworkToast(this);
        }
        // The screen is reported under SplashActivity's name, not this class's.
        firebaseAnalytics.setCurrentScreen(this, SplashActivity.class.getSimpleName(), SplashActivity.class.getSimpleName());


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spash;
    }


}
