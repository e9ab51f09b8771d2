/*
 * Builds, once per process in a static initializer, the two Retrofit service proxies for the
 * openFDA and RxNav REST APIs, and holds the app's default shared preferences, which exist only
 * after onCreate runs. Both services share one lenient Gson instance and the same client settings,
 * and the static getters hand them to the rest of the app.
 */
package com.selvirel.jalsavex;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvirel.domen.rest.OpenFdaApi;
import com.selvirel.lib.service.RxnormApi;

import ads.AdsInitListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Application extends MultiDexApplication implements Constants {


    /**
     * Null until onCreate assigns it, so any reader that runs earlier gets null.
     */
    public static SharedPreferences sharedPreferences;
    public static final OpenFdaApi openFda;
    public static final RxnormApi rxnorm;

    static {
        // Lenient parsing lets Gson accept JSON that is not strictly well formed instead of
        // failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null);

        // KEY_TIMEOUT is 60, so connecting, writing and reading may each take up to 60 seconds
        // before the call fails.
        builder.connectTimeout(KEY_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(KEY_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(KEY_TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client=builder.build();


        OkHttpClient clientNlm=builder.build();

        // The base URL can be replaced through the fda.base.url system property; when it is unset,
        // the constant from Constants is used.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("fda.base.url", ENDPOINT_FDA_GOV))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        openFda = retrofit.create(OpenFdaApi.class);

        // Same pattern for RxNav, which can be overridden through rxnav.base.url.
        Retrofit retrofitNlm = new Retrofit.Builder()
                .baseUrl(System.getProperty("rxnav.base.url", "https://rxnav.nlm.nih.gov/REST/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(clientNlm)
                .build();
        rxnorm = retrofitNlm.create(RxnormApi.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
    }

    public static OpenFdaApi getOpenFda() {
        return openFda;
    }

    public static RxnormApi getRxnorm() {
        return rxnorm;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
