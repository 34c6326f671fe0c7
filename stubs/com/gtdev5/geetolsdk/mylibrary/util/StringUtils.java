package com.gtdev5.geetolsdk.mylibrary.util;

import android.text.TextUtils;

/**
 * Stand-in for the SDK's string helper.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
