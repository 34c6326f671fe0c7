/*
 * Saves the city list as a single JSON string under city_list through SpUtils and parses it back
 * into CityNumberBean objects.
 */
package com.torvedex.nlwnlrl.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.torvedex.nlwnlrl.bean.CityNumberBean;

import java.util.List;

public class SpDefine {
    private static final String CITY_LIST = "city_list";

    /**
     * Gson gives null when the stored string is null or empty.
     */
    public static List<CityNumberBean> getCityList() {
        return new Gson().fromJson(SpUtils.getInstance().getString(CITY_LIST),
                new TypeToken<List<CityNumberBean>>() {
                }.getType());
    }

    public static void saveCityList(List<CityNumberBean> cityList) {
        SpUtils.getInstance().putString(CITY_LIST, new Gson().toJson(cityList));
    }
}
