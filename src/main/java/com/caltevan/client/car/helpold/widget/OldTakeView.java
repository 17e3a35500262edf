/*
 * Card for an accepted ride that shows the driver's avatar, plate, vehicle brand and colour, and
 * business-type badge, plus status text chosen from the order's service and redispatch state.
 * Clicks on the avatar, police and cancel buttons go straight to the `OnOldTakeListener`. A phone
 * click goes through `callPhone`, which picks which number to dial or shows a popup while the
 * order is being redispatched. `setOrderDetail` must run before any phone click because it stores
 * the order that `callPhone` reads; it ends by calling `reSetState` to set visibility and texts.
 * `setLeftTime` fills the arrival estimate line separately.
 */
package com.caltevan.client.car.helpold.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

@SuppressLint("ViewConstructor")
public class OldTakeView extends LinearLayout {
    private Activity activity;
    private ImageView headImage;
    private TextView nameText;
    private TextView plateText;
    private TextView typeText;
    private TextView bizText;
    private TextView decText;
    private TextView phoneText;
    private LinearLayout phoneLayout;
    private TextImage policeButton;
    private TextImage cancelButton;
    private OnOldTakeListener listener;
    private OrderDetailResult orderDetail;

    /**
     * Inflates nothing and sets neither `activity` nor `listener`; only the two-argument
     * constructor binds the layout and click handlers.
     */
    public OldTakeView(Activity paramActivity) {
        super(paramActivity);
    }

    public OldTakeView(Activity paramActivity, OnOldTakeListener takeListener) {
        super(paramActivity);
        activity = paramActivity;
        listener = takeListener;
        initView(paramActivity);
    }

    /**
     * Shown instead of dialing when the original driver has dropped the order and a new one is
     * being sought.
     */
    private void showCancelledPopup() {
        new TextPopup(activity)
            .setType(TextPopup.TITLE_ONE_BUTTON)
            .setTitle("原司机已取消订单", ContextCompat.getColor(activity, R.color.black), true)
            .setText("原接单司机暂时无法服务，已取消订单，平台正在努力为您寻找新司机",
                    ContextCompat.getColor(activity, R.color.black))
            .setButton(activity.getString(R.string.car_i_know))
            .showPopup();
    }

    @SuppressLint("SetTextI18n")
    private void initView(Context paramContext) {
        LayoutInflater.from(paramContext).inflate(R.layout.include_car_help_old_take, this, true);
        nameText = findViewById(R.id.help_old_take_name);
        headImage = findViewById(R.id.help_old_take_head);
        plateText = findViewById(R.id.help_old_take_num);
        typeText = findViewById(R.id.help_old_take_type);
        bizText = findViewById(R.id.help_old_take_biz);
        decText = findViewById(R.id.help_old_take_dec);
        policeButton = findViewById(R.id.help_old_take_police);
        cancelButton = findViewById(R.id.help_old_take_cancel);
        phoneLayout = findViewById(R.id.help_old_take_phone_layout);
        phoneText = findViewById(R.id.help_old_take_phone_text);
        RxViewUtils.clicks(headImage, this::onDriverClicked);
        // The phone row goes through `callPhone` so the number can depend on the order's state,
        // while the other clicks forward directly to the listener.
        RxViewUtils.clicks(phoneLayout, this::onPhoneClicked);
        RxViewUtils.clicks(policeButton, this::onPoliceClicked);
        RxViewUtils.clicks(cancelButton, this::onCancelClicked);
    }

    private void onDriverClicked(Void paramVoid) {
        listener.onDriver();
    }

    private void onPhoneClicked(Void paramVoid) {
        callPhone();
    }

    private void onPoliceClicked(Void paramVoid) {
        listener.onPolice();
    }

    private void onCancelClicked(Void paramVoid) {
        listener.onCancel();
    }

    public void callPhone() {
        // Reads the order stored by `setOrderDetail`. While the order is redispatching, no number
        // is passed on and the popup explains why.
        if (orderDetail.isRedispatchState(RedispatchState.REDISPATCHING)) {
            showCancelledPopup();
            return;
        }
        // Once the driver has arrived or the trip is driving, the service phone is dialed. In
        // every other state the driver's contact phone is used.
        if (orderDetail.isServiceState(CarServiceState.ARRIVE) || orderDetail.isServiceState(CarServiceState.DRIVING)) {
            listener.onCall(orderDetail.getServicePhone());
        } else {
            listener.onCall(orderDetail.getDriverContactPhone());
        }
    }

