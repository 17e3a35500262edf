/*
 * Compound view with a phone-number input, a bolded title and an add icon whose taps are forwarded
 * to an OnChoicePhone listener. Each constructor inflates the same layout into this view and looks
 * up the child views, so the getters and setters work right after construction. Callers read and
 * write the number through getInputText and setInputText, or use the input and icon views
 * directly.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.ticket.client.R;

import java.util.Objects;

public class TicketAddPhone extends RelativeLayout {

    private ImageView addPhoneView;
    private LinearLayout detailLayout;
    private ClearEditText phoneInput;

    /**
     * Optional, and when it is null, taps on the add icon are ignored.
     */
    private OnChoicePhone choicePhoneListener;

    public TicketAddPhone(Context context) {
        super(context);
        initView(context);
    }

    public TicketAddPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketAddPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this RelativeLayout makes it the parent of the inflated views, so the
        // lookups on this that follow find them.
        LayoutInflater.from(context).inflate(R.layout.widget_train_detail_add_phone, this, true);
        this.addPhoneView = this.findViewById(R.id.click_train_detail_add_phone);
        this.detailLayout = this.findViewById(R.id.layout_train_detail);
        this.addPhoneView.setOnClickListener(v -> this.onAddClick(v));
        this.phoneInput = this.findViewById(R.id.edit_passenger_phone);
        TextView pass_phone_tit = this.findViewById(R.id.edit_passenger_phone_title);
        BaseLibUtil.setCustomBold(pass_phone_tit);
    }

    private void onAddClick(View v) {
        if (this.choicePhoneListener != null) {
            this.choicePhoneListener.onChoice();
        }
    }

    public ImageView getAddView() {
        return this.addPhoneView;
    }

    public ClearEditText getInputPhoneView() {
        return this.phoneInput;
    }

    /**
     * Returns an empty string when the input view is missing. If the input's getText returns null,
     * requireNonNull throws NullPointerException instead of returning empty.
     */
    public String getInputText() {
        String phone = "";
        if (this.phoneInput != null) {
            phone = Objects.requireNonNull(this.phoneInput.getText()).toString();
        }
        return phone;
    }

    /**
     * Does nothing when the input view is missing, and otherwise replaces the current text.
     */
    public void setInputText(String text) {
        if (this.phoneInput != null) {
            this.phoneInput.setText(text);
        }
    }

    public void setOnChoicePhone(OnChoicePhone choicePhone) {
        this.choicePhoneListener = choicePhone;
    }

    /**
     * Sets the background on the inner detail layout, not on this view, so backResId must be a
     * drawable or colour resource id.
     */
    public void setRootBackground(int backResId) {
        this.detailLayout.setBackgroundResource(backResId);
    }

    public interface OnChoicePhone {
        void onChoice();
    }
}
