/*
 * Shows one shuttle booking, looked up by the `productNum` passed in the launching intent, and
 * lets the passenger call the driver or customer service or cancel the trip. Each network callback
 * hands a code and payload to `sendMessage`, and `handMessage` turns those codes into UI work: 6
 * fills the screen, 7 opens the refund confirmation, 8 finishes after a cancel, and -1 shows the
 * server's message. Cancelling runs in a fixed order: the cancel button queries the refund
 * estimate, code 7 stores it and shows the popup, and confirming sends the cancel request. Both
 * the cancel and the call paths read fields that `showOrderInfo` sets, such as `orderId`,
 * `servicePhone`, `driverPhone` and `callable`, so they depend on the detail having loaded.
 */
package com.zh.carbyticket.ui.shuttle;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.AutoRefundFeeResult;
import com.zh.carbyticket.data.bean.BookingOrderDetail;
import com.zh.carbyticket.data.bean.PriceDetail;
import com.zh.carbyticket.data.enums.BooleanType;
import com.zh.carbyticket.data.enums.ShuttleState;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.AddressText;
import com.zh.carbyticket.ui.widget.GlideRoundTransform;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.ui.widget.popup.MorePopup;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shuttle's order detail activity
 */
public class ShuttleOrderDetail extends BaseActivity {

    @Bind(R.id.shuttle_order_detail_title)
    Title title;
    @Bind(R.id.shuttle_order_detail_wait)
    TextView waitText;
    @Bind(R.id.layout_shuttle_order_detail_contact)
    RelativeLayout contactLayout;
    @Bind(R.id.shuttle_order_detail_head)
    ImageView contactHead;
    @Bind(R.id.shuttle_order_detail_name)
    TextView contactContent;
    @Bind(R.id.shuttle_order_detail_state)
    ImageView stateIcon;
    @Bind(R.id.shuttle_order_detail_time)
    AddressText timeText;
    @Bind(R.id.shuttle_order_detail_people)
    AddressText peopleText;
    @Bind(R.id.shuttle_order_detail_phone)
    AddressText phoneText;
    @Bind(R.id.shuttle_order_detail_carpool)
    TextView carpoolText;
    @Bind(R.id.shuttle_order_detail_price)
    TextView priceText;
    @Bind(R.id.layout_shuttle_order_detail_sell)
    LinearLayout sellLayout;
    @Bind(R.id.shuttle_order_detail_sell)
    TextView sellText;
    @Bind(R.id.click_shuttle_order_detail_cancel)
    TextView cancelText;
    @Bind(R.id.shuttle_order_detail_start_address)
    AddressText startAddress;
    @Bind(R.id.shuttle_order_detail_end_address)
    AddressText endAddress;
    @Bind(R.id.shuttle_order_detail_call)
    ImageView detailCall;
    @Bind(R.id.shuttle_order_detail_layout)
    LinearLayout detailLayout;

    /**
     * `morePopup` is rebuilt on each opening, while `refundPopup` and `servicePopup` are created
     * lazily on first use and then reused.
     */
    private MorePopup morePopup;
    private DeletePopup refundPopup;
    private DeletePopup servicePopup;

    private LoadingDialog loadingDialog;

    /**
     * Order key read from the intent; it is sent with the detail, refund-estimate and cancel
     * requests.
     */
    private String productNum;
    private String servicePhone;
    private String numbers;
    private String orderId;
    /**
     * Filled only when the order allows calling; `dialPhone` reads it only while `callable` is
     * true.
     */
    private String driverPhone;
    /**
     * Hours value copied into the service popup's text, which is set once when that popup is first
     * built.
     */
    private String callPhoneTime;

    /**
     * Stored when code 7 arrives; `cancelOrder` reads its fee, so a cancel can only follow a
     * successful refund query.
     */
    private AutoRefundFeeResult refundFeeResult;
    /**
     * Both stay false until `showOrderInfo` has run with a loaded order.
     */
    private boolean callable = false;
    private boolean carpool = false;

