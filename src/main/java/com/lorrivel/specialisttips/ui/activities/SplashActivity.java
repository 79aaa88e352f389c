/*
 * Checks the installed version against a server reply before moving on to MainActivity. With a
 * network connection, initView shows the loader and starts the request; without one it only shows
 * a toast and stays on this screen. A successful reply is stored with Hawk and its version code is
 * compared with the installed one. An older install gets the update dialog and stays here;
 * otherwise the loader hides and MainActivity starts.
 */
package com.lorrivel.specialisttips.ui.activities;

import com.lorrivel.specialisttips.data.remote.apiservice.RetrofitClient;
import com.lorrivel.specialisttips.data.remote.responsemodels.AppVersionResponse;
import com.lorrivel.specialisttips.utils.ActivityLauncher;
import com.lorrivel.specialisttips.utils.AppUtils;
import com.lorrivel.specialisttips.utils.NetworkUtils;
import com.lorrivel.specialisttips.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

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


public class SplashActivity extends BaseActivity {
    private List<String> catnamesArray = new ArrayList<>();

    @BindView(R.id.tv_splash_version)
    public TextView versionTv;
    @BindView(R.id.avi_loading_view)
    public AVLoadingIndicatorView loadingView;
    public static String TAG = SplashActivity.class.getSimpleName();


    private void CheckAppVersion() {
        // A one-element array lets the anonymous callback write the value. "1" remains if the body
        // or its version code cannot be read, because the NullPointerException is caught below.
        final String[] appVersionCode = {"1"};

       RetrofitClient.createAppVcsAPI().getAppVersion().enqueue(new Callback<AppVersionResponse>() {
            @Override
            public void onResponse(Call<AppVersionResponse> call, Response<AppVersionResponse> response) {
                // A non-2xx reply does nothing, so the loader keeps spinning and no screen change
                // follows.
                if (response.isSuccessful()) {


                    try {
                        Hawk.put("RUNTIME_CONFIG_PBTF", response.body());
                        appVersionCode[0] = response.body().getVersionCode();
                    } catch (NullPointerException ignored) {


                    }

                    int versionCode = AppUtils.getAppVersion(SplashActivity.this);
                    // For example, an installed code of 5 against a server code of "6" shows the
                    // update dialog, while "5" or lower goes to jumpToMain.
                    if (versionCode < Integer.valueOf(appVersionCode[0])) {
                        versionTv.setText(response.body().getAppVersion());
                        AppUtils.showUpdateDialog(SplashActivity.this);
                    } else {
                        jumpToMain();
                    }


                }

            }

            @Override
            public void onFailure(Call<AppVersionResponse> call, Throwable t) {
                // A transport failure only shows a toast, and the splash screen stays up.
                ToastUtils.showShortToast("A network occured kindly restart App....");
            }


        });

    }

    private void jumpToMain() {

        loadingView.hide();

        ActivityLauncher.startActivity(this, MainActivity.class);

    }


    @Override
    public void initView() {
        super.initView();
        if (NetworkUtils.isNetworkConnected(this)) {
            loadingView.show();
            CheckAppVersion();


        } else {

            AppUtils.showNetworkToast(this);
        }

    // Logs this screen to analytics under the class's simple name, on both the network and
    // no-network paths.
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
