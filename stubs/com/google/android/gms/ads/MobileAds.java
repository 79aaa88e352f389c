// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): start-up does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
    }

    /**
     * Never calls the listener, unlike the real SDK, which calls it once start-up finishes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
