/*
 * Shows a free-insurance opt-in row with a check icon, a rule entry and a notice whose agreement
 * title is a tappable link. A tap on the row, or on notice text outside the link, flips the
 * checked flag and redraws the icon. setCheck sets the flag directly and isCheck reads it. Rule
 * and agreement taps are passed only to the OnFreeListener given through setOnRuleListener, and
 * are dropped while none is set.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.util.RxViewUtils;

/**
 * @功能 免费保险选择的View
 */
public class BusShiftFreeInsurance extends LinearLayout {
    /**
     * Kept from the constructor for the link span's color lookup, which runs at draw time rather
     * than during init.
     */
    private Context context;
    private ImageView checkIcon;
    /**
     * Starts unchecked; toggleCheck and setCheck both change it and then call updateCheckIcon, so
     * the icon follows every change.
     */
    private boolean checked = false;
    /**
     * May stay null; rule and agreement taps both check it before calling out, so with no listener
     * those taps do nothing.
     */
    private OnFreeListener ruleListener;

    /**
     * @param ruleListener 规则监听器
     * @描述:回调接口
     */
    public void setOnRuleListener(OnFreeListener ruleListener) {
        this.ruleListener = ruleListener;
    }

    /**
     * @描述:构造函数
     */
    public BusShiftFreeInsurance(Context context) {
        super(context);
        init(context);
    }

    /**
     * @描述:构造函数
     */
    public BusShiftFreeInsurance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * @描述:构造函数
     */
    public BusShiftFreeInsurance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * @描述:初始化协议链接文本
     */
    private void initProtocol() {
        TextView textView = (TextView) findViewById(R.id.bus_free_insurance_protocol);
        String notice = "领取则视为同意《赠险协议》并授权平台一键提交资料给保险公司，以便意外险生效。每笔订单限领1份赠险，多次领取无效。";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(notice);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (ruleListener != null) {
                    ruleListener.onFreeProtocol();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides without calling super, so the link gets no underline and no default
                // link color, only grey_text.
                ds.setColor(ContextCompat.getColor(context, R.color.grey_text));
            }
        };
        // The searched title is inside the literal above, so start is never -1; the title sits at
        // index 7 and is 6 chars long, so the span covers 7 to 13.
        int start = notice.indexOf("《赠险协议》");
        int end = start + "《赠险协议》".length();
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // A tap on the notice text outside the link also toggles the check, the same as a tap on
        // the row. A tap on the link leaves a selection over it, so that tap is skipped here.
        textView.setOnClickListener(view -> {
            if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                clickListener.onClick(view);
            }
        });
        // Without this movement method, taps never reach the span's onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @描述:初始化视图
     */
    private void init(Context context) {
        this.context = context;
        // Attaches the inflated layout to this view, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.widget_bus_free_insurance, this, true);
        checkIcon = findViewById(R.id.bus_free_insurance_check);
        RxViewUtils.clicks(findViewById(R.id.bus_free_insurance_rule), this::onRuleClick);
        LinearLayout layout = (LinearLayout) findViewById(R.id.bus_free_insurance_layout);
        // clickListener is already set here, because field initializers run right after super()
        // returns and before the constructor goes on to init.
        layout.setOnClickListener(clickListener);
        initProtocol();
    }

    /**
     * @param view 点击事件
     * @描述:选择切换
     */
    OnClickListener clickListener = view -> toggleCheck(view);

    /**
     * @param view 点击事件
     * @描述: 切换选中逻辑
     */
    private void toggleCheck(View view) {
        // The view argument is not used; every tap flips the flag, e.g. from false to true on the
        // first tap.
        checked = !checked;
        updateCheckIcon();
    }

    /**
     * @param view 规则点击事件
     * @描述: 规则点击处理
     */
    private void onRuleClick(Void view) {
        if (ruleListener != null) {
            ruleListener.onFreeRule();
        }
    }

    /**
     * @描述:更新选中图标
     */
    private void updateCheckIcon() {
        if (checked) {
            checkIcon.setImageResource(R.mipmap.icon_checked);
        } else {
            checkIcon.setImageResource(R.mipmap.icon_check);
        }
    }

    /**
     * @return boolean
     * @描述: 获取选中状态
     */
    public boolean isCheck() {
        return checked;
    }

    /**
     * Sets the flag from outside and redraws the icon; unlike a tap, it notifies no one and can
     * set the same value again.
     */
    public void setCheck(boolean check){
        this.checked = check;
        updateCheckIcon();
    }

    /**
     * @描述:免费保险监听接口
     */
    public interface OnFreeListener {

        /**
         * @描述:免费保险规则点击
         */
        void onFreeRule();

        /**
         * @描述:免费保险协议点击
         */
        void onFreeProtocol();

    }

}
