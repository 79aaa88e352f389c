// Stand-in for com.just.agentweb (not served here): a WebView placed in a parent view, with a
// progress indicator, an error view for a main page that fails, back through the page history, and
// links to other apps opened as the chosen OpenOtherPageWays says.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        // Only destroy is offered here; the library's lifecycle also has onPause and onResume,
        // which pause and resume the WebView.
        return webView::destroy;
    }

    public interface WebLifeCycle {
        void onDestroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient chromeClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private int errorLayout;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /**
         * Ignores clickId, so a failed main page stays behind the error view; in the library a
         * click on the view with that id reloads the page.
         */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            if (chromeClient == null) chromeClient = new WebChromeClient();
            if (indicator) {
                chromeClient.indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                parent.addView(chromeClient.indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(new Client());
            parent.addView(webView, layoutParams);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }

        private class Client extends WebViewClient {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) return false;
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
                    activity.startActivity(intent);
                } else if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Open this link in another app?")
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && errorLayout != 0) {
                    view.setVisibility(View.GONE);
                    parent.addView(LayoutInflater.from(activity).inflate(errorLayout, parent, false));
                }
            }
        }
    }
}
