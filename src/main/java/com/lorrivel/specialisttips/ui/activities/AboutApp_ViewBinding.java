/*
 * Links AboutApp's toolbar and web view fields to views looked up by id, and sets them back to
 * null on unbind.
 */
package com.lorrivel.specialisttips.ui.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.lorrivel.specialisttips.R;

import butterknife.internal.Utils;

public class AboutApp_ViewBinding implements Unbinder {

    private AboutApp target;

    public AboutApp_ViewBinding(AboutApp target) {
        // When only the activity is given, the views are searched in its window's decor view,
        // which is the root of the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        AboutApp target = this.target;
        // target is nulled on the first call, so a second unbind reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleBar = null;
            target.mWebView = null;
        }
    }

    public AboutApp_ViewBinding(AboutApp target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another class, and
        // the quoted field name appears in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", SmartToolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_copy, "field 'mWebView'", WebView.class);
    }
}
