/*
 * Shows a web page: the title comes from the starting intent's "name" extra, and the WebView loads
 * the address in its "URL" extra.
 */
package com.torvedex.nlwnlrl.base;

import android.webkit.WebView;
import android.widget.TextView;

import com.calendar.sc.cs.R;

public class BrowserUsActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_browser);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("URL"));
    }
}
