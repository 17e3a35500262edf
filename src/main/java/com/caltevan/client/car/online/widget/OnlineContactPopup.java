/*
 * Shows a full-screen, focusable popup for changing the contact phone and name, and hands both
 * values to an OnChangeContactListener when the user confirms. The constructor wires close and
 * confirm clicks, a debounced watcher that drops the keyboard once the phone reaches 11
 * characters, a name input filter, and a focus hook that recolors the name hint. Confirming
 * validates the phone: on failure it shows a toast and stays open, otherwise it calls the listener
 * and then dismisses. showPopup toggles the window open or closed.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * 修改联系人
 */

public class OnlineContactPopup extends PopupWindow {

    private final View contentView;
    private OnChangeContactListener listener;
    private ClearEditText phoneInput,nameInput;
    /**
     * Set in setupViews, which the constructor calls, and used afterwards for keyboard and toast
     * calls.
     */
    private Activity activity;

    @SuppressLint("InflateParams")
    public OnlineContactPopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.popup_car_change_contact, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setupViews(activity);
        setClippingEnabled(false);
        // Focusable is needed for the popup's text fields to take keyboard input.
        setFocusable(true);
    }

    /**
     * Does nothing, keyboard included, when no listener is set. The keyboard is hidden before
     * validation, so it is also hidden when the toast reports a bad number. The name is passed as
     * typed, limited only by the input filter.
     */
    private void submit() {
        if(listener != null){
            hideKeyboard();
            String phone = phoneInput.getEditableText().toString();
            if(!TextUtil.isMobileNum(phone)){
                ToastUtil.showShortToast(activity,
                        "请输入正确手机号码");
                return;
            }
            String name = nameInput.getEditableText().toString();
            listener.onEnsure(phone,name);
            dismiss();
        }
    }

    private void setupViews(Activity activity) {
        this.activity = activity;
        LinearLayout bottom = (LinearLayout) contentView.findViewById(R.id.popup_car_change_contact_layout);
        AppUtil.isNavigationBarExist(activity,bottom);

        ImageView closeView = (ImageView) contentView.findViewById(R.id.popup_car_change_contact_close);
        TextView ensure = (TextView) contentView.findViewById(R.id.popup_car_change_contact_ensure);

        closeView.setOnClickListener(this::onCloseClick);
        RxViewUtils.clicks(ensure,this::onEnsureClick);

        phoneInput = (ClearEditText)
                contentView.findViewById(R.id.popup_car_change_contact_phone);
        nameInput = (ClearEditText)
                contentView.findViewById(R.id.popup_car_change_contact_name);

        // debounce emits on a background scheduler by default, so observeOn moves the callback
        // back to the main thread before it touches the keyboard. With a 50 ms debounce, a burst
        // of quick keystrokes yields a single check.
        RxTextView.textChanges(phoneInput)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhoneChanged);

        nameInput.setFilters(new InputFilter[]{new PassengerNameFilter()});
        nameInput.setOnFocusListener((v,hasFocus) -> onNameFocusChange(activity,v,hasFocus));
    }

    private void onNameFocusChange(Activity activity, View view, boolean hasFocus) {
        nameInput.setHintTextColor(ContextCompat.getColor(activity,
                hasFocus ? R.color.car_blue_text_12 : R.color.dim));
    }

    private void onCloseClick(View view){
        hideKeyboard();
        dismiss();
    }

    // 输入满 11 位手机号后收起键盘
    private void onPhoneChanged(String text){
        // The check is on length, not validity: any 11 or more characters close the keyboard, and
        // validation is left to submit.
        if(text.length() >= 11){
            SoftInput.hideSoftInput(activity,phoneInput);
        }
    }

    private void onEnsureClick(Void view){
        submit();
    }

    private void hideKeyboard(){
        SoftInput.hideSoftInput(activity,phoneInput);
        SoftInput.hideSoftInput(activity,nameInput);
    }

    public OnlineContactPopup setOnChangeListener(OnChangeContactListener listener){
        this.listener = listener;
        return this;
    }

    public OnlineContactPopup showPopup() {
        if(isShowing()){
            dismiss();
        }else{
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnChangeContactListener{
        void onEnsure(String phone, String name);
    }
}
