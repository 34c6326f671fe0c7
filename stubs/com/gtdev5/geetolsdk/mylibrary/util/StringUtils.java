package com.gtdev5.geetolsdk.mylibrary.util;

/**
 * Stand-in for the SDK's string helper.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