    public void reSetState(OrderDetailResult orderDetail) {
        CarServiceState serviceState = orderDetail.getServiceStateEnum();
        boolean isRedispatching = orderDetail.isRedispatchState(RedispatchState.REDISPATCHING);
        boolean isAlreadyReDispatched = orderDetail.isRedispatchState(RedispatchState.REDISPATCHED);
        // Checks run in priority order: driver waiting at pickup, then redispatching or waiting
        // for pickup, then driving. An order matching none leaves every view as it was.
        if (orderDetail.isDriverWaitState()) {
            nameText.setVisibility(View.VISIBLE);
            decText.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            nameText.setText("司机已到达上车点，您可随时联系司机");
        } else if (isRedispatching || OnlineHelper.isWaitPickUpState(serviceState, false)) {
            nameText.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            if (isRedispatching) {
                decText.setVisibility(View.GONE);
                nameText.setText("原司机暂时无法服务，正在为您寻找新的司机...");
            } else {
                // The description line is shown here to carry the arrival estimate set by
                // `setLeftTime`. The headline differs only by whether the order was already
                // redispatched once.
                decText.setVisibility(View.VISIBLE);
                nameText.setText(isAlreadyReDispatched ? "已为您更换司机，正在赶来接您…" : "司机已接单，正在赶来接您…");
            }
        } else {
            // During the trip the status text and cancel button are hidden, and the phone label
            // changes to "联系客服", matching `callPhone` dialing the service phone in this state.
            if (orderDetail.isDrivingState()) {
                nameText.setVisibility(View.GONE);
                decText.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                phoneText.setText("联系客服");
            }
        }
    }

    public void setLeftTime(long minutes) {
        // For a positive count, the minutes are highlighted in orange inside the sentence; for
        // example, 5 gives "预计 5 分钟后到达" with "5" coloured. Zero or negative clears the line.
        if (minutes > 0L) {
            String minutesText = minutes + "";
            String arriveText = "预计 " + minutesText + " 分钟后到达";
            SpannableString spannableString = TextUtil.getSpannableString(activity, arriveText, minutesText, R.color.orange_text_2);
            decText.setText(spannableString);
        } else {
            decText.setText("");
        }
    }

    public void setOrderDetail(OrderDetailResult orderDetail) {
        String colorText;
        String brandText;
        // Stored for `callPhone`, which reads the redispatch state and phone numbers from it on
        // later clicks.
        this.orderDetail = orderDetail;
        // A null avatar URL is passed on as an empty string, with the default driver head resource
        // given to the image loader.
        String headUrl = orderDetail.getDriverHead() == null ? "" : orderDetail.getDriverHead();
        PicassoUtil.picassoGlideRound(activity, headUrl, R.mipmap.car_driver_head_default, headImage);
        plateText.setText(orderDetail.getVehicleNum());
        if (orderDetail.getVehicleColor() == null) {
            colorText = "";
        } else {
            colorText = orderDetail.getVehicleColor();
        }
        if (orderDetail.getVehicleBrand() == null) {
            brandText = "";
        } else {
            brandText = orderDetail.getVehicleBrand();
        }
        // Null brand or colour become empty strings, so a missing brand with colour "白" shows
        // "·白".
        typeText.setText(brandText + "·" + colorText);
        bizText.setText(orderDetail.getBizName());
        // The business-type enum supplies both the badge background and the text colour resource.
        bizText.setBackgroundResource(orderDetail.getBizType().getBg());
        bizText.setTextColor(ContextCompat.getColor(activity, orderDetail.getBizType().getColor()));
        // Runs last so visibility and status texts match the order just stored.
        reSetState(orderDetail);
    }


    public interface OnOldTakeListener {
        /**
         * Receives whichever number `callPhone` chose for the current state.
         */
        void onCall(String phoneNumber);

        void onDriver();

        void onPolice();

        void onCancel();
    }
}
