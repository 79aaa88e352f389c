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


public class CopyrightDeclarationActivity extends BaseActivity {

    public static String TAG = CopyrightDeclarationActivity.class.getSimpleName();

    private Intent mIntent;
    private int type;

    private TextView mTitle;


    @BindView(R.id.toolbar)
    public SmartToolbar mTitleBar;
    @BindView(R.id.webview_copy)
    public WebView mWebView;

    private void LoadHtml() {
        // Any other type, including the -1 fallback, loads no page and leaves the toolbar title as
        // it was.
        switch (type) {
            case 1:
                mTitleBar.setTitleText("Copyright Declaration");
                mWebView.loadUrl("file:///android_asset/copyright.html");
                break;
            case 2:
                mTitleBar.setTitleText("Terms of Service");
                mWebView.loadUrl("file:///android_asset/termas.html");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copyright_declaration;
    }

    @Override
    public void beforeInit() {
        mIntent = getIntent();
        // -1 is the fallback when the "type" extra is absent, and it matches no case in LoadHtml.
        type = mIntent.getExtras().getInt("type", -1);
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
        firebaseAnalytics.setCurrentScreen(this, CopyrightDeclarationActivity.class.getSimpleName(), CopyrightDeclarationActivity.class.getSimpleName());
    }

    /**
     * Default back handling runs first and finishes this screen. MainActivity is then brought
     * back, the one already open when there is one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // CLEAR_TOP removes activities stacked above an existing MainActivity. SINGLE_TOP then
        // hands the intent to that instance through onNewIntent instead of creating a new one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }
}
