/*
 * Passes the application context to SpUtils at startup, before any activity reads preferences.
 */
package com.torvedex.nlwnlrl.base;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.init(this);
    }
}
