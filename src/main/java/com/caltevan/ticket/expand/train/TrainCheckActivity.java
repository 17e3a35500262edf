/*
 * Waiting screen for phone verification. It shows the captcha, phone and user name passed in the
 * intent, along with instructions to send the captcha from that phone to 12306. Copy puts the
 * captcha on the clipboard. Refresh calls TrainCheckPhonePresenter.checkPhone, whose accountNo and
 * passengerId fields are set from the extras in initCreate. notifyVerifyResult updates the status
 * text and closes the screen once the check type is CHECKED. The title back button and the
 * hardware back key also close it with mPageType as the result.
 */
package com.caltevan.ticket.expand.train;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainVerifyResult;
import com.caltevan.ticket.expand.train.presenter.TrainCheckPhonePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.ticket.binding.TrainCheckBinding;

public class TrainCheckActivity extends BaseTicketActivity<TrainCheckPhonePresenter, TrainCheckBinding>
implements TrainCheckPhonePresenter.TrainView{

    /**
     * captcha, phone and userName come from the intent extras and are read only by initViews, the
     * tip builders and copy; each is null if absent.
     */
    private String captcha;
    private String phone;
    private String userName;

    @Override
    protected TrainCheckPhonePresenter initPresenter() {
        return new TrainCheckPhonePresenter(mContext,this,new TrainModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_check_phone);

        setDefaultStatusBar(false);
        mDataBinding.titleView.setStatusBar(mContext);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){

            phone = bundle.getString("phone");
            captcha = bundle.getString("captcha");
            userName = bundle.getString("userName");
            // The presenter's fields are set directly here, so they are in place before the
            // refresh button can trigger checkPhone.
            mPresenter.accountNo = bundle.getString("accountNo");
            mPresenter.passengerId = bundle.getString("passengerNo");
        }

        initViews();
    }

    private void onCopyClick(Void v) {
        copyCaptcha();
    }

    private void onRefreshClick(Void v) {
        mPresenter.checkPhone();
    }

    private void finishWithResult() {
        setResult(mPageType);
        finish();
    }
    private void copyCaptcha() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain-text clip with a fixed label; the toast is shown even when the clipboard service
        // is null.
        ClipData data = ClipData.newPlainText("Label", captcha);
        if (cm != null)
            cm.setPrimaryClip(data);
        toast("复制成功");
    }

    @Override
    public void notifyVerifyResult(TrainVerifyResult verifyResult) {
        // Only CHECKED closes the screen; any other type keeps it open and shows the pending
        // status, so the user can refresh again.
        if (verifyResult.getCheckType() == CheckType.CHECKED){
            mDataBinding.statusView.setText("已核验");
            toast("已核验");
            finishWithResult();
        } else {
            mDataBinding.statusView.setText("待核验");
            toast("已刷新");
        }
    }

    private void initViews() {
        mDataBinding.captchaView.setText(captcha);
        showNoticeTip();
        showCaptchaTip();
        RxViewUtils.clicks(mDataBinding.copyView,v->onCopyClick(v));
        RxViewUtils.clicks(mDataBinding.refreshView,v->onRefreshClick(v));
        mDataBinding.titleView.setOnBackListener(() -> {
            finishWithResult();
        });
    }

    private void showCaptchaTip() {
        // Highlight words are located inside fullTip; phone or captcha is left out when empty,
        // while 12306 is always added.
        String fullTip = "使用" + phone + "发送" + captcha + "到12306";
        List<String> highlightList = new ArrayList<>();
        if (!TextUtil.isEmptyString(phone))
            highlightList.add(phone);
        if (!TextUtil.isEmptyString(captcha))
            highlightList.add(captcha);
        highlightList.add("12306");
        // The list is copied into an array so it can be passed as the varargs of setHighlightText.
        int len = highlightList.size();
        String[] highlightTextArray = new String[len];
        for (int i = 0;i < len;i++ )
            highlightTextArray[i] = highlightList.get(i);
        setHighlightText(mDataBinding.tipView, fullTip, highlightTextArray);
    }

    private void showNoticeTip() {
        // Same pattern as showCaptchaTip, with userName and phone as the optional words; the
        // embedded newline splits the notice across two lines.
        String fullTip = "请通知" + userName + "，使用" + phone + "在30分钟内向\n12306发送下方短信验证完成核验";
        List<String> highlightList = new ArrayList<>();
        if (!TextUtil.isEmptyString(userName))
            highlightList.add(userName);
        if (!TextUtil.isEmptyString(phone))
            highlightList.add(phone);
        highlightList.add("12306");
        int len = highlightList.size();
        String[] highlightTextArray = new String[len];
        for (int i = 0;i < len;i++ )
            highlightTextArray[i] = highlightList.get(i);
        setHighlightText(mDataBinding.noticeView, fullTip, highlightTextArray);
    }

    /**
     * Colours the base text grey and each highlight word blue_3. Because indexOf returns the first
     * match, only the first occurrence of each word is coloured. For example, in the captcha tip
     * the phone starts at index 2, right after the two-character prefix, and its span covers
     * phone.length() characters.
     */
    public void setHighlightText(TextView textView, String text, String... highlightTextArray) {
        int colorGrey = ContextCompat.getColor(mContext, R.color.grey);
        int colorBlue = ContextCompat.getColor(mContext, R.color.blue_3);
        // With highlights, grey is applied only when the resolved colour is non-zero; the plain
        // branch sets it without that check.
        if (highlightTextArray.length > 0) {//存在高亮字符串
            if (colorGrey != 0)//存在灰色
                textView.setTextColor(colorGrey);
            SpannableString highlightText = new SpannableString(text);
            for (String highlightStr : highlightTextArray) {
                int startPos = text.indexOf(highlightStr);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at the
                // span's edges.
                highlightText.setSpan(new ForegroundColorSpan(colorBlue), startPos, startPos + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(highlightText);
        } else {//不存在高亮字符串
            textView.setTextColor(colorGrey);
            textView.setText(text);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with a result. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
