/*
 * Shows a web page inside an activity built in code. A title bar sits above a WebView that fills
 * the rest of the height, and both take their values from the intent extras "title" and "url". The
 * title bar's back button and the device back key both step back through the page history first.
 * They fall through to the base activity's handling only when no history is left. The WebView is
 * destroyed along with the activity.
 */
package com.zh.carbyticket.ui.ticket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.Title;

/**
 * 网页：标题（"title"）和地址（"url"）由打开的页面给出；返回时先后退网页，没有可后退的再关闭页面
 */
public class Web extends BaseActivity {

    protected WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Title title = new Title(this);
        title.init(getIntent().getStringExtra("title"), this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // link to another app.
        webView.setWebViewClient(new WebViewClient());
        root.addView(title);
        // A height of 0 with weight 1 makes the WebView take all the vertical space the title
        // leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initStatusBar(R.color.title);
        String url = getIntent().getStringExtra("url");
        // Without a url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void handMessage(int what, Object obj) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
