/*
 * Lets the user pick one of the saved cities: it lists their names, returns the tapped city to the
 * caller with RESULT_OK, then closes.
 */
package com.torvedex.nlwnlrl.main.weather;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calendar.sc.cs.R;
import com.torvedex.nlwnlrl.base.BaseActivity;
import com.torvedex.nlwnlrl.bean.CityNumberBean;
import com.torvedex.nlwnlrl.utils.SpDefine;

import java.util.ArrayList;
import java.util.List;

public class AddCityActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_add_city);
    }

    @Override
    protected void initData() {
        List<CityNumberBean> cities = SpDefine.getCityList();
        // Names are added in the saved order, so a list position also indexes cities, which the
        // click handler relies on.
        List<String> names = new ArrayList<>();
        for (CityNumberBean city : cities) {
            names.add(city.getName());
        }
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The chosen city travels as a Serializable extra under "city".
            setResult(RESULT_OK, new Intent().putExtra("city", cities.get(position)));
            finish();
        });
    }
}
