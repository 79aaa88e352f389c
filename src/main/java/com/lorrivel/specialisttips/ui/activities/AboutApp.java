/*
 * Shows a fixed About screen: a toolbar titled "About Application" with a back arrow that closes
 * the activity, above a web view that loads the bundled aboutapp.html. AboutApp_ViewBinding fills
 * the toolbar and web view fields. initView and LoadHtml dereference those fields, so they can
 * only run after that binding.
 */
package com.lorrivel.specialisttips.ui.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.lorrivel.specialisttips.R;
import com.lorrivel.specialisttips.base.activitybase.BaseActivity;

import java.lang.annotation.Annotation;

public class AboutApp extends BaseActivity {

    public static String TAG = AboutApp.class.getSimpleName();

    private Intent mIntent;
    private int type;

    private TextView mTitle;


    @BindView(R.id.toolbar)
    public SmartToolbar mTitleBar;
    @BindView(R.id.webview_copy)
    public WebView mWebView;

    private void LoadHtml() {
        mTitleBar.setTitleText("About Application");
        mWebView.loadUrl("file:///android_asset/aboutapp.html");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView() {
        mTitleBar.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        mTitleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LoadHtml();
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }
}
