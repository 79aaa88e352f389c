/*
 * Opens a web page inside the app. beforeInit reads the address from the PARAM_URL extra and an
 * optional headline from "news_title", and finishes the screen when the address is empty. initView
 * then sets up the toolbar and builds an AgentWeb view inside linearLayout that loads the address.
 * onKeyDown and onDestroy share that AgentWeb instance: it gets keys first and is torn down on
 * destroy.
 */
package com.lorrivel.specialisttips.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.lorrivel.specialisttips.R;
import com.lorrivel.specialisttips.base.activitybase.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

import java.lang.annotation.Annotation;

public class BrowserActivity extends BaseActivity {

    /**
     * Intent extra key under which a caller puts the page address. An absent or empty value makes
     * beforeInit finish the activity.
     */
    public static final String PARAM_URL = "param_url";


    @BindView(R.id.toolbar)
    public SmartToolbar toolbar;
    @BindView(R.id.browserLinear)
    public LinearLayout linearLayout;

    private AgentWeb mAgentWeb;


    public Intent intent;
    public String url, newsTitle;


    /**
     * Only passes each received page title on to the default handling, so the toolbar keeps the
     * headline and does not show the page title.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Relies on url read in beforeInit. The web view fills linearLayout in both directions and
     * starts loading url at once.
     */
    private void setUpAgentWeb() {

        // The default indicator is the library's loading progress bar. ASK makes AgentWeb ask the
        // user before a link opens another app. A failed main-frame load shows
        // agentweb_error_page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void setToolbar() {
        toolbar.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));

        // Without a news_title extra this block is skipped, and the toolbar title is not set here.
        if (newsTitle != null) {
            toolbar.setTitleText("Sport News");
            // titles shorter than the cut-off are shown whole
            String shortTitle = newsTitle;
            try {
                // Example: a 40-character headline becomes its first 25 characters plus "...". A
                // headline of exactly 25 characters also gets "..." appended.
                shortTitle = newsTitle.substring(0, 25) + "...";
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            toolbar.setTitleText(shortTitle);
        }
        toolbar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        newsTitle = intent.getStringExtra("news_title");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initView() {
        setToolbar();

        setUpAgentWeb();

        firebaseAnalytics.setCurrentScreen(this, BrowserActivity.class.getSimpleName(), BrowserActivity.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // mAgentWeb is null until setUpAgentWeb runs, hence the check. The web view is torn down
        // before the activity's own destroy.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first. When it returns true, for example when back steps through
        // the page history, the activity does not handle the key.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }
}
