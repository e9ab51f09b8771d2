package com.selvirel.jalsavex;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvirel.domen.rest.API2;
import com.selvirel.lib.service.RxnormApi;

import ads.AdsInitListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The static block builds both HTTP clients when the class loads, before onCreate, so the services
 * exist without an Application instance.
 */
public class Application extends MultiDexApplication implements Constants {


    /**
     * Null until onCreate runs, so read it only after the application has started.
     */
    public static SharedPreferences sharedPreferences;
    public static final API2 service2;
    public static final RxnormApi rxnorm;

    static {
        // Lenient parsing lets Gson accept JSON that strict mode would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor.Level loggingLevel =
                HttpLoggingInterceptor.Level.BASIC;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(loggingLevel);

        // Caching is disabled, so every call goes to the network. Failed connections are retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null);

        // KEY_TIMEOUT is in seconds, so connect, write and read each wait up to 60 s.
        builder.connectTimeout(KEY_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(KEY_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(KEY_TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client=builder.build();


        // A second client from the same builder, with identical settings.
        OkHttpClient clientNldm=builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("fda.base.url", ENDPOINT_FDA_GOV))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        service2 = retrofit.create(API2.class);

        // Retrofit requires a base URL that ends in "/".
        Retrofit retrofitNldn = new Retrofit.Builder()
                .baseUrl(System.getProperty("rxnav.base.url", "https://rxnav.nlm.nih.gov/REST/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(clientNldm)
                .build();
        rxnorm = retrofitNldn.create(RxnormApi.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdsInitListener listener= AdsInitListener.INSTANCE;
        MobileAds.initialize(this,listener);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
    }

    public static API2 getService2() {
        return service2;
    }

    public static RxnormApi getRxnorm() {
        return rxnorm;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
