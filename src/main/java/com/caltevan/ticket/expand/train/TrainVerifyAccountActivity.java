/*
 * Verifies a train account login with a code that the user types, after reading the name, password
 * and an optional message from the intent extras. Parts of that message are shown in red, and the
 * confirm button turns clickable once the input is non-empty. Confirm sends name, password and the
 * typed text to the presenter with an empty ID card value; if the presenter calls
 * showIdCardVerifyPopup, a popup collects the card and submits again with the same text. On
 * success the activity returns result code 2, with the presenter's login result when there is one,
 * and closes.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.expand.train.presenter.TrainVerifyAccountPresenter;
import com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.concurrent.TimeUnit;

import app.ticket.binding.EditPhoneBinding;

import rx.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * 账号验证
 */
public class TrainVerifyAccountActivity extends BaseTicketActivity<TrainVerifyAccountPresenter, EditPhoneBinding>
        implements TrainVerifyAccountPresenter.TrainView {

    /**
     * Held so onDestroy can dismiss it if it was opened.
     */
    private IdCardVerifyPopup idCardVerifyPopup;

    private String userName;
    private String password;

    /**
     * 是否可以点击登录
     * 输入满6位后收起键盘
     */
    private void updateSubmitState(String text) {
        // Any non-empty text enables the button; only exactly 6 characters also hides the
        // keyboard, so a fifth character enables it without closing the keyboard.
        if (!TextUtil.isEmptyString(text)) {
            if (text.length() == 6) {
                hideKeyboard();
            }
            mDataBinding.subtitleText.setBackgroundResource(R.drawable.ticket_shape_blue_24);
            mDataBinding.subtitleText.setClickable(true);
        } else {
            mDataBinding.subtitleText.setBackgroundResource(R.drawable.car_shape_blue_grey_24);
            mDataBinding.subtitleText.setClickable(false);
        }
    }

    /**
     * 请求登录
     */
    private void onConfirmClick(Void unused) {
        hideKeyboard();
        // The first submission sends no ID card; showIdCardVerifyPopup supplies one later if it is
        // asked for.
        submitVerification(mDataBinding.clearEditText.getText().toString(), "");
    }

    /**
     * 验证
     * @param phone 验证码
     * @param idCard 身份证验证
     */
    private void submitVerification(String phone, String idCard) {
        mPresenter.submitLogin(userName, password, phone, idCard);
    }

    /**
     * 布局点击 收起键盘
     */
    private void onExtraClick(Void unused) {
        hideKeyboard();
    }

    /**
     * 返回上一页
     */
    private void goBack() {
        hideKeyboard();
        finish();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        SoftInput.hideSoftInput(this, mDataBinding.clearEditText);
    }

    /**
     * 数据绑定
     */
    private void initData() {

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no name or password to submit, so the screen closes at once.
        if (bundle == null) {
            finish();
            return;
        }
        //12306返回提示
        if (bundle.containsKey(MainHelper.KEY_MSG)) {
            String msg = bundle.getString(MainHelper.KEY_MSG);
            SpannableString hint =  new SpannableString(msg);
            // Matches at index 0 are not coloured because of the start > 0 test, and the "到" is
            // searched only after the four-character phrase.
            int start = msg.indexOf("发送短信");
            int end = msg.indexOf("到", start + 4);
            if (start > 0 && end > 0) {
                ForegroundColorSpan phoneColor =  new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_text));
                // Colours the text that follows the four characters of "发送短信", up to the first
                // "到" after them. For example, with "发送短信" at index 3 the span starts at 7.
                hint.setSpan(phoneColor, start+4, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // start and end are reused here; the span covers exactly the five characters of
            // "12306", and again a match at index 0 is skipped.
            start = msg.indexOf("12306");
            if (start > 0) {
                end = start + 5;
                ForegroundColorSpan phoneColor = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_text));
                hint.setSpan(phoneColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mDataBinding.footerText.setText(hint);
        }

        // Bundle.getString gives null for a missing key, and these values go to the presenter as
        // they are.
        userName = bundle.getString("name");
        password = bundle.getString("password");

        mDataBinding.titleView.setOnBackListener(this::goBack);
        RxViewUtils.clicks(mDataBinding.subtitleText, this::onConfirmClick);

        // Button state is updated only after 50 ms without new typing; debounce emits off the main
        // thread in RxJava, so the result is moved back before the views are touched.
        RxTextView.textChanges(mDataBinding.clearEditText)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSubmitState);
        RxViewUtils.clicks(mDataBinding.layout, this::onExtraClick);
    }

    /**
     * 初始化presenter
     */
    @Override
    protected TrainVerifyAccountPresenter initPresenter() {
        return new TrainVerifyAccountPresenter(mContext, this, new TrainModel());
    }

    /**
     * 创建界面
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_verify_account);
        initData();
    }

    /**
     * 登录成功.
     */
    @Override
    public void loginSucceed() {
        hideKeyboard();
        Intent intent = new Intent(mContext, TrainLoginMobileActivity.class);
        if (mPresenter.loginResult != null) {
            intent.putExtra("data", mPresenter.loginResult);
        }
        // The caller receives result code 2 and reads the login result from the "data" extra.
        setResult(2, intent);
        finish();
    }

    /**
     * 页面关闭
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (idCardVerifyPopup != null) {
            idCardVerifyPopup.dismissPopup();
        }
    }

    /**
     * 物理键盘点击监听
     */
     @Override
     public boolean onKeyUp(int keyCode, KeyEvent event) {
         // goBack already finishes the activity; the event is still passed on to the superclass.
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             goBack();
         }
         return super.onKeyUp(keyCode, event);
     }

    /**
     * 显示身份证验证框
     */
    @Override
    public void showIdCardVerifyPopup() {
        // The code is read when the popup opens, so the later submission pairs the card with the
        // text as it was then.
        String phone = mDataBinding.clearEditText.getText().toString();
        idCardVerifyPopup = new IdCardVerifyPopup(mContext).setOnPopupListener(card -> submitVerification(phone, card)).showPopup();
    }
}
