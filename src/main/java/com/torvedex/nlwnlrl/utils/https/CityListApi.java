/*
 * Posts an empty form for the city list through HttpUtilsNew, tagged city_list; the callback's
 * type argument makes Gson parse the reply as a ListDataBean of cities.
 */
package com.torvedex.nlwnlrl.utils.https;

import com.torvedex.nlwnlrl.bean.CityNumberBean;
import com.torvedex.nlwnlrl.bean.ListDataBean;

import java.util.HashMap;

import callback.BaseCallback;

public class CityListApi {

    public static void requestCityList(BaseCallback<ListDataBean<CityNumberBean>> callback) {
        HttpUtilsNew.getInstance().post("http://api.example/client/city/list.do", new HashMap<>(), callback, "city_list");
    }
}
