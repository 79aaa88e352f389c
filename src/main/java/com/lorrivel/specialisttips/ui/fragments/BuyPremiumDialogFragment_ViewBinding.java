/*
 * Connects BuyPremiumDialogFragment to its inflated layout. The constructor looks up each required
 * view by id, stores the tiles and labels in the fragment's fields, and installs debounced click
 * listeners that call the fragment's handlers. Views that have listeners are also kept here so
 * that unbind can detach them. unbind is the single teardown step, and it clears the target first
 * so that a second call fails.
 */
package com.lorrivel.specialisttips.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrivel.specialisttips.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyPremiumDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as "already unbound".
     */
    private BuyPremiumDialogFragment target;

    private View monthlyLayoutClickView;
    private View threeMonthlyLayoutClickView;
    private View weeklyLayoutClickView;
    /**
     * closeTV, subscriptionTermsTV and buyButton have no fragment field, so these references are
     * unbind's only way to reach their listeners.
     */
    private View closeClickView;
    private View subscriptionTermsClickView;
    private View buyButtonClickView;

    public BuyPremiumDialogFragment_ViewBinding(BuyPremiumDialogFragment target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // LinearLayout. The description string names the field and method in that error, so a
        // broken layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.monthlyLayout, "field 'monthlyLayout' and method 'onMonthlyLayoutClick'");
        target.monthlyLayout = Utils.castView(view, R.id.monthlyLayout, "field 'monthlyLayout'", LinearLayout.class);
        monthlyLayoutClickView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, so a
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMonthlyLayoutClick();
            }
        });
        target.monthlyTV = Utils.findRequiredViewAsType(source, R.id.monthlyTV, "field 'monthlyTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.threeMonthlyLayout, "field 'threeMonthlyLayout' and method 'onThreeMonthlyLayoutClick'");
        target.threeMonthlyLayout = Utils.castView(view, R.id.threeMonthlyLayout, "field 'threeMonthlyLayout'", LinearLayout.class);
        threeMonthlyLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThreeMonthlyLayoutClick();
            }
        });
        target.threeMonthlyTV = Utils.findRequiredViewAsType(source, R.id.threeMonthlyTV, "field 'threeMonthlyTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weeklyLayout, "field 'weeklyLayout' and method 'onWeeklyLayoutClick'");
        target.weeklyLayout = Utils.castView(view, R.id.weeklyLayout, "field 'weeklyLayout'", LinearLayout.class);
        weeklyLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeeklyLayoutClick();
            }
        });
        target.weeklyTV = Utils.findRequiredViewAsType(source, R.id.weeklyTV, "field 'weeklyTV'", TextView.class);
        // These three views bind only a method, so they are found but never cast or stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.closeTV, "method 'onCloseTVClick'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseTVClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.subscriptionTermsTV, "method 'onSubscriptionTermsTVClick'");
        subscriptionTermsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubscriptionTermsTVClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buyButton, "method 'onBuyButtonClick'");
        buyButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        BuyPremiumDialogFragment target = this.target;
        // Clearing target before anything else makes unbind single-use: a second call sees null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.monthlyLayout = null;
        target.monthlyTV = null;
        target.threeMonthlyLayout = null;
        target.threeMonthlyTV = null;
        target.weeklyLayout = null;
        target.weeklyTV = null;

        // Each listener is removed before its reference is dropped, which breaks the link from the
        // views back to the fragment.
        monthlyLayoutClickView.setOnClickListener(null);
        monthlyLayoutClickView = null;
        threeMonthlyLayoutClickView.setOnClickListener(null);
        threeMonthlyLayoutClickView = null;
        weeklyLayoutClickView.setOnClickListener(null);
        weeklyLayoutClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        subscriptionTermsClickView.setOnClickListener(null);
        subscriptionTermsClickView = null;
        buyButtonClickView.setOnClickListener(null);
        buyButtonClickView = null;
    }
}
