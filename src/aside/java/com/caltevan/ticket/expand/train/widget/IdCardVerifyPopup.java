package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding.widget.RxTextView;

public class IdCardVerifyPopup extends PopupWindow {

    private final View contentView;

    private final Activity activity;
    private final MyHandler handler;
    private EditText editCode;
    private OnPopupListener listener;
    private TextView tvEnsure;

    @SuppressLint("InflateParams")
    public IdCardVerifyPopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_train_idcard_verify,null);
        this.handler = new MyHandler(activity);
        setContentView(contentView);
        // Focusable so the EditText can receive input and the soft keyboard.
        setOutsideTouchable(false);
        bindListeners();
        setClippingEnabled(false);
        setFocusable(true);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        if (editCode != null){
            SoftInput.hideSoftInput(activity,editCode);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onEnsureClick(Void aVoid) {
        String code = editCode.getText().toString();
        // Exactly four characters are required. A missing listener shows the same prompt, so no
        // code is dropped silently.
        if (listener == null || TextUtil.isEmptyString(code) || code.length() != 4){
            ToastUtil.showShortToast(activity,"请输入12306账号绑定的证件号后4位");
            return;
        }
        // The popup closes and the keyboard hides before the listener runs.
        dismissPopup();
        listener.onVerifyCode(code);
    }

    private void bindListeners() {
        contentView.findViewById(R.id.popup_train_verify_cancel)
                .setOnClickListener(this::onCancelClick);
        tvEnsure = contentView.findViewById(R.id.popup_train_verify_ensure);
        RxViewUtils.clicks(tvEnsure,this::onEnsureClick);

        editCode = contentView.findViewById(R.id.popup_train_verify_code);
        // Debounce delivers on another scheduler, so results are moved back to the main thread
        // before views are touched.
        RxTextView.textChanges(editCode).debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshBtn);
    }

    public void dismissPopup(){
        hideKeyboard();
        dismiss();
    }

    /**
     * 根据用户输入，刷新按钮状态
     * @param content 输入内容
     */
    public void refreshBtn(String content){
        // Empty input greys the button and makes it unclickable. Any non-empty text re-enables it,
        // and the length is checked later on click.
        if (TextUtil.isEmptyString(content)){
            tvEnsure.setBackgroundResource(R.drawable.shape_blue_press_4);
            tvEnsure.setClickable(false);
        } else {
            tvEnsure.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            tvEnsure.setClickable(true);
        }
    }

    public IdCardVerifyPopup setOnPopupListener(OnPopupListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 显示弹窗
     */
    public IdCardVerifyPopup showPopup(){
        // Toggles: calling this while shown dismisses it.
        if (this.isShowing()){
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnPopupListener{
        public void onVerifyCode(String code);
    }
}
