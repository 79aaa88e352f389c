package com.lorrivel.specialisttips.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.lorrivel.specialisttips.R;

import butterknife.internal.Utils;

public class BrowserActivity_ViewBinding implements Unbinder {

    private BrowserActivity target;

    /**
     * Binds against the activity's decor view, so both views are looked up across its whole
     * window.
     */
    public BrowserActivity_ViewBinding(BrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is cleared first, so a second unbind throws rather than running twice.
     */
    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.linearLayout = null;
        }
    }

    /**
     * Each view is fetched by id under source and cast to its field type; the quoted string names
     * the field.
     */
    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.browserLinear, "field 'linearLayout'", LinearLayout.class);
    }
}
