/*
 * Shows a full-screen prepaid-payment sheet where both pay actions reach the listener only while
 * the agreement checkbox is ticked. The caller builds it, sets a listener and the price text
 * through chained setters, then calls showPopup. The agreement is remembered through LocalCache
 * under the key onlineCheckPrepaidProtocol. Each accepted pay writes "1", and on construction any
 * non-empty stored value pre-ticks the box. Every callback tolerates a missing listener, and only
 * the close button dismisses the window itself.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.CheckLeft;

/**
 * @desc 预付款弹框
 */
public class OnlinePrepaidPopup extends PopupWindow {
    /**
     * Root of the inflated layout, the source of every child view and the anchor passed to
     * showAtLocation.
     */
    private final View contentView;
    /**
     * May stay null; every callback checks it before use.
     */
    private OnPrepaidListener listener;
    private TextView priceText;
    private TextView payButton;
    private CheckLeft protocolCheck;

    @SuppressLint("InflateParams")
    public OnlinePrepaidPopup(Activity activity) {
        // The window covers the whole screen in both directions.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(com.caltevan.car.client.R.layout.popup_car_prepaid_view, null);
        setContentView(contentView);
        // With false, touches outside the content do not dismiss the sheet, so closing goes
        // through the close button.
        setOutsideTouchable(false);
        initViews(activity);
        // Lets the full-screen window extend past the screen's clipping bounds.
        setClippingEnabled(false);
    }

    private void initViews(Activity activity) {
        RelativeLayout linearLayout = contentView.findViewById(com.caltevan.car.client.R.id.popup_online_prepaid_root);
        AppUtil.isNavigationBarExist(activity, linearLayout);
        ImageView closeButton = contentView.findViewById(com.caltevan.car.client.R.id.popup_online_prepaid_close);
        RxViewUtils.clicks(closeButton, this::handleClose);
        protocolCheck = contentView.findViewById(com.caltevan.car.client.R.id.popup_online_prepaid_protocol);
        String content = "我已阅读并同意" + "《预付款协议》";
        // Only the bracketed agreement title inside the label gets the blue_3 color and the click
        // action, which forwards to the listener's onProtocol.
        protocolCheck.setText(content, "《预付款协议》", ContextCompat.getColor(activity, com.caltevan.car.client.R.color.blue_3), this::dispatchProtocol);
        payButton = contentView.findViewById(com.caltevan.car.client.R.id.popup_online_prepaid_pay);
        RxViewUtils.clicks(payButton, v -> handlePay(activity, v));
        // A stored agreement restores the ticked state and the active pay background. This runs
        // before the check listener is attached below, so updatePayButton is not involved here.
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(activity, "onlineCheckPrepaidProtocol"))) {
            protocolCheck.setCheck(1);
            payButton.setBackgroundResource(com.caltevan.car.client.R.drawable.shape_blue_gradient_8);
        }
        protocolCheck.setOnCheckListener(this::updatePayButton);
        TextView otherPayButton = contentView.findViewById(com.caltevan.car.client.R.id.popup_online_prepaid_other_pay);
        RxViewUtils.clicks(otherPayButton, v -> handleOtherPay(activity, v));
        priceText = contentView.findViewById(com.caltevan.car.client.R.id.popup_online_prepaid_price);
    }

    /**
     * Same gate as handlePay but reports onOtherPay. When unticked, only a toast is shown and
     * nothing is stored.
     */
    private void handleOtherPay(Activity activity, Void v) {
        if (protocolCheck.isCheck()) {
            LocalCache.writeSimpleString(activity, "onlineCheckPrepaidProtocol", "1");
            if (listener != null) {
                listener.onOtherPay();
            }
        } else
            ToastUtil.showShortToast(activity, "请阅读并同意预付款协议");
    }

    private void dispatchProtocol() {
        if (listener != null) {
            listener.onProtocol();
        }
    }

    private void updatePayButton(boolean isCheck) {
        // Ticked gives the gradient background and unticked gives car_shape_blue_8_2. For example,
        // unticking after a restored agreement switches the button back to car_shape_blue_8_2.
        payButton.setBackgroundResource(isCheck ? com.caltevan.car.client.R.drawable.shape_blue_gradient_8 : com.caltevan.car.client.R.drawable.car_shape_blue_8_2);
    }

    private void handlePay(Activity activity, Void v) {
        if (protocolCheck.isCheck()) {
            LocalCache.writeSimpleString(activity, "onlineCheckPrepaidProtocol", "1");
            if (listener != null) {
                listener.onToPay();
            }
        } else
            ToastUtil.showShortToast(activity, "请阅读并同意预付款协议");
    }

    /**
     * Notifies onCancel before dismissing, so the window is still showing while the listener runs.
     */
    private void handleClose(Void v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public OnlinePrepaidPopup setOnPrepaidListener(OnPrepaidListener listener) {
        this.listener = listener;
        return this;
    }

    public OnlinePrepaidPopup setPriceText(String price) {
        priceText.setText(price);
        return this;
    }

    /**
     * Toggles: a call while the window is showing dismisses it instead of showing it again.
     * Otherwise the window is placed at the top with no offset.
     */
    public OnlinePrepaidPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnPrepaidListener {

        void onCancel();

        void onToPay();

        void onProtocol();

        void onOtherPay();

    }

}
