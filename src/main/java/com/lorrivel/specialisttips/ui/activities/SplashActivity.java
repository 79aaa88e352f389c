package com.lorrivel.specialisttips.ui.activities;

import android.widget.TextView;

import butterknife.BindView;

import com.lorrivel.specialisttips.R;
import com.lorrivel.specialisttips.base.activitybase.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ia7;
import unnamed.ja7;
import unnamed.ka7;
import unnamed.ma7;
import unnamed.n87;
import unnamed.o87;
import unnamed.ua7;

public class SplashActivity extends BaseActivity {
    private List<String> catnamesArray = new ArrayList<>();

    @BindView(R.id.tv_splash_version)
    public TextView versionTv;
    @BindView(R.id.avi_loading_view)
    public AVLoadingIndicatorView loadingView;
    public static String TAG = SplashActivity.class.getSimpleName();


    private void CheckAppVersion() {
        // A one-element array lets the callback replace the value. "1" stays when the body or its
        // version code is missing.
        final String[] appVersionCode = {"1"};

       n87.createAppVcsAPI().getAppVersion().enqueue(new Callback<o87>() {
            @Override
            public void onResponse(Call<o87> call, Response<o87> response) {
                // Unsuccessful responses do nothing: no dialog, no navigation, and the loader
                // stays visible.
                if (response.isSuccessful()) {


                    // A NullPointerException here is swallowed, and the comparison below uses
                    // whatever appVersionCode holds.
                    try {
                        ua7.put("RUNTIME_CONFIG_PBTF", response.body());
                        appVersionCode[0] = response.body().getVersionCode();
                    } catch (NullPointerException ignored) {


                    }

                    int versionCode = ia7.getAppVersion(SplashActivity.this);
                    // The dialog shows only when the installed code is lower, e.g. installed 5
                    // against "6". Equal or higher goes to main. A non-numeric code throws
                    // NumberFormatException.
                    if (versionCode < Integer.valueOf(appVersionCode[0])) {
                        versionTv.setText(response.body().getAppVersion());
                        ia7.showUpdateDialog(SplashActivity.this);
                    } else {
                        jumpToMain();
                    }


                }

            }

            @Override
            public void onFailure(Call<o87> call, Throwable t) {
                // On failure only a toast appears and the splash stays on screen.
                ma7.showShortToast("A network occured kindly restart App....");
            }


        });

    }

    private void jumpToMain() {

        loadingView.hide();

        ka7.startActivity(this, MainActivity.class);

    }


    @Override
    public void initView() {
        super.initView();
        // Without a network connection only a toast is shown and the version check never starts.
        if (ja7.isNetworkConnected(this)) {
            loadingView.show();
            CheckAppVersion();


        } else {

            ia7.showNetworkToast(this);
        }

    firebaseAnalytics.setCurrentScreen(this,SplashActivity.class.getSimpleName(),SplashActivity.class.getSimpleName());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spash;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }


}
