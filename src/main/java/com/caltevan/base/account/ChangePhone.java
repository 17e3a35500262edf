/*
 * Phone number entry used both to bind a first number and to change an existing one. The mode
 * comes from whether the caller passed a non-empty BaseHelper.KEY_PHONE extra, and it picks the
 * title and the verify code type. Each edit is debounced and checked with TextUtil.isMobileNum to
 * enable the next view; a tap asks LoginPresenter whether the number is already registered, and
 * only an unregistered number goes on to LoginCode. A mPageType result from LoginCode is passed
 * back with the new number.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.data.BaseHelper;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import app.binding.EditTitleBinding;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class ChangePhone extends BaseLibActivity<LoginPresenter, EditTitleBinding>
        implements LoginPresenter.LoginView {

    /**
     * True only when the caller supplied a non-empty existing number; set once in initCreate.
     */
    private boolean isChangingPhone = false;

    /**
     * Resolved in initCreate and reused as the LoginCode screen title.
     */
    private String title = "";

    private void goLoginCode() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);

        if (mDataBinding.editText.getText() == null) return;

        final Intent intent = new Intent(mContext, LoginCode.class);
        intent.putExtra("phone", mDataBinding.editText.getText().toString());
        intent.putExtra("title", title);
        // Changing needs the CHANGE_BINDING_PHONE code type, a first binding needs BINDING_PHONE.
        intent.putExtra("verifyCodeType", isChangingPhone
                ? VerifyCodeType.CHANGE_BINDING_PHONE.getType()
                : VerifyCodeType.BINDING_PHONE.getType());
        customStartActivity(intent, mPageType);
    }

    private void onNextClick(View v) {
        mPresenter.checkRegistered(mDataBinding.editText.getText().toString());
    }

    private void bindListeners() {
        // The 50 ms debounce delivers on a background scheduler, so observeOn brings events back
        // to the main thread before the views are touched.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mDataBinding.editText)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateNextButton);
        mDataBinding.textView.setOnClickListener(this::onNextClick);
        // Must follow setOnClickListener, which makes the view clickable again.
        mDataBinding.textView.setClickable(false);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_change_phone);

        final Bundle args = getIntent().getExtras();
        if (null != args) {
            if (args.containsKey(BaseHelper.KEY_PHONE)
                    && !TextUtil.isEmptyString(args.getString(BaseHelper.KEY_PHONE))) {
                isChangingPhone = true;
            }
        }

        StatusBarUtils.initStatusBar(this, R.color.white);
        title = isChangingPhone ? getResources().getString(R.string.change_phone)
                : getResources().getString(R.string.bind_phone);
        mDataBinding.titleView.setTitle(title);
        bindListeners();
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this, this, new AccountModel());
    }

    /**
     * Login callbacks from the shared LoginView interface have no work on this screen.
     */
    @Override
    public void notifyHideLoading() {

    }

    @Override
    public void notifyIsRegister(boolean isRegister) {
        // A registered number belongs to another account and stops here with a toast.
        if (isRegister) {
            toast("新手机号码已被其他用户占用");
        } else {
            goLoginCode();
        }
    }

    @Override
    public void notifyLoginResult() {

    }

    @Override
    public void notifyVerifyLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mPageType from LoginCode means the binding finished, so the result is passed back with
        // the newly bound number and this screen closes.
        if (resultCode == mPageType) {
            SoftInput.hideSoftInput(mContext, mDataBinding.editText);
            setResult(mPageType, new Intent().putExtra("phone", mDataBinding.editText.getText().toString()));
            finish();
        }
    }

    public void updateNextButton(String phone) {
        if (TextUtil.isMobileNum(phone)) {
            // A valid number also dismisses the keyboard.
            SoftInput.hideSoftInput(mContext, mDataBinding.editText);
            mDataBinding.textView.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.textView.setClickable(true);
        } else {
            mDataBinding.textView.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.textView.setClickable(false);
        }
    }
}
