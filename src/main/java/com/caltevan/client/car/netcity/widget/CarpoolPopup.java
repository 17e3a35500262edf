/*
 * Shows a full-screen popup asking the user whether to accept carpooling, with a discount label
 * and a description built from the same discount text. Callers build it through chained setters
 * (discount, left and right listeners) and then call showPopup, which toggles it on or off. Clicks
 * reach the handlers through RxViewUtils. A left or right click runs the matching listener and
 * closes the popup. The close view only closes it.
 */
package com.caltevan.client.car.netcity.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;

public class CarpoolPopup extends PopupWindow {

    private Activity activity;
    private TextView discountView;
    private ImageView closeView;
    private TextView decText;
    private TextView leftView;
    private TextView rightView;

    private OnLeftListener leftListener;
    private OnRightListener rightListener;

    private View contentView;

    /**
     * The content view is inflated and set before initViews runs, because initViews looks up every
     * child view inside it.
     */
    public CarpoolPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_carpool_view,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        // With clipping off, the window may extend past the screen edges, so the MATCH_PARENT
        // content can cover the full display.
        setClippingEnabled(false);
    }

    private void initViews(){
        discountView = contentView.findViewById(R.id.popup_carpool_discount);
        closeView = contentView.findViewById(R.id.popup_carpool_close);
        decText = contentView.findViewById(R.id.popup_carpool_dec);
        leftView = contentView.findViewById(R.id.popup_carpool_left);
        rightView = contentView.findViewById(R.id.popup_carpool_right);
        RxViewUtils.clicks(closeView,this::onCloseClick);
        RxViewUtils.clicks(leftView,this::onLeftClick);
        RxViewUtils.clicks(rightView,this::onRightClick);
    }

    /**
     * Without a right listener the click does nothing and the popup stays open; dismiss runs after
     * the callback.
     */
    private void onRightClick(Void v){
        if (rightListener != null){
            rightListener.onRight();
            dismiss();
        }
    }

    private void onLeftClick(Void v){
        if (leftListener != null){
            leftListener.onLeft();
            dismiss();
        }
    }

    private void onCloseClick(Void v){
        dismiss();
    }

    /**
     * Input is a numeric string: it goes through Double.parseDouble, so text that is not a number
     * throws NumberFormatException. An empty value, as judged by TextUtil.isEmptyString, leaves
     * both views with their layout text and still returns this for chaining.
     */
    public CarpoolPopup setDiscount(String dis){
        if (!TextUtil.isEmptyString(dis)){
            String discountStr = TextUtil.subDoubleText(Double.parseDouble(dis)) + "折";
            discountView.setText(discountStr);
            String dec = "若拼车成功将享受" + discountStr + "优惠，"
                    + "未拼成功则按实际里程数原价支付，您是否接受拼车？";
            // The discount text is passed again so the helper can color that part of the sentence
            // orange.
            decText.setText(TextUtil.getSpannableString(activity,dec,discountStr,R.color.orange_3));
        }
        return this;
    }

    public CarpoolPopup setOnLeftListener(OnLeftListener leftListener){
        this.leftListener = leftListener;
        return this;
    }

    public CarpoolPopup setOnRightListener(OnRightListener rightListener){
        this.rightListener = rightListener;
        return this;
    }

    /**
     * Calling it while showing closes the popup instead of showing it twice. It is anchored at the
     * top with no offset.
     */
    public CarpoolPopup showPopup(){
        if (isShowing()){
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnLeftListener{
        void onLeft();
    }

    public interface OnRightListener{
        void onRight();
    }

}