    /**
     * `setContentView` must come before `ButterKnife.bind`, because binding looks the ids up in
     * that content; the click listeners are then set on the bound fields.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.shuttle_order_detail);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.setOnMenuClickListener(this);
        detailCall.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // The intent must carry a "bundle" extra. `getBundleExtra` returns null when it is absent,
        // and the next line would then throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        productNum = bundle.getString("productNum");

        loadOrderDetail();
    }

    @Override
    protected void handMessage(int what, Object object) {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }

        switch (what) {
            case -1:
                Toast.showShortToast(this, object.toString());
                break;
            case 6:
                BookingOrderDetail.OrderInfo orderInfo = (BookingOrderDetail.OrderInfo) object;
                showOrderInfo(orderInfo);
                break;
            case 7:
                refundFeeResult = (AutoRefundFeeResult) object;
                showRefundDialog();
                break;
            case 8:
                // Result code 2 goes back to the caller with an intent naming ShuttleList, and
                // this screen closes.
                Toast.showShortToast(this, "行程已取消");
                this.setResult(2, new Intent(this, ShuttleList.class));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the id decides the action here.
        super.onClick(v);
        switch (v.getId()) {
            // 拨打电话
            case R.id.shuttle_order_detail_call:
                callPermission();
                break;
            // 更多
            case R.id.menu:
                // The popup is rebuilt on every opening, so it always uses the current
                // servicePhone value.
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    View morePopupView = getLayoutInflater().inflate(R.layout.popup_more, null);
                    morePopup = new MorePopup(this, morePopupView, servicePhone, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    morePopup.showAsDropDown(title);
                }
                break;
            // 取消订单
            case R.id.click_shuttle_order_detail_cancel:
                queryRefundFee();
                break;
        }
    }

    /**
     * Each call creates and shows a fresh loading dialog, then requests the detail for
     * `productNum` with the fixed server value "SHUTTLE_PASSENGER". A result code of 1 becomes
     * message 6 carrying the order info; any other code becomes -1 carrying the server message.
     */
    private void loadOrderDetail() {
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("productNum", productNum);
        map.put("server", "SHUTTLE_PASSENGER");
        HttpRequest request = new HttpRequest();
        request.getBookingOrderDetail(map, new RequestCallBack() {
            @Override
            public void onResult(Object response, int resultCode, String message) {
                handleOrderDetail((BookingOrderDetail) response, resultCode, message);
            }

            private void handleOrderDetail(BookingOrderDetail response, int resultCode, String message) {
                if (resultCode == 1) {
                    sendMessage(6, response.getOrderInfo());
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    /**
     * Fills every view from one loaded order and saves the values that the call, menu and cancel
     * actions read later. `orderInfo.getState()` must be non-null, since `equals` is called on it.
     */
    private void showOrderInfo(final BookingOrderDetail.OrderInfo orderInfo) {
        detailLayout.setVisibility(View.VISIBLE);
        String orderState = orderInfo.getState();
        // For "completed", "refuse" or "backed" orders, another screen is opened and this one
        // finishes. The method does not return there, though, so the code below still fills the
        // views and fields.
        if (orderState.equals("completed")) {
            Bundle bundle = new Bundle();
            bundle.putString("productNum", productNum);
            IntentUtil.startActivity(this, ShuttleAddEvaluate.class, bundle);
            finish();
        } else if (orderState.equals("refuse") || orderState.equals("backed")) {
            Bundle bundle = new Bundle();
            bundle.putString("productNum", productNum);
            IntentUtil.startActivity(this, ShuttleDetailEnd.class, bundle);
            finish();
        }
        BookingOrderDetail.ShuttleAddr shuttleAddr = orderInfo.getShuttleAddr();
        startAddress.setAddress(shuttleAddr.getStartPlace());
        endAddress.setAddress(shuttleAddr.getEndPlace());
        // The use-car time is reformatted from "yyyy-MM-dd HH:mm:ss" to a month/day hour/minute
        // text; if parsing fails, the stack trace is printed and `timeText` keeps its previous
        // text.
        try {
            String time = TextUtil.changeTimeText(orderInfo.getUseCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH点mm分");
            timeText.setAddress(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        phoneText.setAddress(orderInfo.getPhone());
        peopleText.setAddress(orderInfo.getNumbers() + "人");
        carpoolText.setText(BooleanType.getType(orderInfo.getCarpool()) ? "拼车" : "不拼车");
        priceText.setText(orderInfo.getPayAmount() + "元");
        // INVISIBLE rather than GONE keeps the sale row's space in the layout when there is no
        // activity.
        if (orderInfo.getActivityDto() == null) {
            sellLayout.setVisibility(View.INVISIBLE);
        } else {
            sellLayout.setVisibility(View.VISIBLE);
            sellText.setText(orderInfo.getActivityDto().getName());
        }

        String orderStateType = orderInfo.getState();
        // In the PAY state the driver contact area and state icon are hidden, and the waiting text
        // and cancel button are shown.
        if (orderStateType.equals(ShuttleState.PAY.getType())) {
            contactLayout.setVisibility(View.GONE);
            stateIcon.setVisibility(View.GONE);
            waitText.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.VISIBLE);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
            waitText.setVisibility(View.GONE);
            // 已指派
            if (orderStateType.equals(ShuttleState.ASSIGNED.getType())) {
                stateIcon.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
            } else if (orderStateType.equals(ShuttleState.TOKEN.getType())) {
                stateIcon.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
            }
            // Builds two lines: driver name, four spaces and car number, then the car name on the
            // second line.
            contactContent.setText(orderInfo.getDriverName() + "    " + orderInfo.getCarNo() + "\n" + orderInfo.getCarName());
            // When calling is not allowed, `driverPhone` keeps whatever value it had, but
            // `dialPhone` will not use it because `callable` is false.
            if (BooleanType.getType(orderInfo.getIsCallPhone())) {
                driverPhone = orderInfo.getDriverPhone();
                callable = true;
                detailCall.setImageResource(R.drawable.selector_shuttle_call);
            } else {
                callable = false;
                detailCall.setImageResource(R.drawable.selector_shuttle_no_call);
            }
            callPhoneTime = orderInfo.getCallPhoneTime();
            // The user image is center-cropped and rounded, with the default head image shown
            // while loading and when loading fails.
            Glide.with(this)
                    .load(orderInfo.getUserImageUrl())
                    .centerCrop()
                    .error(R.mipmap.head_default)
                    .placeholder(R.mipmap.head_default)
                    .transform(new GlideRoundTransform(this))
                    .into(contactHead);
        }
        // `getOrderDto()` must be non-null here. `numbers` and `carpool` are kept for the refund
        // breakdown rows, and `orderId` for the cancel request.
        servicePhone = orderInfo.getServicePhone();
        orderId = orderInfo.getOrderDto().getOrderId();
        numbers = orderInfo.getNumbers();
        carpool = BooleanType.getType(orderInfo.getCarpool());
    }

    /**
     * 查询自动退款的预估金额
     */
    private void queryRefundFee() {
        // Runs without a loading dialog. A result code of 1 becomes message 7 with the estimate;
        // any other code becomes -1 with the message.
        Map<String, String> map = new HashMap<>();
        map.put("productNum", productNum);
        HttpRequest request = new HttpRequest();
        request.getAutoRefundFee(map, new RequestCallBack() {
            @Override
            public void onResult(Object response, int resultCode, String message) {
                handleRefundFeeResult((AutoRefundFeeResult) response, resultCode, message);
            }

            private void handleRefundFeeResult(AutoRefundFeeResult response, int resultCode, String message) {
                if (resultCode == 1) {
                    sendMessage(7, response);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    /**
     * 取消订单的请求方法
     */
    private void cancelOrder() {
        // Sends the estimated fee from the last refund query, the order id saved by
        // `showOrderInfo` and an empty "msg". Success posts code 8 with the raw response.
        Map<String, String> map = new HashMap<>();
        map.put("fee", refundFeeResult.getFee());
        map.put("productNum", productNum);
        map.put("msg", "");
        map.put("orderId", orderId);
        HttpRequest request = new HttpRequest();
        request.backOrder(map, new RequestCallBack() {
            @Override
            public void onResult(Object response, int resultCode, String message) {
                handleBackOrder(response, resultCode, message);
            }

            private void handleBackOrder(Object response, int resultCode, String message) {
                if (resultCode == 1) {
                    sendMessage(8, response);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    private void showRefundDialog() {
        // A new view is inflated on every call, but it becomes the popup's content only when the
        // popup is first built; on later calls it is only passed to `showAtLocation`.
        View popupContentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        // The fee and pay price must be numeric strings, since the breakdown parses both as
        // doubles and throws otherwise.
        List<PriceDetail> details = buildPriceDetails(refundFeeResult.getFee(), refundFeeResult.getPayPrice());
        if (refundPopup == null) {
            refundPopup = new DeletePopup(this, popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            refundPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View mView) {
                    cancelOrder();
                }
            });
            refundPopup.setCancelButtonText("我再想想");
            refundPopup.setEnsureButtonText("取消行程");
        }
        // Text and rows are set on every call, not just at creation, so a reused popup always
        // shows the latest estimate.
        refundPopup.setContent("退款金额预计在7个工作日内原路退回到你的账户中，" +
                "请注意查收。如有问题，请拨打客服热线：400-000-0000");
        refundPopup.setList(details);
        // Opening again while the popup is visible closes it instead.
        if (refundPopup.isShowing()) {
            refundPopup.dismiss();
        } else {
            refundPopup.showAtLocation(popupContentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * `ACTION_DIAL` opens the dialer with the number filled in rather than placing the call. When
     * calling the driver is not allowed, the customer-service popup is offered instead.
     */
    private void dialPhone() {
        if (callable) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            showServicePopup();
        }
    }

    private void showServicePopup() {
        View popupContentView = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        if (servicePopup == null) {
            servicePopup = new DeletePopup(this, popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // This content is set only at creation, so `callPhoneTime` is read once, from whatever
            // order data was loaded at that moment.
            servicePopup.setContent("为了保障您和乘客的隐私，行程结束" + callPhoneTime + "小时后若需联系对方请告知客服转达。");
            servicePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View mView) {
                    // `servicePhone` is read at click time, so it reflects the most recently
                    // loaded order.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            servicePopup.setEnsureButtonText(getResources().getString(R.string.ask_customer_service));
        }
        if (servicePopup.isShowing()) {
            servicePopup.dismiss();
        } else {
            servicePopup.showAtLocation(popupContentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 6.0权限
     */
    protected void callPermission() {
        // Below API 23, or when CALL_PHONE is already granted, the app dials straight away.
        // Otherwise it asks first: granting dials, and denying shows a toast telling the user to
        // enable the phone permission in settings.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String permission) {
                                dialPhone();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.showShortToast(ShuttleOrderDetail.this, "请先将设置--应用权限中的电话权限开启");
                            }
                        });
            } else {
                dialPhone();
            }
        } else {
            dialPhone();
        }
    }

    /**
     * 创建退款规则
     * @return 价格List对象
     */
    private List<PriceDetail> buildPriceDetails(String explandAmount, String totlePrice) {
        double dExplandAmount = Double.parseDouble(explandAmount);
        double dTotlePrice = Double.parseDouble(totlePrice);
        List<PriceDetail> priceDetails = new ArrayList<>();

        PriceDetail priceDetail = new PriceDetail();
        priceDetail.setName("人数");
        priceDetail.setPrice(numbers + "人");
        priceDetails.add(priceDetail);

        PriceDetail priceDetail1 = new PriceDetail();
        priceDetail1.setName("类型");
        priceDetail1.setPrice(carpool ? "拼车" : "不拼车");
        priceDetails.add(priceDetail1);

        PriceDetail priceDetail2 = new PriceDetail();
        priceDetails.add(priceDetail2);

        PriceDetail priceDetail3 = new PriceDetail();
        priceDetail3.setName("实付");
        priceDetail3.setPrice(totlePrice + "元");
        priceDetails.add(priceDetail3);

        PriceDetail priceDetail4 = new PriceDetail();
        priceDetail4.setName("退款");
        // `DecimalFormat` uses the default locale's symbols, so the decimal separator follows the
        // device locale.
        DecimalFormat df = new DecimalFormat();
        String style = "#0.00";
        df.applyPattern(style);
        priceDetail4.setPrice(df.format(dTotlePrice - dExplandAmount) + "元");
        priceDetails.add(priceDetail4);

        return priceDetails;
    }
}
