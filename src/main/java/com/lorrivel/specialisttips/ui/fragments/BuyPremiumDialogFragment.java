/*
 * Shows a centred, dimmed subscription dialog where the user picks one of three plan tiles and
 * then buys, opens the terms, or closes it. ButterKnife binds the tiles and their labels in
 * onCreateView and routes taps to the handler methods. The selection handlers share the
 * premiumType field and repaint all three tiles whenever it changes. onCreateView preselects the
 * monthly tile and onStart sizes the window. The buy and terms handlers report to the Listener
 * before dismissing, and onDestroy releases the binding.
 */
package com.lorrivel.specialisttips.ui.fragments;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrivel.specialisttips.R;

import com.lorrivel.specialisttips.base.BaseDialogFragment;

public class BuyPremiumDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView and released in onDestroy; it is null until the view has been created.
     */
    private Unbinder unbinder;
    /**
     * Starts as WEEKLY so that the onMonthlyLayoutClick call in onCreateView passes its guard and
     * paints the monthly tile; a MONTHLY default would skip that styling.
     */
    private PremiumType premiumType = PremiumType.WEEKLY;
    /**
     * Optional receiver of buy and terms events. Each use checks it for null, so with no listener
     * the buttons only dismiss the dialog.
     */
    private Listener mListener;

    public BuyPremiumDialogFragment() {

    }

    /**
     * The argument Bundle is empty, so callers supply the listener afterwards through
     * setBuyPremiumHandler.
     */
    public static BuyPremiumDialogFragment newInstance() {
        Bundle args = new Bundle();
        BuyPremiumDialogFragment fragment = new BuyPremiumDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.weeklyTV)
    public TextView weeklyTV;
    @BindView(R.id.weeklyLayout)
    public LinearLayout weeklyLayout;

    @BindView(R.id.monthlyTV)
    public TextView monthlyTV;
    @BindView(R.id.monthlyLayout)
    public LinearLayout monthlyLayout;

    @BindView(R.id.threeMonthlyTV)
    public TextView threeMonthlyTV;
    @BindView(R.id.threeMonthlyLayout)
    public LinearLayout threeMonthlyLayout;

    @OnClick(R.id.buyButton)
    public void onBuyButtonClick() {
        // Reports the plan held at the moment of the tap, then dismisses whether or not a listener
        // is set.
        if (mListener != null) {
            mListener.onBuyButtonClicked(premiumType);
        }
        getDialog().dismiss();
    }

    @OnClick(R.id.subscriptionTermsTV)
    public void onSubscriptionTermsTVClick() {
        if (mListener != null) {
            mListener.onSubscriptionTermsButtonClicked();
        }
        getDialog().dismiss();
    }

    @OnClick(R.id.closeTV)
    public void onCloseTVClick() {
        getDialog().dismiss();
    }

    @OnClick(R.id.weeklyLayout)
    public void onWeeklyLayoutClick() {
        // The guard makes a repeat tap on the active tile a no-op. Otherwise all three tiles are
        // repainted, so the view matches premiumType whatever the previous choice was.
        if (premiumType != PremiumType.WEEKLY) {
            weeklyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            weeklyLayout.setBackgroundResource(R.drawable.img_premium_packet_active);

            monthlyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            monthlyLayout.setBackgroundResource(R.drawable.img_premium_packet_passive);

            threeMonthlyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            threeMonthlyLayout.setBackgroundResource(R.drawable.img_premium_packet_passive);
            premiumType = PremiumType.WEEKLY;
        }
    }

    @OnClick(R.id.monthlyLayout)
    public void onMonthlyLayoutClick() {
        if (premiumType != PremiumType.MONTHLY) {
            weeklyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            weeklyLayout.setBackgroundResource(R.drawable.img_premium_packet_passive);

            monthlyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            monthlyLayout.setBackgroundResource(R.drawable.img_premium_packet_active);

            threeMonthlyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            threeMonthlyLayout.setBackgroundResource(R.drawable.img_premium_packet_passive);
            premiumType = PremiumType.MONTHLY;
        }
    }

    @OnClick(R.id.threeMonthlyLayout)
    public void onThreeMonthlyLayoutClick() {
        if (premiumType != PremiumType.THREE_MONTHLY) {
            weeklyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            weeklyLayout.setBackgroundResource(R.drawable.img_premium_packet_passive);

            monthlyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            monthlyLayout.setBackgroundResource(R.drawable.img_premium_packet_passive);

            threeMonthlyTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            threeMonthlyLayout.setBackgroundResource(R.drawable.img_premium_packet_active);
            premiumType = PremiumType.THREE_MONTHLY;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the display width minus one eighth, using integer division: on a 1080-pixel
        // display that is 1080 - 135 = 945 pixels. The height wraps the content.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // The edited attributes take effect only once they are written back by setAttributes. Dim
        // 0.5 half-darkens the activity behind the dialog.
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.dimAmount = .5f;
        wmlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().getWindow().setAttributes(wmlp);
        getDialog().getWindow().setLayout(width - width / 8 , ViewGroup.LayoutParams.WRAP_CONTENT);

        // An outside tap closes the dialog without calling either listener method.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before super.onCreateDialog, which reads the style when it builds the Dialog.
        setStyle(STYLE_NORMAL, R.style.DialogOpeningAnimation);

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootLayout = inflater.inflate(R.layout.fragment_buy_premium_dialog,
                container, false);
        // Binding must come first, because the preselect call below writes to the bound views.
        unbinder = ButterKnife.bind(this, rootLayout);
        onMonthlyLayoutClick();
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and listeners; the binding throws if it is unbound a second
        // time.
        unbinder.unbind();
    }

    public void setBuyPremiumHandler(Listener listener) {
        mListener = listener;
    }

    /**
     * Closing through closeTV or an outside tap calls neither method.
     */
    public interface Listener {
        void onBuyButtonClicked(PremiumType premiumType);

        void onSubscriptionTermsButtonClicked();
    }
}
