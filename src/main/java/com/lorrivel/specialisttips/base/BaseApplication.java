/*
 * Sets up process-wide state when the app process starts. onCreate stores the instance for
 * getContext, records the default language, initializes Hawk storage, registers a network-change
 * receiver and starts the Google Mobile Ads and Audience Network SDKs. It then registers lifecycle
 * callbacks that keep appStatus in step with foreground and background. attachBaseContext installs
 * MultiDex first, so all of this can load classes from secondary dex files.
 */
package com.lorrivel.specialisttips.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.lorrivel.specialisttips.utils.NetworkConnectChangedReceiver;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.util.Locale;

public class BaseApplication extends MultiDexApplication {

    private static final String TAG = BaseApplication.class.getName();
    /**
     * Null until onCreate runs, so getContext returns null if called earlier.
     */
    private static BaseApplication context;
    public static DisplayMetrics metrics = null;
    private User user;
    /**
     * Language code of the default locale, such as "en", read once in onCreate, so a later locale
     * change is not reflected here.
     */
    public static String sDefSystemLanguage;
    /**
     * Starts false, so the app counts as background until the first foreground event sets it true.
     */
    public static Boolean appStatus = false;

    public static BaseApplication getContext() {
        Log.e("GIVING CTX","CONTEXT");
        return context;
    }

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before initHawk, which passes this static field to Hawk.init.
        context = BaseApplication.this;
        sDefSystemLanguage = Locale.getDefault().getLanguage();

        initTimber();
        initHawk();
        networkObsever();
        initAds();


        // Registered after SDK setup, so appStatus only changes for activity transitions from this
        // point on.
        registerActivityLifecycleCallbacks(activityLifeCyclesCb);
    }

    private void initAds() {
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
    }

    private void initHawk() {

        Hawk.init(context)
                .build();

    }

    private void initTimber() {
    }

    private void networkObsever() {
        NetworkConnectChangedReceiver receiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGE");
        // Registered on the Application context, so the receiver gets these broadcasts for the
        // life of the process.
        registerReceiver(receiver, intentFilter);

    }

    private Application.ActivityLifecycleCallbacks activityLifeCyclesCb = new AppForegroundCallbacks() {
        @Override
        public void onApplicationEnteredBackground() {
            super.onApplicationEnteredBackground();
            Logger.d("Application entered background");
            appStatus = false;
        }

        @Override
        public void onApplicationEnteredForeground() {
            super.onApplicationEnteredForeground();
            Logger.d("Application entered foreground");
            appStatus = true;
        }
    };

}
