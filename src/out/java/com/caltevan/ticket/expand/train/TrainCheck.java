/*
 * Shows the steps for a phone check: the named person must text the captcha from the given phone
 * to 12306. The name, phone and captcha are highlighted in the two tip lines. The captcha can be
 * copied to the clipboard. Refresh asks TrainCheckPhonePresenterTicket for the current state,
 * which arrives in notifyVerifyResult. A checked state closes the screen, as do the title-bar back
 * and the hardware back key, all through finishWithResult, which returns mPageType as the result
 * code.
 */
package com.caltevan.ticket.expand.train;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainVerifyResult;
import com.caltevan.ticket.expand.train.presenter.TrainCheckPhonePresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainCheckPhoneBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainCheck extends TicketBaseActivity<TrainCheckPhonePresenterTicket, ActivityTrainCheckPhoneBinding>
        implements TrainCheckPhonePresenterTicket.TrainView {

    /**
     * phone, captcha and userName come from the launching intent and are used only to build the
     * captcha field and the tip texts.
     */
    private String phone;

    private String captcha;

    private String userName;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_check_phone);
        setDefaultStatusBar(false);
        mDataBinding.trainCheckPhoneTitle.setStatusBar(mContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            captcha = bundle.getString("captcha");
            userName = bundle.getString("userName");
            // The account and passenger numbers are stored on the presenter rather than here,
            // which relies on mPresenter already existing when initCreate runs.
            mPresenter.mAccountNo = bundle.getString("accountNo");
            mPresenter.mPassengerId = bundle.getString("passengerNo");
        }
        initView();
    }

    @Override
    protected TrainCheckPhonePresenterTicket initPresenter() {
        return new TrainCheckPhonePresenterTicket(mContext, this, new TrainModel());
    }

    private void initView() {
        mDataBinding.trainCheckPhoneCaptcha.setText(captcha);
        setupTopTip();
        setupBottomTip();
        RxViewUtils.clicks(mDataBinding.trainCheckPhoneCopy, this::onCopyClicked);
        RxViewUtils.clicks(mDataBinding.trainCheckStateRefresh, this::onRefreshClicked);
        mDataBinding.trainCheckPhoneTitle.setOnBackListener(this::finishWithResult);
    }

    private void onCopyClicked(Void unused) {
        copyCaptcha();
    }

    private void onRefreshClicked(Void unused) {
        // Each tap asks the presenter again; the answer is delivered to notifyVerifyResult.
        mPresenter.getPhoneVerify();
    }

    private void setupBottomTip() {
        String tip = "使用" + phone + "发送" + captcha + "到12306";
        List<String> lightList = new ArrayList<>();
        // Null or empty values are left out of the highlight list, so setLightText searches only
        // for values that are present; "12306" is always added.
        if (!TextUtil.isEmptyString(phone)) {
            lightList.add(phone);
        }
        if (!TextUtil.isEmptyString(captcha)) {
            lightList.add(captcha);
        }
        lightList.add("12306");
        // The list is copied into an array to fit setLightText's varargs parameter.
        String[] lights = new String[lightList.size()];
        for (int i = 0; i < lights.length; i++) {
            lights[i] = lightList.get(i);
        }
        setLightText(mDataBinding.trainCheckPhoneTipBottom, tip, lights);
    }

    private void setupTopTip() {
        // The top tip highlights the name and phone, plus the first "12306", which lies in the
        // fixed text after the phone.
        String top = "请通知" + userName + "，使用" + phone + "在30分钟内向\n12306发送下方短信验证完成核验";
        List<String> lightList = new ArrayList<>();
        if (!TextUtil.isEmptyString(userName)) {
            lightList.add(userName);
        }
        if (!TextUtil.isEmptyString(phone)) {
            lightList.add(phone);
        }
        lightList.add("12306");
        String[] lights = new String[lightList.size()];
        for (int i = 0; i < lights.length; i++) {
            lights[i] = lightList.get(i);
        }
        setLightText(mDataBinding.trainCheckPhoneTipTop, top, lights);
    }

    private void copyCaptcha() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", captcha);
        // The clipboard is written only when the service is available, but the success toast is
        // shown either way.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        toast("复制成功");
    }

    @Override
    public void notifyVerifyResult(TrainVerifyResult data) {
        // Only CHECKED closes the screen; any other state marks it pending and tells the user the
        // state was refreshed.
        if (data.getCheckType() == CheckType.CHECKED) {
            mDataBinding.trainCheckPhoneState.setText("已核验");
            toast("已核验");
            finishWithResult();
        } else {
            mDataBinding.trainCheckPhoneState.setText("待核验");
            toast("已刷新");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back, so back leaves through finishWithResult instead of the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult() {
        // No data intent is attached; the caller gets only mPageType as the result code.
        setResult(mPageType);
        finish();
    }

    /** 设置需要高亮的文本 */
    public void setLightText(TextView textView, String str, String... light) {
        int black = ContextCompat.getColor(mContext, R.color.grey);
        int blue = ContextCompat.getColor(mContext, R.color.blue_3);
        // With nothing to highlight, the text is set plain in the base color.
        if (light.length > 0) {
            // A color value of 0 skips the base-color change and leaves the view's current text
            // color.
            if (black != 0)
                //如果要高亮的话，先将整个字体颜色设置为灰色
                textView.setTextColor(black);
            SpannableString ss = new SpannableString(str);
            //遍历所有需要高亮的数组,让其显示为blue色
            for (String aLight : light) {
                // Only the first occurrence of each term is colored, from its index to index plus
                // its length.
                int index = str.indexOf(aLight);
                ss.setSpan(new ForegroundColorSpan(blue), index, index + aLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
        } else {
            textView.setTextColor(black);
            textView.setText(str);
        }
    }
}
