/*
 * Sets up a WebView with JavaScript on, then loads the page passed in the intent. The title bar
 * takes its text from the intent as well.
 */
package com.share.xiangshare.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

/**
 * Web page screen: shows the "title" extra and loads the "linkurl" extra; back finishes it.
 */
public class ComWebActivity extends BaseActivity {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getResID() {
        return R.layout.activity_comweb;
    }

    @Override
    public void initView() {
        // A missing title extra leaves the title bar blank.
        toptitle.setText(getIntent().getStringExtra("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webview.setWebViewClient(new WebViewClient());
        String linkurl = getIntent().getStringExtra("linkurl");
        // A missing or empty link leaves the WebView blank.
        if (!TextUtils.isEmpty(linkurl)) {
            webview.loadUrl(linkurl);
        }
    }

    @OnClick({R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        // Both back views close the screen, so no id check is needed.
        finish();
    }
}
