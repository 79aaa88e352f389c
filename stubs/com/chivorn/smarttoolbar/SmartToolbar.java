// Stand-in for com.chivorn.smarttoolbar (not served here): a toolbar with a title and a left button.
package com.chivorn.smarttoolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class SmartToolbar extends Toolbar {
    public SmartToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitleTextColor(Color.WHITE);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setLeftButtonIcon(Drawable icon) {
        setNavigationIcon(icon);
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }
}
