package com.galriria.life.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.galriria.life.models.ActiveServiceModel;
import com.google.gson.Gson;

import java.util.List;

/**
 * Everything the app keeps between launches, in one private SharedPreferences file. Keys are
 * plain strings chosen by the callers ("api_token", "USER_OTP_VERIFY", ...).
 */
public class StorageUtil {

    private static final String PREFERENCES_NAME = "com.galriria.life.STORAGE";

    /**
     * Key of the active-service list written by saveDataArray and read by
     * Utility.isServiceInList.
     */
    public static final String KEY_ACTIVE_SERVICE_LIST = "ACTIVE_SERVICE_LIST";

    private final SharedPreferences preferences;

    private StorageUtil(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps the same preferences file; the framework keeps one copy of it per process,
     * so values saved through one instance are seen by all others at once.
     */
    public static StorageUtil getInstance(Context context) {
        return new StorageUtil(context);
    }

    /**
     * Returns "" when the key was never saved.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Returns -1 when the key was never saved.
     */
    public long getLong(String key) {
        return preferences.getLong(key, -1);
    }

    /**
     * Returns false when the key was never saved.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the active-service list from the active-service call as a JSON array.
     */
    public void saveDataArray(List<ActiveServiceModel.ActiveServiceData> dataList) {
        preferences.edit().putString(KEY_ACTIVE_SERVICE_LIST, new Gson().toJson(dataList)).apply();
    }
}
