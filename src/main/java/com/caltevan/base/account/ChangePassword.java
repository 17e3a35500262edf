/*
 * Password change form: on submit it hides the keyboard from all three fields, validates the input
 * locally and only then asks ChangePasswordPresenter to change the password. The presenter reports
 * success through notifyChangeSuccess, which returns mPageType to the caller and closes the
 * screen.
 */
package com.caltevan.base.account;

import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.ChangePasswordPresenter;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import app.binding.ChangePasswordBinding;

public class ChangePassword extends BaseLibActivity<ChangePasswordPresenter, ChangePasswordBinding>
        implements ChangePasswordPresenter.PasswordView {

    private void initView() {
        StatusBarUtils.initStatusBar(this, R.color.white);
        mDataBinding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        submitPassword();
    }

    private void submitPassword() {
        hideKeyboard();
        final String oldPassword = mDataBinding.oldPassword.getEditString();
        final String newPassword = mDataBinding.newPassword.getEditString();
        final String confirmPassword = mDataBinding.confirmPassword.getEditString();
        // Checks run in order and only the first failure is shown: for example, old password
        // filled, new "Abc12345" and confirm "Abc12346" gives the mismatch message before the
        // format check is reached.
        if (TextUtil.isEmptyString(oldPassword)) {//原密码
            toast("请输入原密码");
        } else if (!newPassword.equals(confirmPassword)) {//确认密码
            toast("两次密码输入不一致");
        } else if (!TextUtil.isPassword(newPassword, 8)) {//新密码
            toast("请输入8-18位由大小写字母、数字组成的新密码");
        } else {
            // confirmPassword equals newPassword by this point, so either would carry the same
            // value.
            mPresenter.changePassword(oldPassword, confirmPassword);
        }
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(mContext, mDataBinding.oldPassword.getEditText());
        SoftInput.hideSoftInput(mContext, mDataBinding.newPassword.getEditText());
        SoftInput.hideSoftInput(mContext, mDataBinding.confirmPassword.getEditText());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_change_password);
        initView();
    }

    @Override
    protected ChangePasswordPresenter initPresenter() {
        return new ChangePasswordPresenter(this, this, new AccountModel());
    }

    @Override
    public void notifyChangeSuccess() {
        setResult(mPageType);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release by hiding the keyboard and closing the screen with no
        // result set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            finish();
        }
        return false;
    }
}
