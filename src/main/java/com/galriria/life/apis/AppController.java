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
 * names another server (runs and tests point it at the backend stand-in on this machine). Each
 * client is built once and built again only when that setting has changed since.
 */
public class AppController extends Application {

    /**
     * System property that replaces ApiInterface.BASE_URL when set and not blank.
     */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    private static AppController instance;

    private ApiInterface apiInterface30Sec;
    private String apiInterface30SecBaseUrl;
    private ApiInterface apiInterface15Sec;
    private String apiInterface15SecBaseUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The running application. Before onCreate has run (or when another Application class hosts
     * the code) a plain instance is made, which is enough to build the API clients.
     */
    public static synchronized AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    public synchronized ApiInterface getApiInterfaceTimeOut30Sec() {
        String baseUrl = getBaseUrl();
        if (apiInterface30Sec == null || !baseUrl.equals(apiInterface30SecBaseUrl)) {
            apiInterface30Sec = buildApiInterface(baseUrl, 30);
            apiInterface30SecBaseUrl = baseUrl;
        }
        return apiInterface30Sec;
    }

    public synchronized ApiInterface getApiInterfaceTimeOut15Sec() {
        String baseUrl = getBaseUrl();
        if (apiInterface15Sec == null || !baseUrl.equals(apiInterface15SecBaseUrl)) {
            apiInterface15Sec = buildApiInterface(baseUrl, 15);
            apiInterface15SecBaseUrl = baseUrl;
        }
        return apiInterface15Sec;
    }

    /**
     * The base URL in force now. Retrofit needs it to end in "/", so one is added when missing.
     */
    static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            baseUrl = ApiInterface.BASE_URL;
        }
        baseUrl = baseUrl.trim();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return baseUrl;
    }

    /**
     * Connect, read and write timeouts all get the same number of seconds. Callbacks run on the
     * main thread.
     */
    private static ApiInterface buildApiInterface(String baseUrl, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();

        // Answers are handed to the callbacks on the main thread, where they update views and show
        // dialogs (Retrofit does so by itself only when it detects the Android runtime).
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiInterface.class);
    }
}
