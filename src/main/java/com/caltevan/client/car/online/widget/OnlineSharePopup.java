/*
 * Shows a full-screen prompt inviting the user to share, with an icon-font share button and a
 * close button. The share tap only calls the listener's onShare and leaves the window open. The
 * close tap dismisses without notifying anyone. showPopup toggles between showing at the top and
 * dismissing.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

/**
 * @desc 引导分享弹框
 */
public class OnlineSharePopup extends PopupWindow {

    /**
     * Inflated root, the source of every child view and the anchor for showAtLocation.
     */
    private final View contentView;
    private OnShareListener listener;

    @SuppressLint("InflateParams")
    public OnlineSharePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(com.caltevan.car.client.R.layout.popup_car_online_share, null);
        setContentView(contentView);
        // Touches outside the content may also dismiss the window.
        setOutsideTouchable(true);
        initViews(activity);
        setClippingEnabled(false);
    }

    private void initViews(Activity activity) {
        LinearLayout linearLayout = contentView.findViewById(com.caltevan.car.client.R.id.online_share_root);
        AppUtil.isNavigationBarExist(activity, linearLayout);
        TextView weChatText = contentView.findViewById(com.caltevan.car.client.R.id.online_share_wechat);
        // The icon font is loaded from the app's assets, and the string resource set next is drawn
        // with it, so the text appears as an icon glyph.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/iconfont.ttf");
        weChatText.setTypeface(typeface);
        weChatText.setText(com.caltevan.car.client.R.string.icon_wx_1);
        LinearLayout shareButton = contentView.findViewById(com.caltevan.car.client.R.id.online_share_click);
        RxViewUtils.clicks(shareButton, this::handleShare);
        ImageView closeButton = contentView.findViewById(com.caltevan.car.client.R.id.online_share_close);
        RxViewUtils.clicks(closeButton, this::handleClose);
    }

    /**
     * Without a listener, the share tap does nothing.
     */
    private void handleShare(Void v) {
        if (listener != null) {
            listener.onShare();
        }
    }

    private void handleClose(Void v) {
        dismiss();
    }

    public OnlineSharePopup setOnShareListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A call while the window is showing dismisses it instead of showing it again.
     */
    public OnlineSharePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnShareListener {

        void onShare();

    }

}
