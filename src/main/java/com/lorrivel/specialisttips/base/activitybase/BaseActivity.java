/*
 * Fixes the order in which every subclass's screen is set up, and gives each one a
 * FirebaseAnalytics handle.
 */
package com.lorrivel.specialisttips.base.activitybase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Annotation;

/**
 * Base of the Java screens: beforeInit(), then the layout of getLayoutId() with its ButterKnife
 * bindings, then initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        beforeInit();
        setContentView(getLayoutId());
        // Must follow setContentView, since the bindings are looked up in the inflated layout;
        // initView then sees bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs before the layout exists, so bound views are still null here.
     */
    public void beforeInit() {
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public Class<? extends Annotation> annotationType() {
        return null;
    }
}
