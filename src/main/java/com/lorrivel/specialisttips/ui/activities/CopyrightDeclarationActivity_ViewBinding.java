package com.lorrivel.specialisttips.ui.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.lorrivel.specialisttips.R;

import butterknife.internal.Utils;

public class CopyrightDeclarationActivity_ViewBinding implements Unbinder {

    private CopyrightDeclarationActivity target;

    public CopyrightDeclarationActivity_ViewBinding(CopyrightDeclarationActivity target) {
        // Delegates to the two-argument constructor, using the activity window's decor view as the
        // root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CopyrightDeclarationActivity target = this.target;
        // unbind nulls target before clearing the fields, so calling it twice reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleBar = null;
            target.mWebView = null;
        }
    }

    public CopyrightDeclarationActivity_ViewBinding(CopyrightDeclarationActivity target, View source) {
        this.target = target;
        // The lookup throws, naming the quoted field, if no view with this id exists or if it is
        // not a SmartToolbar. This catches a layout mismatch as soon as the binding is made.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", SmartToolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_copy, "field 'mWebView'", WebView.class);
    }
}
