package com.lorrivel.specialisttips.ui.activities;

import unnamed.b47;
import unnamed.e68;
import unnamed.k78;
import unnamed.l78;
import unnamed.u08;

/**
 * Singleton callback passed to z47.remoteConfigSettings that fills in the settings builder.
 */
public final class SplashActivityNew$ConfigSettings extends l78 implements e68 {
    public static final SplashActivityNew$ConfigSettings INSTANCE = new SplashActivityNew$ConfigSettings();

    public final void invoke(b47.b $receiver) {
        k78.checkNotNullParameter($receiver, "$receiver");
        // 3600 s: a fetch within one hour of the last successful one may return cached values.
        $receiver.setMinimumFetchIntervalInSeconds(3600L);
    }

    @Override
    public Object invoke(Object o) {
        invoke((b47.b) o);
        return u08.INSTANCE;
    }

    public SplashActivityNew$ConfigSettings() {
        super(1);
    }
}
