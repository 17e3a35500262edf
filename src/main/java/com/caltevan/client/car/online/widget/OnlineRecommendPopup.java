/*
 * Shows a full-screen offer of a recommended car with a countdown, and the user's accept or
 * decline goes to the listener as onRecommend(true) or onRecommend(false). setCarData fills the
 * car, driver, price and pickup views and starts the countdown by posting countdownRunnable on
 * handler. Each tick lowers seconds, rewrites the accept button text and reposts itself until the
 * count reaches zero, when onDestroy removes pending ticks and dismisses. setStarValue fills the
 * driver rating separately. The close, cancel and accept buttons only notify the listener, and
 * none of them dismisses the window.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.util.CarTextUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 在线约车
 */
public class OnlineRecommendPopup extends PopupWindow {

    /**
     * Static, so every instance reads and writes this one counter. setCarData overwrites it with
     * the result's remaining time.
     */
    public static int seconds = 10;// 10s 倒计时
    /**
     * Runs the one-second countdown ticks; it is public, so callers can reach the same handler.
     */
    public MyHandler handler;
    private final Activity activity;
    private final View contentView;
    private OnRecommendListener listener;

    private TextView ensureButton;
    private ImageView starImage;
    private TextView starValue;

    @SuppressLint("InflateParams")
    public OnlineRecommendPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(com.caltevan.car.client.R.layout.popup_car_online_recommend, null);
        handler = new MyHandler(activity);
        this.activity = activity;
        setContentView(contentView);
        // Touches outside the content may dismiss the window without any listener call.
        setOutsideTouchable(true);
        initViews();
        setClippingEnabled(false);
    }

    private void initViews() {
        ConstraintLayout constraintLayout = contentView.findViewById(com.caltevan.car.client.R.id.popup_recommend_bottom);
        AppUtil.isNavigationBarExist(activity, constraintLayout);
        ImageView closeButton = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_close);
        RxViewUtils.clicks(closeButton, this::handleClose);
        ensureButton = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_ensure);
        TextView cancelButton = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_cancel);
        RxViewUtils.clicks(ensureButton, this::handleEnsure);
        RxViewUtils.clicks(cancelButton, this::handleCancel);
        starImage = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_river_star);
        starValue = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_driver_star_value);
    }

    /**
     * Reports a decline exactly like the cancel button, and the window stays shown until the
     * caller or the countdown dismisses it.
     */
    private void handleClose(Void v) {
        if (listener != null) {
            listener.onRecommend(false);
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateCountdownText() {
        // Called only from the countdown tick, so the accept button keeps its layout text until
        // the first tick, one second after setCarData.
        String content = "马上用车" + " (" + seconds + "s" + "后司机离开)";
        ensureButton.setText(content);
    }

    private void handleEnsure(Void v) {
        if (listener != null) {
            listener.onRecommend(true);
        }
    }

    private void handleCancel(Void v) {
        if (listener != null) {
            listener.onRecommend(false);
        }
    }

    /**
     * Removes pending countdown ticks before dismissing, so the posted runnable does not run again
     * afterwards. The countdown calls it when the count reaches zero.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(this.countdownRunnable);
        }
        this.dismiss();
    }

    /**
     * Reads provider info and other getters of the result straight into the views. Each call also
     * resets the shared seconds and posts a tick.
     */
    public OnlineRecommendPopup setCarData(OrderStateResult.RecommendCar result) {
        ImageView carIcon = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_car_icon);
        PicassoUtil.picassoGlideRound(activity, result.getIconUrl(), com.caltevan.car.client.R.mipmap.car_default_icon, carIcon);
        String carTypeText = result.getProviderInfo().getProviderName() + "-" + result.getBizName();
        TextView carType = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_car_type);
        carType.setText(carTypeText);
        TextView carDec = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_car_dec);
        carDec.setText(result.getBizDis());
        // New params replace the layout's own for the car type label, which always sits 11dp to
        // the right of the car icon.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToRight = com.caltevan.car.client.R.id.online_recommend_car_icon;
        layoutParams.leftMargin = Dip.dip2px(11);
        // Without a description, the label is centred vertically on the icon. With one, it sits
        // 27dp below the online_recommend_dec view.
        if (TextUtil.isEmptyString(result.getBizDis())) {
            layoutParams.topToTop = com.caltevan.car.client.R.id.online_recommend_car_icon;
            layoutParams.bottomToBottom = com.caltevan.car.client.R.id.online_recommend_car_icon;
        } else {
            layoutParams.topMargin = Dip.dip2px(27);
            layoutParams.topToBottom = com.caltevan.car.client.R.id.online_recommend_dec;
        }
        carType.setLayoutParams(layoutParams);
        TextView orderNum = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_driver_orders);
        orderNum.setText(result.getDriverOrderNum() + "单");
        ImageView driverHead = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_driver_head);
        PicassoUtil.picassoGlideRound(activity, result.getDriverHead(), com.caltevan.car.client.R.mipmap.car_driver_head_default, driverHead);
        TextView driverName = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_driver_name);
        driverName.setText(result.getDriverName());
        TextView price = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_price);
        price.setText(TextUtil.subZeroAndDot(result.getRealAmount()));// 实付金额
        TextView discount = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_dis);
        // The discount line shows only for a positive amount, with the amount highlighted in
        // cyclic_orange. Zero or a negative value hides the line completely.
        if (result.getDisAmountDouble() > 0) {
            discount.setVisibility(View.VISIBLE);
            String text = TextUtil.subDoubleText(result.getDisAmountDouble());
            String content = "券已抵扣" + text + "元";
            CharSequence spannableString = TextUtil.getSpannableString(activity, content, text, com.caltevan.car.client.R.color.cyclic_orange);
            discount.setText(spannableString);
        } else
            discount.setVisibility(View.GONE);
        TextView recommendInfo = contentView.findViewById(com.caltevan.car.client.R.id.online_recommend_info);
        // The pickup mileage is divided by 1000 before formatting; for example, 2500 becomes 2.5
        // before subZeroAndDot. The pickup time goes through secondToMinute, and both pieces are
        // highlighted in orange_3 inside the sentence.
        String disText = TextUtil.subZeroAndDot(result.getPrePickupMileageDouble() / 1000) + "公里";
        String timeText = CarTextUtil.secondToMinute(result.getPrePickupUseTimeLong()) + "分钟";
        String content = "距您" + disText + "，预计" + timeText;
        List<String> stringList = new ArrayList<>();
        stringList.add(disText);
        stringList.add(timeText);
        CharSequence spannableString = TextUtil.getSpannableStrings(activity, content, stringList, com.caltevan.car.client.R.color.orange_3);
        recommendInfo.setText(spannableString);
        // The first tick runs one second later. For example, a remaining time of 3 gives ticks
        // showing 2s and then 1s, and the third tick reaches 0 and dismisses about three seconds
        // after this call.
        seconds = result.getRemainingTimeInt();
        handler.postDelayed(countdownRunnable, 1000);
        return this;
    }

    public OnlineRecommendPopup setOnRecommendListener(OnRecommendListener listener) {
        this.listener = listener;
        return this;
    }

    public void setStarValue(String star) {
        // Returns early only when both views are missing.
        if (starImage == null && starValue == null) {
            return;
        }
        try {
            if (activity != null) {
                if (!TextUtil.isEmptyString(star) || Float.parseFloat(star) != 0) {
                    // The star image is drawn from the parsed value on a scale of 5, and the raw
                    // string is shown beside it.
                    starImage.setImageBitmap(ImageUtil.getStarImage(Float.parseFloat(star), 5, activity));
                    starValue.setText(star);
                }
            }
        } catch (NumberFormatException | NullPointerException e) {
            starImage.setImageBitmap(ImageUtil.getStarImage((float) 0, 5, activity));
            starValue.setText("0");
        }
    }

    public OnlineRecommendPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else if (!activity.isFinishing()) {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    @SuppressLint("DefaultLocale")
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            seconds--;
            if (seconds <= 0) {
                onDestroy();
            } else {
                updateCountdownText();
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    public interface OnRecommendListener {
        void onRecommend(boolean isRecommend);
    }
}
