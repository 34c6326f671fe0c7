package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

/** Stand-in for the SDK's toast helper. */
public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(SpUtils.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(SpUtils.context, text, Toast.LENGTH_LONG).show();
    }
}
