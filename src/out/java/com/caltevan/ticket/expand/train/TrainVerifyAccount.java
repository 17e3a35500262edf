/*
 * Activity that asks for an SMS verification code to finish a train account login. It reads a
 * message, a user name and a password from the launching intent and colours parts of the message
 * red. It enables submit once the code field has text, then passes the name, password and code to
 * the presenter's doLogin. On loginSucceed it returns result code 2 with the presenter's login
 * result and closes; every way out hides the keyboard first.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.expand.train.presenter.TrainVerifyAccountPresenter;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zh.carbyticket.databinding.ActivityTrainVerifyAccountBinding;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 账户短信验证
 */
public class TrainVerifyAccount extends TicketBaseActivity<TrainVerifyAccountPresenter, ActivityTrainVerifyAccountBinding>
        implements TrainVerifyAccountPresenter.TrainView {

    private String userName;

    private String password;

    private void initViews() {
        // Without extras there is no name or password to log in with, so the screen closes at
        // once.
        Bundle mBundle = getIntent().getExtras();
        if (null == mBundle) {
            finish();
            return;
        }
        if (mBundle.containsKey("msg")) {
            String body = mBundle.getString("msg");
            SpannableString spString = new SpannableString(body);
            // The red span starts four characters after "发送短信", which is that phrase's length, and
            // ends at the first "到"; in "请发送短信ABC到X" start is 1 and end is 8, so indexes 5 to 8
            // ("ABC") turn red.
            int start = body.indexOf("发送短信");
            int end = body.indexOf("到");
            if (start > 0 && end > 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_text));
                spString.setSpan(colorSpan, start + 4, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The span covers five characters, the length of "12306"; a match at index 0 fails the
            // > 0 check and stays uncoloured.
            start = body.indexOf("12306");
            if (start > 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_text));
                spString.setSpan(colorSpan, start, start + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mDataBinding.trainVerifyAccountTip.setText(spString);
        }
        userName = mBundle.getString("name");
        password = mBundle.getString("password");
        mDataBinding.trainVerifyAccountTitle.setOnBackListener(this::hideKeyboardAndFinish);
        RxViewUtils.clicks(mDataBinding.trainVerifyAccountSubmit, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                hideKeyboard();
                // The code is read from the field at click time, while the name and password are
                // the ones stored from the intent.
                mPresenter.doLogin(userName, password, mDataBinding.trainVerifyAccountEdit.getText().toString());
            }
        });
        // debounce emits 50 ms after the last edit on a background scheduler, so results move back
        // to the main thread before views are touched.
        RxTextView.textChanges(mDataBinding.trainVerifyAccountEdit)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSubmitState);
        RxViewUtils.clicks(mDataBinding.trainVerifyAccountRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                hideKeyboard();
            }
        });
    }

    /**
     * Any non-empty text enables submit, not only six characters; at exactly six characters the
     * keyboard is also hidden.
     */
    private void updateSubmitState(String s) {
        if (!TextUtil.isEmptyString(s)) {
            if (s.length() == 6) {
                hideKeyboard();
            }
            mDataBinding.trainVerifyAccountSubmit.setBackgroundResource(com.zh.carbyticket.R.drawable.shape_blue_24);
            mDataBinding.trainVerifyAccountSubmit.setClickable(true);
        } else {
            mDataBinding.trainVerifyAccountSubmit.setBackgroundResource(com.zh.carbyticket.R.drawable.car_shape_blue_grey_24);
            mDataBinding.trainVerifyAccountSubmit.setClickable(false);
        }
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(this, mDataBinding.trainVerifyAccountEdit);
    }

    private void hideKeyboardAndFinish(){
        hideKeyboard();
        finish();
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initViews runs, because that method uses it
        // straight away.
        mDataBinding = DataBindingUtil.setContentView(this, com.zh.carbyticket.R.layout.activity_train_verify_account);
        initViews();
    }

    @Override
    protected TrainVerifyAccountPresenter initPresenter() {
        return new TrainVerifyAccountPresenter(mContext, this, new TrainModel());
    }

    @Override
    public void loginSucceed() {
        hideKeyboard();
        Intent intent = new Intent(mContext, TrainLoginMobile.class);
        // Result data is attached only when the presenter holds a login result; the caller gets
        // result code 2 either way.
        if(null != mPresenter.mMobileTicketLoginResult)intent.putExtra("data", mPresenter.mMobileTicketLoginResult);
        setResult(2, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key hides the keyboard and finishes, and the event is still passed on
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboardAndFinish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
