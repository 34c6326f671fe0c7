/*
 * Template for the app's screens: onCreate builds a loading dialog, then calls initLayout, Butter
 * Knife binding, initData and initListener in that order; only initLayout must be overridden, and
 * the other hooks and onClick do nothing by default.
 */
package com.torvedex.nlwnlrl.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        initLayout();
        // initLayout must already have set the content view here, since binding looks the views up
        // in it.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    public abstract void initLayout();

    protected void initData() {
    }

    public void initListener() {
    }

    protected void initStatusBar(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnPermissionResultListener {
        void onPermissionResult();

        void onPermissionCancle();
    }
}
