package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;

import java.util.Random;

import callback.BaseCallback;

/** Stand-in for the SDK's SMS sign-in service: sends no SMS, logs a random 6-digit code and answers it. */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public void sendVerifyCode(String phone, String template, String sign, BaseCallback<ResultBean> callback) {
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        Log.i("HttpUtils", sign + " " + template + ": code " + code + " for " + phone);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null, new ResultBean(true, code, null)));
    }
}
