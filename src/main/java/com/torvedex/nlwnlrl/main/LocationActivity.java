/*
 * Routes app start-up by city data. When no city list is stored, it fetches one through
 * CityListApi, saves it and opens AddCityActivity; otherwise it goes straight to MainActivity.
 * Every path ends by starting MainActivity and finishing this screen, either directly or after
 * AddCityActivity returns with request code 111 to onActivityResult.
 */
package com.torvedex.nlwnlrl.main;

import android.content.Intent;

import com.calendar.sc.cs.R;
import com.torvedex.nlwnlrl.base.BaseActivity;
import com.torvedex.nlwnlrl.bean.CityNumberBean;
import com.torvedex.nlwnlrl.bean.ListDataBean;
import com.torvedex.nlwnlrl.main.weather.AddCityActivity;
import com.torvedex.nlwnlrl.utils.SpDefine;
import com.torvedex.nlwnlrl.utils.https.CityListApi;

import callback.BaseCallback;

import okhttp3.Request;
import okhttp3.Response;

public class LocationActivity extends BaseActivity implements BaseActivity.OnPermissionResultListener {

    @Override
    public void initListener() {
    }

    @Override
    protected void initData() {
        checkCityData();
    }

    @Override
    public void initLayout() {
        initStatusBar(true);
        setContentView(R.layout.activity_location);
    }

    /**
     * 检测是否有城市数据
     */
    private void checkCityData() {
        // A null list and an empty list both count as missing, and only then is a network request
        // made. A cached list skips directly to the main screen.
        if (SpDefine.getCityList() == null || SpDefine.getCityList().size() == 0) {
            CityListApi.requestCityList(new BaseCallback<ListDataBean<CityNumberBean>>() {
                @Override
                public void onRequestBefore() {
                }

                // Transport failures and error responses both skip city setup and go to the main
                // screen, so start-up does not stall here when the request fails.
                @Override
                public void onFailure(Request request, Exception e) {
                    startActivity(new Intent(LocationActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onSuccess(Response response, ListDataBean<CityNumberBean> result) {
                    // The city picker opens only when the server returns at least one city. A null
                    // result, null data or an empty list goes to the main screen without saving
                    // anything.
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        SpDefine.saveCityList(result.getData());
                        // Request code 111 is the value onActivityResult checks before continuing
                        // to MainActivity when the user leaves the picker.
                        startActivityForResult(new Intent(LocationActivity.this, AddCityActivity.class), 111);
                    } else {
                        openMainActivity();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    startActivity(new Intent(LocationActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void onPermissionGranted() {

    }

    private void openMainActivity() {
        startActivity(new Intent(LocationActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for 111 continues to the main screen, including a cancel, so backing out
        // of the city picker still finishes this activity.
        if (requestCode == 111) {
            openMainActivity();
        }
    }

    @Override
    public void onPermissionResult() {
        onPermissionGranted();
    }

    /**
     * When permission is declined, the user picks a city by hand. The same request code 111 sends
     * the return to MainActivity.
     */
    @Override
    public void onPermissionCancle() {
        //去添加城市
        startActivityForResult(new Intent(this, AddCityActivity.class), 111);
    }
}
