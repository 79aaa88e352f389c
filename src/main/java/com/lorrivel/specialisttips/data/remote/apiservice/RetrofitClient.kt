/*
 * Builds Retrofit instances sharing one OkHttp configuration with lenient Gson and body logging.
 * The tips service is created once, lazily, against the base URL from the stored runtime config;
 * location and app-version services get a new client on every call, using base URLs from string
 * resources.
 */
package com.lorrivel.specialisttips.data.remote.apiservice

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.base.BaseApplication
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel
import com.lorrivel.specialisttips.utils.AppConstants
import com.orhanobut.hawk.Hawk
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /** The base URL is the stored runtime config's apiBaseUrl unless another is given. */
    fun getRetrofit(
        baseUrl: String = Gson().fromJson(Hawk.get<String>(AppConstants.RUNTIME_CONFIG_DATA), RuntimeConfigModel::class.java).apiBaseUrl
    ): Retrofit {
        // Lenient mode lets Gson accept loosely formed JSON in responses instead of failing.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkNormalClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Each call builds a new OkHttpClient, so every Retrofit instance has its own connection pool.
     */
    private fun getOkNormalClient(): OkHttpClient {

        val interceptor = HttpLoggingInterceptor()
        interceptor.run { level = HttpLoggingInterceptor.Level.BODY }
        // Keep the bearer token out of the request logs.
        interceptor.redactHeader("Authorization")

        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }


    /**
     * Created on first access under a lock; the runtime config must already be stored in Hawk by
     * then, since the default base URL is read from it.
     */
    val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(DataApiService::class.java)
    }

    @JvmStatic
    fun createLocationAPI(): LocationApiService =
        getRetrofit(BaseApplication.getContext().getString(R.string.location_api_base_url)).create(LocationApiService::class.java)

    @JvmStatic
    fun createAppVcsAPI(): AppVersionApiService =
        getRetrofit(BaseApplication.getContext().getString(R.string.app_version_api_base_url)).create(AppVersionApiService::class.java)

}
