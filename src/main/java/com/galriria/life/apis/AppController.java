package com.galriria.life.apis;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application class named in the manifest. It holds the two Retrofit clients of the app: one
 * with 30 s timeouts for every call and one with 15 s timeouts for the profile image upload.
 *
 * <p>The clients talk to ApiInterface.BASE_URL unless the Java system property "app.baseUrl"
 * names another server (runs and tests point it at the backend stand-in on this machine).
 */
public class AppController extends Application {

    private static AppController instance;

    private ApiInterface apiInterface30Sec;
    private ApiInterface apiInterface15Sec;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public synchronized ApiInterface getApiInterfaceTimeOut30Sec() {
        if (apiInterface30Sec == null) {
            apiInterface30Sec = buildApiInterface(30);
        }
        return apiInterface30Sec;
    }

    public synchronized ApiInterface getApiInterfaceTimeOut15Sec() {
        if (apiInterface15Sec == null) {
            apiInterface15Sec = buildApiInterface(15);
        }
        return apiInterface15Sec;
    }

    /**
     * Connect, read and write timeouts all get the same number of seconds. Callbacks run on the
     * main thread.
     */
    private static ApiInterface buildApiInterface(long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();

        // Answers are handed to the callbacks on the main thread, where they update views and show
        // dialogs (Retrofit does so by itself only when it detects the Android runtime).
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.baseUrl", ApiInterface.BASE_URL))
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiInterface.class);
    }
}
