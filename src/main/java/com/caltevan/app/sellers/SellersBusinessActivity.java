/*
 * Collects the seller's administrator name, email, person-in-charge name and phone, and validates
 * them in order. On success it forwards them, with the user id, to SellersQualificationActivity.
 * The user id comes from the launching intent's extras and defaults to empty. Back, from either
 * the title bar or the hardware key, hides each input's keyboard and finishes. A matching result
 * from the next screen also finishes this one.
 */
package com.caltevan.app.sellers;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding2.EditFormBinding;
import com.caltevan.app.util.RxViewUtils;
import constant.IntentKeys;

import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BlankPresenter;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

public class SellersBusinessActivity extends BaseLibActivity<BlankPresenter, EditFormBinding> {

    private String userId = "";

    private void onSubmitClick(Void clk) {
        submitForm();
    }

    /**
     * 提交表单
     **/
    private void submitForm() {
        // The binding's generic input names map to fields as read here: fourthInput is the admin
        // name, thirdInput the email, firstInput the person in charge and secondInput the phone.
        String adminName = mDataBinding.fourthInput.getEditableText().toString();
        String adminEmail = mDataBinding.thirdInput.getEditableText().toString();
        String businessName = mDataBinding.firstInput.getEditableText().toString();
        String businessContact = mDataBinding.secondInput.getEditableText().toString();
        String msg;
        // Checks run in this order and only the first failure is toasted. For example, an empty
        // admin name together with a bad email shows only the name message. Navigation happens
        // only when every check passes, and the phone is checked last.
        if (TextUtil.isEmptyString(adminName)) {
            msg = "请输入管理员姓名";
        } else if (!TextUtil.isEmail(adminEmail)) {
            msg = "请输入正确邮箱";
        } else if (TextUtil.isEmptyString(businessName)) {
            msg = "请输入负责人姓名";
        } else if (TextUtil.isMobileNum(businessContact)) {
            goQualification(adminName, adminEmail, businessName, businessContact);
            return;
        } else {
            msg = "请输入正确手机号";
        }
        toast(msg);
    }

    private void doBack() {
        hideKeyboards();
        finish();
    }

    private void hideKeyboards() {
        SoftInput.hideSoftInput(mContext, mDataBinding.fourthInput);
        SoftInput.hideSoftInput(mContext, mDataBinding.thirdInput);
        SoftInput.hideSoftInput(mContext, mDataBinding.firstInput);
        SoftInput.hideSoftInput(mContext, mDataBinding.secondInput);
    }

    private void initViews() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // userId stays empty when the extra is missing or the intent has no extras at all.
            userId = bundle.getString(IntentKeys.USER_ID, "");
        }

        RxViewUtils.clicks(mDataBinding.messageText, this::onSubmitClick);
        mDataBinding.titleView.setOnBackListener(this::doBack);
    }

    private void goQualification(String adminName, String adminEmail, String businessName, String businessContact) {
        hideKeyboards();
        Intent intent = new Intent(mContext, SellersQualificationActivity.class);
        intent.putExtra(IntentKeys.ADMIN_NAME, adminName);
        intent.putExtra(IntentKeys.ADMIN_EMAIL, adminEmail);
        intent.putExtra(IntentKeys.CHARGE_NAME, businessName);
        intent.putExtra(IntentKeys.CHARGE_PHONE, businessContact);
        intent.putExtra(IntentKeys.USER_ID, userId);
        customStartActivity(intent, IntentKeys.REQUEST_CODE);
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.edit_form);
        StatusBarUtils.initStatusBar(this, R.color.white);
        initViews();
    }

    @Override
    public BlankPresenter initPresenter() {
        return new BlankPresenter(this, this, new IBaseModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares the returned result code, not the request code, against REQUEST_CODE. Any
        // other result leaves this screen open.
        if (resultCode == IntentKeys.REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // The back key still reaches the superclass after doBack has called finish.
        return super.onKeyUp(keyCode, event);
    }
}
