/*
 * Drives the driver card shown while a ride-hailing order waits for pickup or is under way: driver
 * and vehicle details, reservation time, star rating, order count, a notice banner and a row of
 * action buttons. Button clicks go to the single OnTakeListener registered through setOnTake, and
 * the call button's target depends on servicePhoneMode, which showCancel, hideArrive and
 * hideDriving switch. setDriverInfo stores the order that the share, call and setTip paths read
 * later, so it has to run before those are used. The banner is shared state: setCarpoolData,
 * hideNoticeView and setTip all rewrite it through carpoolNum, carpoolFlag and carpoolTime.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.ShareUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProviderInfoResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.CarpoolCalcWayType;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextTopImage;

import rx.functions.Action1;

/**
 * describe:接送人界面视图
 *
 */

public class TakeView extends LinearLayout {

    private TextView driverNumView;
    private ImageView startBarView;
    private TextView driverTypeView;
    private TextImage brandImage;
    private TextView startValueView;
    private TextView carTypeView;
    private TextView driverNameView;
    private TextTopImage policeButton;
    private TextTopImage cancelButton;
    private TextTopImage shareButton;
    private TextTopImage driverButton;
    private TextTopImage changeButton;
    private ImageView driverHeadImage;
    private TextView reserveTimeIconView;
    private TextView reserveTimeTextView;
    private TextView reserveTipView;
    private ShadowLayout reserveLayout;
    private LinearLayout driverHeadLayout;
    private Context context;
    private OnlineNotifyView noticeView;
    /**
     * Last order passed to setDriverInfo; null until then, yet read by the share message, the call
     * click and the wait-pickup branch of setTip.
     */
    private OrderDetailResult orderDetail;
    /**
     * Derived in setDriverInfo from the order's business type and read by setBrandAndType for the
     * label and the taxi check.
     */
    private OnlineBizType bizType;

    /**
     * Number handed to onCall while servicePhoneMode is true; stays empty unless setServicePhone
     * is called.
     */
    private String servicePhone = "";
    /**
     * True after hideArrive or hideDriving and false after showCancel; picks between servicePhone
     * and the driver's contact phone in onDriverCallClick.
     */
    private boolean servicePhoneMode = false;

    public TakeView(Context context) {
        super(context);
        initView(context);
    }

    public TakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view with attachToRoot true, so the findViewById calls below
     * search this view's own children.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_online_take, this, true);
        cancelButton = this.findViewById(R.id.online_take_cancel);
        driverNumView = (TextView) this.findViewById(R.id.online_driver_num);
        changeButton = (TextTopImage) findViewById(R.id.online_take_change);
        carTypeView = (TextView) this.findViewById(R.id.online_car_type);
        driverNameView = (TextView) this.findViewById(R.id.online_driver_name);

