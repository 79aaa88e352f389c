package com.lorrivel.specialisttips.ui.activities;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Singleton callback passed to RemoteConfigKt.remoteConfigSettings that fills in the settings builder.
 */
public final class SplashActivityNew$ConfigSettings extends Lambda implements Function1 {
    public static final SplashActivityNew$ConfigSettings INSTANCE = new SplashActivityNew$ConfigSettings();

    public final void invoke(FirebaseRemoteConfigSettings.Builder $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // 3600 s: a fetch within one hour of the last successful one may return cached values.
        $receiver.setMinimumFetchIntervalInSeconds(3600L);
    }

    @Override
    public Object invoke(Object o) {
        invoke((FirebaseRemoteConfigSettings.Builder) o);
        return Unit.INSTANCE;
    }

    public SplashActivityNew$ConfigSettings() {
        super(1);
    }
}
