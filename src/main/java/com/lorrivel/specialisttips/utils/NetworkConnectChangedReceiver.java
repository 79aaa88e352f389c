/*
 * Logs each broadcast's action together with the current connectivity, and shows a toast when
 * offline.
 */
package com.lorrivel.specialisttips.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Told of connectivity and Wi-Fi changes; when the network is lost it tells the user.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the current state rather than the intent's extras, so every action it is
        // registered for is handled alike.
        boolean connected = NetworkUtils.isNetworkConnected(context);
        Timber.d("Network changed (%s): connected=%s", intent.getAction(), connected);
        if (!connected) AppUtils.showNetworkToast(context);
    }
}
