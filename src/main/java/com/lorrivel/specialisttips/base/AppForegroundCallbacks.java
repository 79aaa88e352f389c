/*
 * Tracks how many activities are between onStart and onStop, and calls the two hooks when that
 * number crosses zero.
 */
package com.lorrivel.specialisttips.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities: the application enters the foreground when the count goes from
 * 0 to 1 and the background when it goes from 1 to 0.
 */
public class AppForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private int startedActivities = 0;

    /**
     * Empty hook for subclasses, called from inside onActivityStarted on the main thread.
     */
    public void onApplicationEnteredForeground() {
    }

    public void onApplicationEnteredBackground() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedActivities == 1) onApplicationEnteredForeground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // With A started (count 1, foreground) and then B started (count 2), A stopping leaves 1
        // and fires nothing; B stopping reaches 0 and fires the background hook.
        if (--startedActivities == 0) onApplicationEnteredBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
