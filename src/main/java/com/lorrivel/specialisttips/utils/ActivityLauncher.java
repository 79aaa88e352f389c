/*
 * Starts an activity of a given class from another activity, with or without a Bundle of extras.
 */
package com.lorrivel.specialisttips.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityLauncher {
    public static void startActivity(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void startActivityWithData(Activity activity, Class<? extends Activity> target, Bundle data) {
        // Copies the bundle's entries into the intent's extras.
        activity.startActivity(new Intent(activity, target).putExtras(data));
    }
}
