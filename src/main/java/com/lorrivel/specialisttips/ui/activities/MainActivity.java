/*
 * Runs the home screen, which has three fragments in one container, a radio group that picks which
 * one is shown, a navigation drawer of actions, and a repeating timer that requests interstitial
 * ads. onCreate builds or recovers the fragment list. initView sets up the toolbar, the drawer and
 * radio listeners and the ad timer, shows the rating prompt, and hides the premium button until a
 * location lookup answers. The radio listener writes userPosition, which each timer tick reads to
 * decide whether to request an ad. isActivityVisible, flipped by onPause and onResume, also gates
 * the ticks, and onDestroy cancels the timer.
 */
package com.lorrivel.specialisttips.ui.activities;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.lorrivel.specialisttips.data.remote.apiservice.RetrofitClient;
import com.lorrivel.specialisttips.data.remote.responsemodels.LocationResponse;
import com.lorrivel.specialisttips.ui.appinfo.InfoFragment;
import com.lorrivel.specialisttips.ui.home.MatchStatsFragment;
import com.lorrivel.specialisttips.ui.home.TipsFragment;
import com.lorrivel.specialisttips.utils.ActivityLauncher;
import com.lorrivel.specialisttips.utils.AppUtils;
import com.lorrivel.specialisttips.utils.ToastUtils;
import timber.log.Timber;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chivorn.smarttoolbar.SmartToolbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.lorrivel.specialisttips.R;
import com.lorrivel.specialisttips.base.BaseApplication;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The activity is its own drawer listener, so every drawer click arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends Hilt_MainActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String MERCHANT_ID = null;
    public static String TAG = MainActivity.class.getSimpleName();

    /**
     * MainActivity_ViewBinding fills these fields by id, and ButterKnife's required lookup fails
     * the bind if any id is missing from the layout.
     */
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.rb_premium_tips)
    public RadioButton rbPremiumTips;
    @BindView(R.id.more_tips_today)
    public RadioButton rbMoreTipsToday;
    @BindView(R.id.rb_low_odds_tips)
    public RadioButton rbLowOddsTips;
    @BindView(R.id.rg)
    public RadioGroup radioGroup;
    @BindView(R.id.toolbar)
    public SmartToolbar toolbar;
    /**
     * Order is fixed: index 0 is TipsFragment, 1 MatchStatsFragment and 2 InfoFragment. switchFragments and the
     * radio listener address fragments by these positions.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    private List<String> catnamesArray = new ArrayList<>();
    /**
     * Only the load callback sets this; a load failure or onDestroy clears it.
     * loadAdmobInterstitial shows whatever it holds at the moment of the call.
     */
    private InterstitialAd mInterstitialAd;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Stays true for 2000 ms after a first back press; see onBackPressed.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * CheckedChangeListener writes 0 for more tips today, 2 for premium and 3 for low odds, and it
     * starts at 0. Timer ticks request an ad for 0, 1 or 2 and only log for any other value.
     */
    private int userPosition = 0;
    /**
     * onPause clears it and onResume sets it; timer ticks skip ad work while it is false.
     */
    private Boolean isActivityVisible = true;
    private Boolean isAdVideoPlaying = false;
    private Timer timer;

    private void InitAppRater() {
        new RatingDialog.Builder(this)
                .session(4)
                .title("Hallo Kindly Rate our App 5 Star!!")
                .titleTextColor(R.color.colorPrimaryDark)
                .positiveButtonTextColor(R.color.colorPrimaryDark)
                .negativeButtonTextColor(R.color.colorPrimaryDark)
                .positiveButtonText("Not Now")
                .negativeButtonText("Never")
                .onThresholdCleared((dialog, rating, thresholdCleared) -> {
                    dialog.dismiss();
                    // Ratings of 4 and above take the AppUtils.openGooglePlayIntent branch and lower
                    // ones the AppUtils.sendEmail branch. onRatingChanged below uses the same split.
                    if (rating >= 4) {
                        AppUtils.openGooglePlayIntent(this);
                    } else {
                        AppUtils.sendEmail(this);
                    }
                })
                .onRatingChanged((rating, thresholdCleared) -> {
                    if (rating >= 4) {
                        AppUtils.openGooglePlayIntent(this);
                    } else {
                        AppUtils.sendEmail(this);
                    }
                })
                .build()
                .show();
    }

    /**
     * Posted by onBackPressed to run 2000 ms after a first press, so a press after that window
     * counts as a first press again.
     */
    private void resetDoubleBackExit() {
        doubleBackToExitPressedOnce = false;
    }

    /**
     * Toggles the START-side drawer, whichever state it is in.
     */
    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void initAdsEngine() {
        initAdsLooper("audienceNetwork");

    }

    /**
     * Schedules a TimerTask that fires after 40000 ms and then every 90000 ms on the Timer's own
     * thread. The Handler is created here with no arguments, so it binds to the looper of the
     * thread that calls this method, and each tick's ad work is posted to that thread.
     */
    private void initAdsLooper(String adType) {
        final Handler handler = new Handler();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // While BaseApplication.appStatus is false or this screen is paused, ticks do
                // nothing, but the timer keeps firing until onDestroy cancels it.
                if (BaseApplication.appStatus && isActivityVisible) {
                    // The post moves off the Timer thread, because the ad load and show below use
                    // the activity.
                    handler.post(() -> showAdForPosition());

                }
            }

            // userPosition 0, 1 and 2 all lead to loadAdmobInterstitial, and any other value only
            // logs. For example, after low odds is tapped (userPosition 3), every 90-second tick
            // is skipped until another button is chosen.
            private void showAdForPosition() {
                if (userPosition == 0) {
                    //RADIO TODAY MORE TIPS GROUP
                    loadAdmobInterstitial();
                } else if (userPosition == 1) {
                    loadAdmobInterstitial();
                } else if (userPosition == 2) {
                    //PREMIUM TIPS GROUP
                    loadAdmobInterstitial();
                } else {
                    //LOW ODDS TIPS GROUP
                    Log.e("NOT LOADING AD", "USER POS 1");
                }
            }
        }, 40000, 90000);
    }

    /**
     * On a fresh start this creates the three fragments in their fixed order, adds all of them to
     * the container hidden, and shows index 0, all in one transaction. After recreation it takes
     * the manager's restored list instead, so the indices used by switchFragments refer to
     * whatever order getFragments returns.
     */
    private void initFragments(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            fragmentList = fragmentManager.getFragments();
        } else {
            fragmentList.add(new TipsFragment());
            fragmentList.add(new MatchStatsFragment());
            fragmentList.add(new InfoFragment());

            transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                transaction.add(R.id.container, fragmentList.get(i));
                transaction.hide(fragmentList.get(i));
            }
            transaction.show(fragmentList.get(0));
            // commitAllowingStateLoss commits even if instance state has already been saved,
            // accepting that this transaction may be missing after a restore.
            transaction.commitAllowingStateLoss();
        }

    }


    /**
     * Requests a new interstitial ad and shows the one loaded earlier, if any.
     */
    private void loadAdmobInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and its callback only stores the result, so the null check
        // below sees the ad from an earlier call. For example, on the first tick nothing is ready
        // and only a log line is written; 90 s later the ad loaded by the first tick is shown and
        // another load starts.
        InterstitialAd.load(this, getString(R.string.admob_ad_interstitial_unit), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(TAG, adError.getMessage());
                        // A failure also drops any ad kept from an earlier load, so the next tick
                        // has nothing to show.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                    }


                });

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    private void openTelegramIntent() {
        // Opens the channel URI from resources with ACTION_VIEW only when
        // AppUtils.IsTelegramInstalled reports the app named by the telegram_name string;
        // otherwise a short toast is shown.
        if (AppUtils.IsTelegramInstalled(MainActivity.this, getString(R.string.telegram_name))) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.premium_tips_free_channel_group))));
        } else
            ToastUtils.showShortToast("Telegram not Installed....");
    }

    private void setNavHeader() {
        View headerView = navigationView.getHeaderView(0);
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Roboto-Medium.ttf");
    }

    private void setToolBar(){
        toolbar.setTitleText(getString(R.string.pro_betting_tips_title));
        toolbar.setLeftButtonIcon(getResources().getDrawable(R.drawable.drawer_home_icon));
        // The left toolbar button opens or closes the drawer.
        toolbar.setOnLeftButtonClickListener(
                view -> toggleDrawer(view)
        );
    }

    /**
     * Hides every fragment in fragmentList and shows the one at position, all in one transaction,
     * so only that fragment stays visible. position must be a valid index; the radio listener
     * passes 1 for more tips today, 0 for low odds and 2 for premium.
     */
    private void switchFragments(int position) {
        transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.hide(fragmentList.get(i));
        }
        transaction.show(fragmentList.get(position));
        transaction.commitAllowingStateLoss();
    }

    private void watchRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    /**
     * clickCopyright and clickTermServise open the same activity and differ only in the "type"
     * extra: 1 here, 2 there.
     */
    public void clickCopyright() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActivityLauncher.startActivityWithData(MainActivity.this, CopyrightDeclarationActivity.class, bundle);
    }

    public void clickTermServise() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ActivityLauncher.startActivityWithData(MainActivity.this, CopyrightDeclarationActivity.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();
        initAdsEngine();
        setToolBar();
        navigationView.setNavigationItemSelectedListener(this);
        setNavHeader();
        watchRadioGroup();
        InitAppRater();
        // The premium button is hidden before bindPremiumSection starts its request, so only a
        // matching response can make it visible.
        radioGroup.findViewById(R.id.rb_premium_tips).setVisibility(View.GONE);
        bindPremiumSection();
    }

    private void bindPremiumSection() {
        Timber.e("DATA LOCATIONLOCATION CALL");
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the visibility
        // change in onResponse runs on the UI thread without an extra post.
        RetrofitClient.createLocationAPI().getUserLoc().enqueue(new Callback<LocationResponse>() {
            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                Timber.e("DATA LOCATION"+t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                // A null body, as with an error status, returns before the timezone is read.
                if (response.body() == null) return;
                Timber.e("DATA LOCATION"+response.body().getTimezone());
                // Premium is revealed only when the reported timezone contains "Africa". On
                // failure or an error status it stays hidden.
                if (response.body().getTimezone().contains("Africa")){
                    radioGroup.findViewById(R.id.rb_premium_tips).setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * A first press only sets the flag, shows a toast and schedules the reset; a press while the
     * flag is set calls super. For example, presses at 0 ms and 1500 ms exit, while presses at 0
     * ms and 2500 ms only show the toast twice.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        ToastUtils.showShortToast("Are you Sure? Double Click Again to Exit App...");
        new Handler().postDelayed(() -> resetDoubleBackExit(), 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate lets the fragment manager restore saved fragments first, so initFragments
        // can read them through getFragments.
        initFragments(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from posting ad work to a destroyed activity; dropping
        // the ad reference follows.
        timer.cancel();
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed before anything else. An item that is already checked returns true
        // with no action.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (item.isChecked()) return true;


        if (item.getItemId() == R.id.icon__share_app) {
            AppUtils.ShareApp(this);
        } else if (item.getItemId() == R.id.rate_application) {

            AppUtils.openGooglePlayIntent(this);
        } else if (item.getItemId() == R.id.about_application) {

            ActivityLauncher.startActivity(this, AboutApp.class);
        } else if (item.getItemId() == R.id.copyright_declaration) {

            clickCopyright();
        } else if (item.getItemId() == R.id.terms_service) {

            clickTermServise();
        } else if (item.getItemId() == R.id.icon_join_telegram) {

            openTelegramIntent();
        }else if (item.getItemId() == R.id.icon_jackpot_predictions) {
            AppUtils.OpenPremuimLink(this,"http://links.example/predictions", getString(R.string.get_jackpot_predictions_title),
                    getString(R.string.jackpots_predictions_subtitle));


        }
        // Ids with no branch still return true, which NavigationView treats as selecting the item.
        return true;
    }

    @Override
    public void onPause() {
        // isActivityVisible is cleared before super so that ticks firing during the pause skip ad
        // work.
        isActivityVisible = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isActivityVisible = true;
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }

    /**
     * Maps each radio id to a fragment index and to the userPosition that the ad timer reads. Any
     * other id, including the -1 that RadioGroup sends when it is cleared, changes nothing.
     */
    public class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        private CheckedChangeListener() {
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.more_tips_today:
                    userPosition = 0;
                    switchFragments(1);
                    break;
                case R.id.rb_low_odds_tips:
                    // Low odds shows fragment 0 and sets userPosition to 3, a value for which
                    // timer ticks do not request ads.
                    switchFragments(0);
                    userPosition = 3;
                    break;

                case R.id.rb_premium_tips:
                    userPosition = 2;
                    switchFragments(2);
                    break;


            }
        }
    }

}
