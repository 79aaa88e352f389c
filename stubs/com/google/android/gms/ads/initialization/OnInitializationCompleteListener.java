// Stand-in for the Google Mobile Ads SDK's start-up listener (never called: start-up does nothing).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes an Object here; the SDK passes an InitializationStatus.
     */
    void onInitializationComplete(Object initializationStatus);
}
