/*
 * Main screen; it only sets its layout and keeps BaseActivity's empty hooks.
 */
package com.torvedex.nlwnlrl.main;

import com.calendar.sc.cs.R;
import com.torvedex.nlwnlrl.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
    }
}
