/*
 * Activity that wires three buttons in the activity_temp layout to a login flow, a PDF page and a
 * passenger page, using a BlankPresenter over an AccountModel. initCreate installs an
 * ActivityAccountApi on the BstApiImpl singleton before registering the click listeners, because
 * the login handler reads that account API back from the singleton.
 */
package com.caltevan.base;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.databinding.ActivityTempBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BlankPresenter;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.BasePdfActivity;
import com.caltevan.lib.util.StatusBarUtils;

public class TempActivity extends BaseLibActivity<BlankPresenter, ActivityTempBinding> {

    @Override
    public void initCreate() {
        LogF.DEBUG = true;
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_temp);

        // Logs the int from parsing a hex color string, then the int resolved for R.color.blue.
        LogF.e("TempActivity", Color.parseColor("#0080FF") + "");
        LogF.e("TempActivity", ContextCompat.getColor(this, R.color.blue) + "");
        StatusBarUtils.initStatusBar(this, R.color.blue);
        // Must run before any click, because loginAndStart fetches the account API from this same
        // singleton.
        BstApiImpl.getInstance().setAccountApi(new ActivityAccountApi(this));
        mDataBinding.test.setOnClickListener(v -> {
            loginAndStart(v);
        });
        mDataBinding.test1.setOnClickListener(v -> {
            openPdfPage(v);
        });
        mDataBinding.test2.setOnClickListener(v -> {
            openPassengerPage(v);
        });

    }

    @Override
    public BlankPresenter initPresenter() {
        return new BlankPresenter(this, this, new AccountModel());
    }

    /** Exposes the activity's context to the account API callback. */
    public static AppCompatActivity contextOf(TempActivity activity) {
        return activity.mContext;
    }

    private void loginAndStart(View v) {
        // The login call hands back an Intent through the callback, and that Intent is then
        // launched with the page type attached.
        BstApiImpl.getInstance().getAccountApi().toLogin(intent -> startWithPageType(intent));
    }

    private void startWithPageType(Intent intent) {
        // mPageType is passed both as the "pageType" extra and as the second argument to
        // customStartActivity.
        intent.putExtra("pageType",mPageType);
        customStartActivity(intent, mPageType);
    }

    private void openPdfPage(View v) {
        Intent intent = new Intent(this, BasePdfActivity.class);
        intent.putExtra("url", "https://files.example/group1/M00/00/9E/Cgoa9mWnM6CATbmfAAn8qmI7XWI039.pdf");
        // The PDF address travels in the "url" extra, and the page is started through the base
        // class's single-activity start method.
        customStartSingleActivity(intent);
    }

    private void openPassengerPage(View v) {
        Intent intent = new Intent(this, PassengerActivity.class);
        // Launched with plain startActivity, unlike the other two paths, which use the base
        // class's custom start methods.
        startActivity(intent);
    }
}
