package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the SDK's preferences helper; init holds the app's context for the SDK's helpers. */
public class SpUtils {
    static Context context;
    private static final SpUtils INSTANCE = new SpUtils();

    public static void init(Context appContext) {
        context = appContext;
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences("sdk", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, null);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