        driverHeadLayout = findViewById(R.id.online_driver_head_layout);
        driverHeadImage = (ImageView) this.findViewById(R.id.online_driver_head_img);
        // Tapping the driver head area only reports onDriver; the view does nothing else with the
        // tap.
        RxViewUtils.clicks(driverHeadLayout, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //关联详情
                if (listener != null) {
                    listener.onDriver();
                }
            }
        });
        policeButton = (TextTopImage) this.findViewById(R.id.online_take_police);

        startBarView = (ImageView) findViewById(R.id.online_driver_start_bar);
        startValueView = (TextView) findViewById(R.id.online_driver_start_value);
        brandImage = (TextImage) findViewById(R.id.online_driver_brand);

        reserveLayout = findViewById(R.id.online_drive_reserve_layout);
        reserveTimeIconView = findViewById(R.id.online_drive_reserve_time_icon);
        reserveTimeTextView = findViewById(R.id.online_drive_reserve_time_text);
        reserveTipView = findViewById(R.id.online_drive_reserve_tip);
        driverTypeView = findViewById(R.id.online_driver_type);

        // The clock icon is a glyph from the bundled icon font, so the text set below shows as an
        // icon only after this typeface is applied.
        Typeface tfCode = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        reserveTimeIconView.setTypeface(tfCode);
        reserveTimeIconView.setText(getResources().getText(R.string.icon_time));

        noticeView = this.findViewById(R.id.online_driver_notice);

        cancelButton.setOnClickListener(this::onCancelClick);
        policeButton.setOnClickListener(this::onPoliceClick);
        driverButton = (TextTopImage) findViewById(R.id.online_take_driver);
        driverButton.setOnClickListener(this::onDriverCallClick);
        shareButton = (TextTopImage) findViewById(R.id.online_take_share);
        shareButton.setOnClickListener(this::onShareClick);
        changeButton.setOnClickListener(this::onChangeClick);

        // An empty carpool number makes updateCarpoolNotice hide the banner, and hideNoticeView
        // then clears the number, so a new view starts with no notice.
        setCarpoolData("", false);
        hideNoticeView();
    }

    /**
     * 改变行程点击
     */
    private void onChangeClick(View view) {
        if (listener != null) {
            listener.onChange();
        }
    }

    /**
     * 点击改变
     */
    private void notifyDoChange(SearchBean start, SearchBean end) {
        if (listener != null) {
            listener.doChange(start, end);
        }
    }

    private void onShareClick(View view) {
        showSharePopup();
    }

    /**
     * Holds the isDriving flag from setCarpoolData: true chooses the arrival wording, false the
     * picking-up-a-partner wording.
     */
    private boolean carpoolFlag = false;
    /**
     * Filled from setTip's network tip; null tips leave the previous value in place, so an earlier
     * estimate keeps showing.
     */
    private String carpoolTime = "";
    /**
     * Shows the banner only when a carpool partner number is set. With carpoolFlag set it gives an
     * arrival estimate, otherwise a departure estimate plus a line where the partner number is
     * coloured through a span. An empty carpoolTime turns the second tip argument into an empty
     * string instead of "预计出发".
     */
    private void updateCarpoolNotice() {
        if (!TextUtil.isEmptyString(carpoolNum)) {
            noticeView.setNotifyView(true);
            if (carpoolFlag) {
                noticeView.setNoticeTip("已找到拼友，享受一口价优惠",
                        TextUtil.isEmptyString(carpoolTime) ? "" : "预计" + carpoolTime + "到达");
                noticeView.setNoticeText("司机正在送您去目的地", ContextCompat.getColor(context, R.color.blue_text), true);
            } else {
                noticeView.setNoticeTip("已找到拼友，享受一口价优惠",
                        TextUtil.isEmptyString(carpoolTime) ? "" : "预计" + carpoolTime + "出发");
                String startTip = "司机正在送尾号" + carpoolNum + "的拼友";
                SpannableString str = TextUtil.getSpannableString(context, startTip, carpoolNum, R.color.blue_3);
                noticeView.setNoticeText(str);
            }
        } else {
            noticeView.setNotifyView(false);
        }
    }

    /**
     * 拼车待接驾时更新tip
     */
    private void updateNoticeState(boolean carpooled, String tip, boolean isOfflineCarpool) {
        if (carpooled) {
            noticeView.setNoticeTip(tip, "");
            if (isOfflineCarpool) {
                noticeView.setNoticeText("该行程司机可能会组客拼车，可与司机协商车费优惠", ContextCompat.getColor(context, R.color.blue_text),
                        false);
            } else {
                noticeView.setNoticeText("该行程司机可能会组客拼车，拼车成功将享受优惠", ContextCompat.getColor(context, R.color.blue_text),
                        false);
            }
        } else {
            noticeView.setNoticeTip("", "");
            noticeView.setNoticeText(tip, ContextCompat.getColor(context, R.color.orange_3), true);
        }
    }

    /**
     * The popup only signals onShare; the share itself is built by shareHandler from message 1.
     */
    private void showSharePopup() {
        new OnlineSharePopup(context).setOnShareListener(new OnlineSharePopup.OnShareListener() {
            @Override
            public void onShare() {
                shareHandler.sendEmptyMessage(1);
            }
        }).showPopup();
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * this view and runs the share there.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The mini-program path carries the order number and the current user token,
                    // both read when the message arrives, so orderDetail must already be set.
                    String path = "pages/refreshIndex/index?"
                            + "page=/packages/netcar/shareTrip/index[orderNo,userToken]"
                            + "&orderNo=" + orderDetail.getOrderNo()
                            + "&userToken=" + BaseApplication.getInstance().getUserToken();
                    // Share title joins provider name, business name, plate number and driver name
                    // from the stored order.
                    String title = "我正在使用"
                            + orderDetail.getProviderInfo().getProviderName()
                            + orderDetail.getBizNo().getName()
                            + ",车牌号为" + orderDetail.getVehicleNum()
                            + ",车主为" + orderDetail.getDriverName();
                    ShareUtil.doShareMiniWx(context, path, title);
                    break;
            }
        }
    };

    /**
     * With no listener nothing happens. In service mode the service number is passed even if
     * empty. Otherwise the driver's contact phone is used, and the call is skipped when it is
     * empty.
     */
    private void onDriverCallClick(View view) {
        // Reads the field once so the null check and the call use the same listener.
        OnTakeListener tempListener = listener;
        if (tempListener != null) {
            if (servicePhoneMode) {
                tempListener.onCall(servicePhone);
                return;
            }
            String phone = orderDetail.getDriverContactPhone();
            if (TextUtil.isEmptyString(phone)) {
                return;
            }
            tempListener.onCall(phone);
        }
    }

    private void onPoliceClick(View view) {
        OnTakeListener tempListener = listener;
        if (tempListener != null) {
            tempListener.onPolice();
        }
    }

    private void onCancelClick(View view) {
        OnTakeListener tempListener = listener;
        if (tempListener != null) {
            tempListener.onCancel();
        }
    }

    /**
     * Single listener shared by all buttons; each handler checks it for null, so clicks before
     * setOnTake are ignored.
     */
    private OnTakeListener listener = null;

    public void setOnTake (OnTakeListener listener) {
        this.listener = listener;
    }

    /**
     * doChange is only called after the change popup is confirmed; onCall receives whichever
     * number onDriverCallClick chose.
     */
    public interface OnTakeListener {
        void onCancel();
        void onChange();
        void onDriver();
        void onPolice();
        void onCall(String phone);
        void doChange(SearchBean start, SearchBean end);
    }

    /**
     * Pickup-phase buttons: cancel and police shown, change hidden, and the call button labelled
     * and routed to the driver.
     */
    public void showCancel() {
        cancelButton.setVisibility(VISIBLE);
        policeButton.setVisibility(VISIBLE);
        changeButton.setVisibility(GONE);
        driverButton.setText(getResources().getString(R.string.call_driver));
        servicePhoneMode = false;
    }

    /**
     * Cancel and change hidden, and calls go to the service number instead of the driver.
     */
    public void hideArrive() {
        cancelButton.setVisibility(GONE);
        policeButton.setVisibility(VISIBLE);
        driverButton.setText(getResources().getString(R.string.call_server));
        changeButton.setVisibility(GONE);
        servicePhoneMode = true;
    }

    /**
     * Same as hideArrive except that the change-trip button stays visible during the ride.
     */
    public void hideDriving() {
        cancelButton.setVisibility(GONE);
        policeButton.setVisibility(VISIBLE);
        driverButton.setText(getResources().getString(R.string.call_server));
        changeButton.setVisibility(VISIBLE);
        servicePhoneMode = true;
    }

    public void setServicePhone(String phone) {
        this.servicePhone = phone;
    }

    /**
     * 拼友尾号，为空时不展示拼车提示
     */
    private String carpoolNum = "";
    /**
     * Stores both values and redraws the banner at once; an empty number hides it.
     */
    public void setCarpoolData(String carpoolNum, boolean isDriving) {
        this.carpoolNum = carpoolNum;
        this.carpoolFlag = isDriving;
        updateCarpoolNotice();
    }

    /**
     * Clearing carpoolNum keeps later carpool refreshes from setTip hidden until setCarpoolData
     * supplies a number again.
     */
    public void hideNoticeView() {
        carpoolNum = "";
        noticeView.setNotifyView(false);
    }

    /**
     * Does nothing for taxi orders. Otherwise it shows the provider logo, using the transparent
     * placeholder while loading, or hides the image when there is no URL. The label is provider
     * name plus business name in brackets, e.g. provider "A" and business "B" give "A(B)".
     */
    public void setBrandAndType(ProviderInfoResult providerInfo) {
        if (providerInfo == null) {
            return;
        }
        if (bizType != OnlineBizType.CAR_HAILING_TAXI) {
            if (!TextUtil.isEmptyString(providerInfo.getProviderPic())) {
                brandImage.getImageView().setVisibility(VISIBLE);
                PicassoUtil.picasso(context, providerInfo.getProviderPic(), R.drawable.trans_icon, brandImage.getImageView());
            } else {
                brandImage.getImageView().setVisibility(GONE);
            }
            brandImage.setText(providerInfo.getProviderName() + "(" + bizType.getName() + ")");
        }
    }

    /**
     * 设置司机详情
     */
    public void setDriverInfo(OrderDetailResult order) {
        if (order == null) {
            return;
        }
        orderDetail = order;
        // The reservation block appears only for a reserved order that is still in the pickup
        // state; every other case hides it.
        if (order.getReserved() == BooleanType.TRUE &&
                order.getServiceState() == CarServiceState.PICK_UP) {
            reserveLayout.setVisibility(VISIBLE);
            String text = DateUtil.getDateTime(order.getDepTime(),
                    "yyyy-MM-dd HH:mm:ss",
                    "MM月dd日 HH:mm");
            reserveTimeTextView.setText(text + "出发");
            // Minutes before departure when the driver's location becomes visible, e.g. "90"
            // becomes secondToTime(5400), which is "1小时30分钟" in the tip.
            String min = order.getDriverLocationLimitOnDepTime();
            if (!TextUtil.isEmptyString(min)) {
                int minute = Integer.parseInt(min);
                String scanTime = "出发前" + secondToTime(minute * 60) + "可看到司机位置。请您提前到上车点等候。";
                reserveTipView.setText(scanTime);
            }
        } else {
            reserveLayout.setVisibility(GONE);
        }
        driverNumView.setText(order.getVehicleNum());
        carTypeView.setText(order.getVehicleBrand() + "·" + order.getVehicleColor());
        driverNameView.setText(order.getDriverName());
        // An empty head URL skips loading, so the image already in the view stays.
        if (!TextUtil.isEmptyString(order.getDriverHead())) {
            PicassoUtil.picasso(context, order.getDriverHead(),
                    R.mipmap.car_driver_head_default, driverHeadImage);
        }
        // Set before setBrandAndType runs, which reads it for the label.
        bizType = OnlineBizType.typeOf(order.getBizNo().getType());
        // Taxi orders swap the brand label for the driver-type view.
        if (order.getBizNo() == OnlineBizType.CAR_HAILING_TAXI) {
            brandImage.setVisibility(GONE);
            driverTypeView.setVisibility(VISIBLE);
        } else {
            setBrandAndType(order.getProviderInfo());
        }
    }


    /**
     * 设置司机星级
     */
    public void setStarValue(String starValue) {
        if (null == startBarView && null == startValueView) {
            LogF.e("TakeView", "setStarValue::startBar = null or starValue = null");
            return;
        }
        if (getContext() != null) {
            try {
                // Empty or zero ratings leave both views as they were. "4.5" draws a 4.5-of-5 star
                // bitmap and shows "4.5", and text that cannot be parsed falls to the catch and
                // shows zero stars and "0".
                if (!TextUtil.isEmptyString(starValue) && Float.valueOf(starValue) != 0.0f) {
                    startBarView.setImageBitmap(ImageUtil.getStarImage(Float.valueOf(starValue), 5, getContext()));
                    startValueView.setText(starValue);
                }
            } catch (NumberFormatException e) {

                startBarView.setImageBitmap(ImageUtil.getStarImage(0.0f, 5, getContext()));
                startValueView.setText("0");
            }
        }
    }

    /**
     * 设置订单次数
     */
    public void setOrderNum(String num) {
        // Empty or null counts show as "0单", and "12" shows as "12单".
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        TextView ordersText = (TextView) findViewById(R.id.online_driver_orders);
        if (ordersText != null) {
            ordersText.setText(String.format("%s单", num));
        } else {
            LogF.e("TakeView", "setOrderNum::orderText = null");
        }
    }

    /**
     * Whole hours and leftover minutes; leftover seconds are dropped. 5400 gives "1小时30分钟", 3600
     * gives "1小时", and anything under 60 gives an empty string.
     */
    public static String secondToTime(long second) {
        long hours = second / 3600;
        long minutes = (second % 3600) / 60;
        return (hours == 0 ? "" : hours + "小时") + (minutes == 0 ? "" : minutes + "分钟");
    }

    /**
     * Picks one banner state in priority order: driver arrived or timed out, then waiting for
     * pickup with a known time, then carpooled and not yet arrived, and otherwise hidden.
     */
    public void setTip(String networkTip, OrderDetailResult orderDetail) {
        if (orderDetail == null) {
            return;
        }
        if (networkTip != null) {
            carpoolTime = networkTip;
        }
        CarServiceState stateValue = orderDetail.getServiceState();
        boolean relayOrder = OnlineHelper.isShowRelayTrip(orderDetail);

        if (stateValue == CarServiceState.PRE_DRIVER
                || stateValue == CarServiceState.VEHICLE_TIMEOUT) {
            noticeView.setNotifyView(true);
            // The order counts as carpooled only when its flag string equals "1", and offline
            // pooling is detected by comparing the calc way with the OFFLINE type code.
            updateNoticeState(orderDetail.getCarpooled().equals("1"), "司机已到达上车点，您可以随时联系司机",
                    orderDetail.getCarpoolCalcWay().equals(CarpoolCalcWayType.OFFLINE.getType()));
        } else if (OnlineHelper.isWaitPickUpState(stateValue, this.orderDetail.getReserved() == BooleanType.TRUE)
                && !TextUtil.isEmptyString(carpoolTime)) {
            noticeView.setNotifyView(true);
            String noticeText = "预计" + carpoolTime + "出发，请您提前到上车点等候";
            // For a relay order the estimate moves to the heading and the body explains that the
            // driver is finishing a previous trip; otherwise the estimate alone is shown in
            // orange.
            if (relayOrder) {
                noticeView.setNoticeTip(noticeText, "");
                noticeView.setNoticeText("周围车少，司机离您最近，即将完成上一单来接您",
                        ContextCompat.getColor(context, R.color.blue_text), false);
            } else {
                noticeView.setNoticeTip("", "");
                noticeView.setNoticeText(noticeText, ContextCompat.getColor(context, R.color.orange_3), true);
            }
        } else if (orderDetail.getCarpooled().equals("1")
                && stateValue != CarServiceState.ARRIVE) {
            updateCarpoolNotice();
        } else {
            noticeView.setNotifyView(false);
        }
    }

    /**
     * The popup shows msg and the target's title, and on confirm passes both beans through
     * notifyDoChange to the listener's doChange.
     */
    public void showChangePopup(SearchBean startSearch, SearchBean targetSearch,
                                String msg, boolean showSite) {
        new OnlineChangePopup(context).setData(msg, targetSearch.getTitle(),
                showSite).setOnChangeListener(() -> {
            notifyDoChange(startSearch, targetSearch);
        }).showPopup();
    }

}
