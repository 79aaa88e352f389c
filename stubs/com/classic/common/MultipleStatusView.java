// Stand-in for com.classic.common:multiple-status-view (not served here): shows its content
// children, a loading view or an error view, one at a time.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private View loadingView;
    private View errorView;

    /**
     * Passes attrs only to FrameLayout, so any status layouts named in XML are ignored; the
     * library builds its loading and error views from the layouts those attributes name.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            loadingView = addStatusView(progressBar);
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null) {
            TextView textView = new TextView(getContext());
            textView.setText("Something went wrong. Pull to try again.");
            errorView = addStatusView(textView);
        }
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    private View addStatusView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** Shows the given status view alone, or with null the content children alone. */
    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == errorView;
            boolean visible = statusView == null ? !isStatus : child == statusView;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
