/*
 * Shows a full-screen popup holding a slider captcha and a tip line, and passes user actions to an
 * OnAccessListener. The constructor inflates the layout and wires the close and refresh buttons;
 * callers then set the listener and data, call showPopup, and report results with setFailed or
 * setSucceed. A refresh click calls onRefresh at once, while RefreshAnimatorListener resets the
 * captcha itself only after the 500 ms spin ends.
 */
package com.caltevan.lib.popup.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

/**
 * 带验证码滑块的弹窗
 */
public class CaptchaPopup extends PopupWindow {

    public final View contentView;

    public Context context;

    public Captcha captcha;
    public TextView tipView;

    public OnAccessListener listener;

    @SuppressLint("InflateParams")
    public CaptchaPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置view
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_lib_captha_view, null);
        setContentView(contentView);

        //允许外部触摸
        setOutsideTouchable(true);

        // Must follow the inflate, since it looks up views in contentView; it also stores the
        // context that setData and setFailed need for colors.
        initViews(context);

        setClippingEnabled(false);
    }

    public final void initViews(Context context) {
        this.context = context;
        captcha = contentView.findViewById(R.id.widget_lib_captcha);
        tipView = contentView.findViewById(R.id.widget_lib_captcha_tip);
        //关闭事件
        contentView.findViewById(R.id.widget_lib_captcha_delete).setOnClickListener(this::onDeleteClick);
        ImageView refresh = contentView.findViewById(R.id.widget_lib_captcha_refresh);
        refresh.setOnClickListener(v -> onRefreshClick(refresh, v));
    }

    /**
     * 关闭事件
     * @param view view
     */
    private void onDeleteClick(View view) {
        if (listener != null) {
            listener.onDismiss();
        }
        this.dismiss();
    }

    /**
     * 刷新事件
     * @param refresh refresh view
     * @param view   view
     */
    private void onRefreshClick(ImageView refresh, View view) {
        // Each click spins the button one more full turn; setListener replaces any earlier
        // listener on this view's animator.
        refresh.animate()
                .rotationBy(360f)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new RefreshAnimatorListener(this));
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 设置验证码图片
     * @return popup
     */
    public CaptchaPopup setData(String url, String header, int pictureMark) {
        // Resets the tip text and color so a failure message does not carry over to the new image.
        tipView.setTextColor(ContextCompat.getColor(context, R.color.text_dim));
        tipView.setText("请拖动下方滑块通过验证");
        captcha.setVerifyResource(url, header, pictureMark);
        return this;
    }

    public void setFailed() {
        tipView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
        tipView.setText("请重新拖动滑块到空缺处");
        captcha.setFailed();
    }

    /**
     * 监听
     * @param listener 监听
     * @return popup
     */
    public CaptchaPopup setOnAccessListener(OnAccessListener listener) {
        this.listener = listener;
        captcha.setCaptchaListener(listener);
        return this;
    }

    public void setSucceed(long time) {
        StringBuilder showTime = new StringBuilder();
        showTime.append("只用了");
        // time is in milliseconds, so 1530 becomes 1.53 seconds before TextUtil formats it.
        showTime.append(TextUtil.subDoubleText(time / 1000d));
        showTime.append("秒，简直比闪电都快");
        captcha.setSucceed(showTime.toString());
    }

    public CaptchaPopup showPopup() {
        // Works as a toggle: calling it while shown hides the popup instead.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    /**
     * onAccess receives elapsed milliseconds and an "x,y" slider position in source-image pixels;
     * onDismiss comes from the close button only, not from other ways the popup is dismissed.
     */
    public interface OnAccessListener {

        void onAccess(long time, String location);

        void onDismiss();

        void onRefresh();
    }

}
