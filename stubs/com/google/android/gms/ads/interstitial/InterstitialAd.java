// Stand-in for the Google Mobile Ads SDK's interstitial ad (an ad service, not rebuilt):
// every load answers with no ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Calls back before load returns; the real SDK answers later, after an asynchronous load.
        callback.onAdFailedToLoad(new LoadAdError("No ad to show (stand-in)"));
    }

    public abstract void show(Activity activity);
}
