/*
 * Shows a document URL in a WebView under a title bar, with a loading indicator while the page
 * loads and pinch zoom. initCreate reads the title and url extras, configures the view, then
 * starts the load, and onPageFinished ends it by hiding the indicator.
 */
package com.caltevan.base.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import app.binding.PdfBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BlankPresenter;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

/**
 * PDF页面（电子保单等）：标题取extra "title"（默认"详情"），在网页中打开extra "url"
 */
public class BasePdfActivity extends BaseLibActivity<BlankPresenter, PdfBinding> {

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(this, this, new AccountModel());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_pdf_web);
        StatusBarUtils.initStatusBar(this, R.color.white);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing or empty title falls back to the default label.
        mDataBinding.titleView.setTitle(TextUtil.isEmptyString(title) ? "详情" : title);
        mDataBinding.titleView.setOnBackListener(this::finish);
        WebSettings settings = mDataBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen; zoom works by pinch while the on-screen buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        mDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the indicator shown before loadUrl; it also runs for later pages loaded
                // inside the view.
                stopLoading();
            }
        });
        // Checked after setup but before loading(), so an empty url closes the page without ever
        // showing the indicator.
        if (TextUtil.isEmptyString(url)) {
            finish();
            return;
        }
        loading();
        mDataBinding.webView.loadUrl(url);
    }
}
