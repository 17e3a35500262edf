/*
 * Drives a train-account login form and reports the login result back to the caller. The login
 * button's look and clickability follow the first input, and throttled taps send both inputs to
 * the presenter with an empty ID card value. The presenter can answer through three view
 * callbacks. Success finishes at once. An ID-card request shows a popup that resends the login
 * with the card number. A mobile-verification request opens a verification screen, and a result
 * code 2 from it brings back a login result. The exit paths shown all build the same result
 * intent, carrying the presenter's loginResult when it is set.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.expand.train.presenter.TrainLoginPresenter;
import com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.concurrent.TimeUnit;

import app.ticket.binding.LoginMobileBinding;

import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;

public class TrainLoginMobileActivity extends BaseTicketActivity<TrainLoginPresenter, LoginMobileBinding>
    implements TrainLoginPresenter.TrainView {

    private IdCardVerifyPopup idCardPopup;
    private TextPopup verifyPopup;

    @Override
    protected TrainLoginPresenter initPresenter() {
        return new TrainLoginPresenter(mContext, this, new TrainModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_mobile);
        bindListeners();
    }

    /**
     * Only the first input decides the state: text that TextUtil.isEmptyString reports as
     * non-empty gives the gradient background and makes the label clickable, otherwise the pressed
     * background is shown and clicks are disabled.
     */
    private void updateLoginButton(String enterString) {
        if (!TextUtil.isEmptyString(enterString)) {
            mDataBinding.mLabel.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.mLabel.setClickable(true);
        } else {
            mDataBinding.mLabel.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.mLabel.setClickable(false);
        }
    }

    private void bindListeners() {
        mDataBinding.mTitleView.setOnBackListener(this::finishWithLoginResult);
        // throttleFirst passes one click and drops the rest within the following second, so a
        // quick double tap sends a single login request.
        RxView.clicks(mDataBinding.mLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onLoginClicked(v));
        // debounce delivers on a background scheduler by default in RxJava, so observeOn moves
        // updateLoginButton back to the main thread before it touches views.
        RxTextView.textChanges(mDataBinding.mInputOne.getEditText())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enterString -> updateLoginButton(enterString));
    }

    private void onLoginClicked(Void v) {
        hideSoftInputs();
        // The third argument is the ID card number; it is empty here and filled only by
        // submitLogin from the ID card popup.
        mPresenter.login(mDataBinding.mInputOne.getEditString(),
                mDataBinding.mInputTwo.getEditString(), "");
    }

    private void finishWithLoginResult() {
        hideSoftInputs();
        // The intent names TrainShiftDetailActivity but is only handed to setResult, so it just
        // carries the result; the result code is mPageType, and "data" is added only when the
        // presenter holds a login result.
        Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);
        if (mPresenter.loginResult != null) {
            intent.putExtra("data", mPresenter.loginResult);
        }
        setResult(mPageType, intent);
        finish();
    }

    private void hideSoftInputs() {
        SoftInput.hideSoftInput(this, mDataBinding.mInputOne.getEditText());
        SoftInput.hideSoftInput(this, mDataBinding.mInputTwo.getEditText());
    }

    private void onVerifyRequested(String mobile) {
        startVerifyAccount(mobile);
    }

    private void startVerifyAccount(String msg) {
        // The mobile number goes under MainHelper.KEY_MSG and the current name and password are
        // read again from the inputs; onActivityResult checks the result code 2, not this request
        // code.
        Intent intent = new Intent(mContext, TrainVerifyAccountActivity.class);
        intent.putExtra(MainHelper.KEY_MSG, msg);
        intent.putExtra("name", mDataBinding.mInputOne.getEditString());
        intent.putExtra("password", mDataBinding.mInputTwo.getEditString());
        customStartActivity(intent, 2);
    }

    @Override
    public void loginSucceed() {
        finishWithLoginResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with a "data" extra counts: the TrainMobileLoginResult is stored in
        // the presenter and the screen closes with it, and any other result leaves the form open.
        if (data != null && resultCode == 2) {
            if (data.getExtras().containsKey("data")) {
                mPresenter.loginResult = (TrainMobileLoginResult) data.getSerializableExtra("data");
                finishWithLoginResult();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each popup field stays null until its presenter callback has run, so only popups that
        // were created are dismissed.
        if (idCardPopup != null) {
            idCardPopup.dismissPopup();
        }
        if (verifyPopup != null) {
            verifyPopup.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back release finishes with the result before super.onKeyUp runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithLoginResult();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showIdCardVerifyPopup() {
        // Username and password are captured when the popup opens, so editing the inputs
        // afterwards does not change the credentials resent with the ID card.
        String username = mDataBinding.mInputOne.getEditString();
        String password = mDataBinding.mInputTwo.getEditString();
        idCardPopup = new IdCardVerifyPopup(mContext)
                .setOnPopupListener(idCard -> submitLogin(username, password, idCard))
                .showPopup();
    }

    private void submitLogin(String username, String password, String idCard) {
        mPresenter.login(username, password, idCard);
    }

    @Override
    public void showVerifyPopup(String message, String mobile) {
        // The popup's single button passes the mobile number on to the verification screen launch.
        verifyPopup = new TextPopup(mContext)
                .setText(message, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("前往核验手机号")
                .setOnRightListener(() -> onVerifyRequested(mobile))
                .showPopup();
    }
}
