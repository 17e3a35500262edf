/*
 * Shows a full-screen popup for changing the destination. The constructor inflates the layout and
 * wires the clicks, setData fills the price line and the address, setOnChangeListener stores the
 * callback, and showPopup toggles the window over the activity's decor view. The setters return
 * this, so a caller can chain data, listener and showing. Tapping the outer frame, the close icon
 * or cancel only dismisses, while confirm also notifies the listener.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

/**
 * 修改目的地弹窗
 */

public class OnlineChangePopup extends PopupWindow {

    private final View contentView;
    /**
     * The activity's decor view, captured at construction and used by showPopup as the parent for
     * showAtLocation.
     */
    private final View anchorView;
    private TextView priceText, addressText;
    private OnChangeListener listener;

    @SuppressLint("InflateParams")
    public OnlineChangePopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.popup_car_online_change, null);
        anchorView = activity.getWindow().getDecorView();
        setContentView(contentView);
        setOutsideTouchable(true);
        setupViews(activity);
        // With clipping off, the window may extend past the screen's normal bounds instead of
        // being pushed inside them.
        setClippingEnabled(false);
    }

    private void setupViews(Activity activity){
        FrameLayout layout = (FrameLayout) contentView.findViewById(R.id.popup_change_layout);
        LinearLayout bottom = (LinearLayout) contentView.findViewById(R.id.popup_change_bottom);
        AppUtil.isNavigationBarExist(activity,bottom);

        TextView ensureView = (TextView) contentView.findViewById(R.id.online_change_ensure);
        priceText = (TextView) contentView.findViewById(R.id.online_change_price);
        addressText = (TextView) contentView.findViewById(R.id.online_change_address);
        TextView cancelView = (TextView) contentView.findViewById(R.id.online_change_cancel);
        ImageView closeView = (ImageView) contentView.findViewById(R.id.online_change_close);

        cancelView.setOnClickListener(this::onCancelClick);
        layout.setOnClickListener(this::onLayoutClick);
        closeView.setOnClickListener(this::onCloseClick);
        bottom.setOnClickListener(OnlineChangePopup::onBottomClick);

        RxViewUtils.clicks(ensureView,this::onEnsureClick);
    }

    // 拦截底部区域的点击，避免触发外层关闭
    private static void onBottomClick(View view){

    }

    private void onCloseClick(View view){
        dismiss();
    }

    private void onLayoutClick(View view){
        dismiss();
    }

    /**
     * With no listener set the click does nothing, not even dismiss; otherwise the popup closes
     * first and then onChange runs.
     */
    private void onEnsureClick(Void view) {

        if(listener != null){
            dismiss();
            listener.onChange();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @SuppressLint("SetTextI18n")
    public OnlineChangePopup setData(String price,String payed,String address,boolean mapMode){
        if (mapMode){
            priceText.setText("修改目的地：");
        }else{
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("全程预估约").append(price).append("元");
            if (payed != null && !payed.isEmpty()){
                builder.append("  ");
                // start marks where the prepaid text begins, so the spans below cover only that
                // tail and leave the estimate at full size.
                int start = builder.length();
                builder.append("已预付").append(payed).append("元");

                RelativeSizeSpan size = new RelativeSizeSpan(0.68f);
                StyleSpan style = new StyleSpan(Typeface.NORMAL);
                // The note is shrunk to 68% and set to normal weight; INCLUSIVE_EXCLUSIVE means
                // text inserted at start joins the span while text appended at the end does not.
                builder.setSpan(CharacterStyle.wrap(size),start,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(CharacterStyle.wrap(style),start,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            priceText.setText(builder);
        }

        addressText.setText(address);

        return this;
    }

    public OnlineChangePopup setOnChangeListener(OnChangeListener listener){
        this.listener = listener;
        return this;
    }

    public OnlineChangePopup showPopup() {
        if(isShowing()){
            dismiss();
        }else{
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(anchorView, Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnChangeListener{
        void onChange();
    }
}
