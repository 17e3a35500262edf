/*
 * Displays content in a web widget, taken from the Intent extras in one of three ways. A protocol
 * code is resolved by the presenter and comes back through notifyProtocol; a URL is loaded
 * directly; an HTML string is rendered as data. The title bar is hidden when the page supplies its
 * own header, either because a head extra is set or because the protocol's head type is H5. Back
 * presses finish the activity only when the widget reports it cannot go back. Page callbacks are
 * attached last, in WebSetupTask.onPostExecute, and they show or clear the loading state.
 */
package com.caltevan.base.content;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.content.presenter.RichPresenter;
import com.caltevan.base.data.BaseHelper;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.ProtocolJumpType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import app.binding.ActivityLibRichBinding;

/**
 * Description: 通用内容<br>
 */
public class RichActivity extends BaseLibActivity<RichPresenter, ActivityLibRichBinding>
        implements RichPresenter.RichView {

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(RichActivity.this, R.layout.activity_lib_rich);
        StatusBarUtils.initStatusBar(RichActivity.this, R.color.white);
        // The widget is initialised before any of the load calls below use it.
        mDataBinding.webWidget.customInitWeb();
        Bundle mBundle = getIntent().getExtras();
        // With no extras there is nothing to show, so the activity closes at once.
        if (null == mBundle) {
            finish();
            return;
        }
        if (mBundle.containsKey(BaseHelper.KEY_PROTOCOL_CODE)) {
            String code = mBundle.getString(BaseHelper.KEY_PROTOCOL_CODE);
            String type = "";
            if (mBundle.containsKey(BaseHelper.KEY_BIZ_TYPE)) {
                type = mBundle.getString(BaseHelper.KEY_BIZ_TYPE);
            }
            String brand = "";
            // The value of the KEY_TYPE extra is passed to the presenter in the brand position.
            if (mBundle.containsKey(BaseHelper.KEY_TYPE)) {
                brand = mBundle.getString(BaseHelper.KEY_TYPE);
            }
            ProtocolTemplateReq params = null;
            boolean isAutoYH = false;
            // isAutoYH is true only when template parameters were supplied; otherwise params stays
            // null and isAutoYH false.
            if (mBundle.containsKey(BaseHelper.KEY_PARAMS)) {
                params = (ProtocolTemplateReq) mBundle.getSerializable(BaseHelper.KEY_PARAMS);
                isAutoYH = true;
            }
            mPresenter.loadProtocol(code, type, brand, isAutoYH, params);
        }
        // A URL takes precedence over HTML. Either one can also be present together with a
        // protocol code, and then both loads go to the same widget.
        if (mBundle.containsKey(BaseHelper.KEY_URL)) {
            String url = mBundle.getString(BaseHelper.KEY_URL);
            String head = mBundle.getString(BaseHelper.KEY_HEAD);
            if (null != url) {
                // A non-empty head extra means the page draws its own header, so the native title
                // bar is hidden and the flag is passed on to the widget.
                boolean isH5Real = !TextUtil.isEmptyString(head);
                if (isH5Real) {
                    //h5
                    mDataBinding.titleView.setVisibility(View.GONE);
                } else {
                    //原生
                    mDataBinding.titleView.setVisibility(View.VISIBLE);
                }
                mDataBinding.webWidget.customLoadUrl(url, isH5Real);
            }
        } else if (mBundle.containsKey(BaseHelper.KEY_HTML)) {
            mDataBinding.webWidget.customLoadDataWithBaseUrl(mBundle.getString(BaseHelper.KEY_HTML));
        }
        // A title from the extras wins; otherwise the fixed default title is used.
        if (mBundle.containsKey(BaseHelper.KEY_TITLE)) {
            mDataBinding.titleView.setTitle(mBundle.getString(BaseHelper.KEY_TITLE));
        } else {
            mDataBinding.titleView.setTitle("详情");
        }
        // The title bar's back button uses the same rule as the system back key.
        mDataBinding.titleView.setOnBackListener(this::handleBackPress);
        // The page client is attached only in the task's onPostExecute on the main thread, after
        // the load calls above have started.
        new WebSetupTask().execute();
    }

    @Override
    public void notifyProtocol(ProtocolResultG mProtocol) {
        LogF.w("RichActivity", "协议打开方式：" + mProtocol.getOpenMode());
        // In H5 open mode the protocol's URL is loaded, and the title bar is hidden when its head
        // type is H5; in any other mode the content string is rendered as HTML data.
        if (mProtocol.getOpenMode() == ProtocolJumpType.H5) {
            boolean isH5 = mProtocol.getHeadType() == BizJumpType.H5;
            mDataBinding.titleView.setVisibility(isH5 ? View.GONE : View.VISIBLE);
            mDataBinding.webWidget.customLoadUrl(mProtocol.getHtmlUrl(), isH5);
        } else {
            mDataBinding.webWidget.customLoadDataWithBaseUrl(mProtocol.getContent());
        }
    }

    @Override
    public void onBackPressed() {
        finishIfCannotGoBack();
    }

    private void finishIfCannotGoBack() {
        // The activity finishes only when customCanBack returns false; otherwise it stays open.
        if (!mDataBinding.webWidget.customCanBack()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped before the widget is destroyed, after the activity's own teardown.
        mDataBinding.webWidget.stopLoading();
        mDataBinding.webWidget.customWebDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.webWidget.customWebPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.webWidget.customWebResume();
    }

    @Override
    protected RichPresenter initPresenter() {
        return new RichPresenter(RichActivity.this, this, new ContentModel());
    }

    private void handleBackPress() {
        finishIfCannotGoBack();
    }

    @SuppressLint("StaticFieldLeak")
    private class WebSetupTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Does no background work and returns false; onPostExecute ignores the result.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            mDataBinding.webWidget.customSetWebClient(new BstWebWidget.AbstractWebListener() {
                @Override
                public void onPageStarted(String url) {
                    super.onPageStarted(url);
                    loading();
                }

                @Override
                public void onPageFinished(String url) {
                    super.onPageFinished(url);
                    stopLoading();
                }

                @Override
                public void onPageError(WebResourceRequest request, WebResourceError error) {
                    super.onPageError(request, error);
                    stopLoading();
                }

                // Every navigation is loaded in the same view, and returning true reports it as
                // handled there.
                @Override
                public boolean onPageLoading(WebView view, String url) {
                    if (null != view) {
                        view.loadUrl(url);
                    }
                    return true;
                }

                // When the widget reports a finish, the whole activity closes.
                @Override
                public void onPageFinish() {
                    RichActivity.this.finish();
                }
            });
        }
    }
}
