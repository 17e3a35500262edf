/*
 * Runs the shuttle booking screen: the user picks a pick-up point, a drop-off point, a passenger
 * count, a contact and a ride time, sees a price, and places an order that opens the payment
 * screen. Startup binds views, reads the stored user's phone and name, asks for fine-location
 * permission to start a single AMap fix, and fetches the list of served cities. Network replies
 * and popup choices are posted under numeric codes to handMessage, which dismisses the loading
 * dialog and then acts on the code. The served-city list and the location fix can arrive in either
 * order, so both onLocationChanged and the code 6 case try to resolve cityCode, guarded by
 * cityLoaded and by positive coordinates.
 */
package com.zh.carbyticket.ui.shuttle;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.AutoShuttlePriceResult;
import com.zh.carbyticket.data.bean.CarTimeResult;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.bean.DateBean;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.data.bean.OpenCityInfoResult;
import com.zh.carbyticket.data.bean.PlaceOrderResult;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.ticket.ChoiceAddress;
import com.zh.carbyticket.ui.ticket.ChoiceContact;
import com.zh.carbyticket.ui.ticket.Pay;
import com.zh.carbyticket.ui.widget.AddressText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.OrderImageText;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.AmountPopup;
import com.zh.carbyticket.ui.widget.popup.NoticePopup;
import com.zh.carbyticket.ui.widget.popup.WheelPopup;
import com.zh.carbyticket.ui.widget.wheel.WheelView;
import com.zh.carbyticket.util.DateUtil;
import com.zh.carbyticket.util.DistanceUtil;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 预约接送
 */
public class ShuttleAppointment extends BaseActivity implements AMapLocationListener {

    @Bind(R.id.shuttle_appointment_title)
    Title title;

    @Bind(R.id.shuttle_appointment_click_confirm)
    //确认预约
            TextView confirmButton;

    @Bind(R.id.shuttle_location_start_location)
    //起始地
            AddressText startLocation;

    @Bind(R.id.shuttle_location_end_location)
    //下车地
            AddressText endLocation;

    @Bind(R.id.shuttle_appointment_money)
    TextView shuttleMoney;

    @Bind(R.id.shuttle_appointment_coupon)
    TextView shuttleCoupon;

    @Bind(R.id.shuttle_appointment_choose_time)
    //选择用车时间
            OrderImageText chooseTime;

    @Bind(R.id.shuttle_appointment_click_service_phone)
    ImageView callServicePhone;

    @Bind(R.id.shuttle_appointment_phone)
    //录入的手机号
            TextView inputPeoplePhone;

    @Bind(R.id.shuttle_appointment_click_other)
    //选择其他人
            TextView clickOther;

    @Bind(R.id.shuttle_read)
    //是否勾选阅读并同意接送站服务协议
            ImageView isRead;

    @Bind(R.id.shuttle_appointment_person_amount)
    OrderImageText personAmount;


    /**
     * Created only in startLocation, so it stays null when location permission is denied;
     * onDestroy checks for null before releasing it.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private LoadingDialog loadingDialog;
    /**
     * Taken from the car-time reply and passed, with the split start and end times, to every
     * DateUtil list builder, so the wheel listener can rebuild lists the same way.
     */
    String lastMinute;
    /**
     * Both stay 0 until a fix or the start picker sets them; the code 6 case and onLocationChanged
     * treat values of 0 or below as no position yet.
     */
    private double longitude;       //经度
    private double latitude;        //纬度
    private String startAddress;    //开始地址
    private String startPlace;      //开始地点
    /**
     * Starts at one so the label and price request have a count before the amount popup is used;
     * code 4 replaces it with the popup's text.
     */
    private String passengerCount = "1";  //乘坐人数
    private String rideDate;        //用车日期
    private String phone;           //联系电话
    private String realName;        //联系人名字
    /**
     * Empty means the start point is not in a served city yet. It is set by the fix, by the code 6
     * matching or by the start picker, and car times, prices and the end picker all depend on it.
     */
    private String cityCode;        //城市编号
    private String countyCode;      //区编码
    private String endAddress;      //下车地址
    private String endPlace;        //下车地点
    private String endLongitude;    //下车地点经度
    private String endLatitude;     //下车地点纬度
    private String endCityCode;     //下车地点城市编号
    private String endCountyCode;   //下车地点区编码
    /**
     * Starts true; toggleAgreement flips it, and a confirm click refuses to place the order while
     * it is false.
     */
    private boolean isAgreed = true;//是否同意预约接送站服务
    private NoticePopup noticePopup;
    private OpenCityInfoResult openCityResult;
    /**
     * Keyed by service city code, so a repeated code keeps the later entry. The whole map goes to
     * the start picker; only one city's entry goes to the end picker.
     */
    private Map<String, OpenCityInfoResult.CityInfo> areaMap = new HashMap<>();  //存储服务城市的map
    /**
     * Set only after a served-city reply with data is processed. Until then the pickers and the
     * time picker refuse with a toast, and onLocationChanged skips city matching.
     */
    private boolean cityLoaded = false;

    private WheelPopup wheelPopup;
    private List<DateBean> dateList;
    private List<DateBean> hourList;
    private List<DateBean> minuteList;
    private String locationName = "";   //定位地点名
    private String districtName;        //定位行政区名字
    /**
     * Hour and minute pieces of the service window, e.g. "07:30" split on ':' gives {"07","30"};
     * kept for the wheel listener, which rebuilds lists after applyCarTime has returned.
     */
    private String[] startTimeParts;
    private String[] endTimeParts;

    /**
     * Called once from create. It fills the contact from the stored user if there is one and
     * labels the default count, e.g. "1人". It then starts location and the served-city request,
     * whose replies may return in either order.
     */
    private void loadUserInfo() {
        //加载用户信息渲染界面
        UserInfo user = MyApplication.getInstance().getUserInfo();
        if (user != null) {
            phone = user.getPhone();
            realName = user.getRealName();
            inputPeoplePhone.setText(user.getPhone());
        }
        personAmount.setTitleName(passengerCount + "人");
        initGrantMap();
        loadOpenCityInfo();
    }

    //加载用车时间设置
    private void applyCarTime(CarTimeResult carTimeResult) {
        // The old lists are emptied before new ones are built, so nothing from an earlier city's
        // hours remains in them.
        if (dateList != null) {
            dateList.clear();
        }
        if (hourList != null) {
            hourList.clear();
        }
        if (minuteList != null) {
            minuteList.clear();
        }
        lastMinute = carTimeResult.getLastMinute();
        startTimeParts = carTimeResult.getStartTime().split(":");
        endTimeParts = carTimeResult.getEndTime().split(":");
        // The true flag builds hours and minutes as the listener does for a row whose isNow is
        // set. Minutes are built for the first hour in hourList, so an empty hourList would make
        // get(0) throw.
        dateList = DateUtil.getMaxDate(carTimeResult.getMaxPreDay(), startTimeParts, endTimeParts, lastMinute);
        hourList = DateUtil.getHourList(startTimeParts, endTimeParts, lastMinute, true);
        minuteList = DateUtil.getMinuteList(startTimeParts, endTimeParts, lastMinute, true, hourList.get(0).getValue());
    }

    //显示开通城市数据弹框
    private void showOpenCityNotice(OpenCityInfoResult openCityInfoResult) {
        // A layout is inflated on every call, but only the first one builds the popup; later calls
        // use the fresh view only as the anchor for showAtLocation.
        View view = getLayoutInflater().inflate(R.layout.popup_notice_for_shuttle, null);
        // The city text is built only when the popup is first created, so later calls show that
        // first list whatever result they are given.
        if (noticePopup == null) {
            noticePopup = new NoticePopup(view,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            noticePopup.setTitleText(getResources().getString(R.string.shuttle_open_city_info));
            String cities = "";
            int dataCount = openCityInfoResult.getData().size();
            // Joins city names with "、" except after the last, e.g. cities A, B and C give
            // "A、B、C". An empty list gives an empty text.
            for (int i = 0; i < dataCount; i++) {
                cities += openCityInfoResult.getData().get(i).getServiceCityName();
                if (i != dataCount - 1) {
                    cities += "、";
                }
            }
            noticePopup.setContentText(cities);
            noticePopup.getContentView().setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Acts as a toggle: a call while the popup is showing closes it instead of showing it
        // again.
        if (noticePopup.isShowing()) {
            noticePopup.dismiss();
        } else {
            noticePopup.showAtLocation(view, Gravity.START, 0, 0);
        }
    }

    //显示选择用车时间弹框
    private void showTimeWheel() {
        // Nothing opens until applyCarTime has built at least one date.
        if (dateList == null || dateList.size() == 0) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.popup_wheel, null);
        if (wheelPopup == null) {
            wheelPopup = new WheelPopup(ShuttleAppointment.this
                    , view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    new WheelPopup.onChangeListener() {

                        @Override
                        public void onChangeClick(WheelView v, int oldPosition, int newPosition) {
                            // A date change rebuilds the hour list with the date row's isNow flag.
                            // Minutes are then rebuilt as "now" only when both the date and the
                            // newly selected hour report isNow.
                            if (v.getTag().equals("date")) {
                                List<DateBean> hourTemp = DateUtil.getHourList(startTimeParts, endTimeParts, lastMinute, v.isNow());
                                wheelPopup.setHour(hourTemp);
                                boolean isNow = false;
                                if (v.isNow() && wheelPopup.getHour().isNow()) {
                                    isNow = true;
                                } else {
                                    isNow = false;
                                }
                                // Unlike the hour branch, this branch also stores the new minutes
                                // in minuteList, which the next showTimeWheel call loads back into
                                // the wheel.
                                minuteList = DateUtil.getMinuteList(startTimeParts, endTimeParts, lastMinute, isNow, wheelPopup.getHourData());
                                wheelPopup.setMinute(minuteList);
                            } else if (v.getTag().equals("hour")) {
                                boolean isNow;
                                if (v.isNow() && wheelPopup.getDate().isNow()) {
                                    isNow = true;
                                } else {
                                    isNow = false;
                                }
                                List<DateBean> minute = DateUtil.getMinuteList(startTimeParts, endTimeParts, lastMinute, isNow, wheelPopup.getHourData());
                                wheelPopup.setMinute(minute);
                            }

                        }
                    });

            wheelPopup.setClickListener(new WheelPopup.onClickListener() {

                @Override
                public void onClickEnsure(View v) {
                    // Ensure posts the selected DateBean under code 5; handMessage then stores its
                    // value as rideDate. Cancel does nothing beyond what the popup itself does.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = wheelPopup.getData();
                    msg.what = 5;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onClickCancel(View v) {

                }
            });
        }
        // Every opening reloads the three wheels from the lists last built by applyCarTime or by
        // the date listener.
        if (wheelPopup != null) {
            wheelPopup.setDate(dateList);
            wheelPopup.setHour(hourList);
            wheelPopup.setMinute(minuteList);
        }
        if (wheelPopup.isShowing()) {
            wheelPopup.dismiss();
        } else {
            wheelPopup.showAtLocation(view, Gravity.START, 0, 0);
        }
    }

    /**
     * Asks for high-accuracy fixes. onLocationChanged stops the client after its first non-null
     * callback, so each call takes one fix.
     */
    private void startLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Built on first use in showAmountPopup and reused after that.
     */
    private AmountPopup amountPopup;

    //显示乘车人数选择器
    private void showAmountPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_amount, null);
        if (amountPopup == null) {
            amountPopup = new AmountPopup(view
                    , LayoutParams.MATCH_PARENT
                    , LayoutParams.MATCH_PARENT
                    , new AmountPopup.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Message msg = mHandler.obtainMessage();
                    // Posts the clicked row's zero-based index as text under code 4; handMessage
                    // stores it as passengerCount and requests a new price.
                    msg.obj = position + "";
                    msg.what = 4;
                    mHandler.sendMessage(msg);
                    amountPopup.dismiss();
                }
            });
            // The offered choices are the four values 1 to 4, set once when the popup is built.
            amountPopup.setList(new ArrayList<Integer>() {{
                add(1);
                add(2);
                add(3);
                add(4);
            }});
        }
        if (amountPopup.isShowing()) {
            amountPopup.dismiss();
        } else {
            amountPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    private void loadOpenCityInfo() {
        //加载提示弹窗
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        new HttpRequest().getOpenCityInfo(new RequestCallBack() {
            @Override
            public void onResult(Object result, int status, String message) {
                OpenCityInfoResult openCityInfoResult = (OpenCityInfoResult) result;
                // Status 1 means success. Any other status posts the message text for a toast and
                // closes the screen straight away.
                if (status == 1) {
                    sendMessage(6, openCityInfoResult);
                } else {
                    sendMessage(-1, message);
                    ShuttleAppointment.this.finish();
                }
            }
        });
    }

    //加载用车时间
    private void loadCarTime() {
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        Map<String, String> params = new HashMap<>();
        // Service hours are fetched per city, so this needs cityCode; onClick calls it only when
        // cityCode is set.
        params.put("cityCode", cityCode);
        new HttpRequest().getCarTime(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int status, String message) {
                CarTimeResult carTimeResult = (CarTimeResult) result;
                if (status == 1) {
                    sendMessage(7, carTimeResult);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    //加载接送站票价
    private void loadShuttlePrice() {
        //参数不全的情况 直接返回不加载票价
        if (TextUtil.isEmptyString(passengerCount) || TextUtil.isEmptyString(startLocation.getAddress())
                || TextUtil.isEmptyString(endLocation.getAddress()) || TextUtil.isEmptyString(cityCode)) {
            return;
        }
        // Reaching here means the count, both addresses and the city are set, so callers can call
        // this after any single change.
        Map<String, String> params = new HashMap<>();
        params.put("numbers", passengerCount);
        // The start point is sent from doubles (0.0 with no position), while the end point was
        // already stored as text by onActivityResult.
        params.put("onLongitude", longitude + "");
        params.put("onDimension", latitude + "");
        params.put("offLongitude", endLongitude);
        params.put("offDimension", endLatitude);
        // The non-carpool price is asked for, matching getNotCarpoolPayPrice in code 8 and the "0"
        // sent with the order.
        params.put("isCarpool", "0");//是否拼车
        params.put("cityCode", cityCode);
        new HttpRequest().getAutoShuttlePrice(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int status, String message) {
                AutoShuttlePriceResult autoShuttlePriceResult = (AutoShuttlePriceResult) result;
                if (status == 1) {
                    sendMessage(8, autoShuttlePriceResult);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    //下单
    private void placeOrder() {
        // The checks run in screen order and stop at the first missing value with one toast. The
        // contact check uses only phone, so realName may still be null in the request.
        if (TextUtil.isEmptyString(passengerCount)) {
            Toast.showShortToast(this, "请选择乘车人数");
            return;
        }
        if (TextUtil.isEmptyString(startLocation.getAddress())) {
            Toast.showShortToast(this, "请选择上车地点");
            return;
        }
        if (TextUtil.isEmptyString(endLocation.getAddress())) {
            Toast.showShortToast(this, "请设置下车地点");
            return;
        }
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, "请选择乘车联系人");
            return;
        }
        if (TextUtil.isEmptyString(rideDate)) {
            Toast.showShortToast(this, "请选择用车时间");
            return;
        }
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        // Object-valued because the address and coordinate details go in as a nested shuttleAddr
        // map.
        Map<String, Object> params = new HashMap<>();
        params.put("contactPerson", realName);
        params.put("phone", phone);
        params.put("numbers", passengerCount);
        params.put("isCarpool", "0");
        params.put("drvDate", rideDate);
        Map<String, String> shuttleAddrMap = new HashMap<>();
        shuttleAddrMap.put("startAddr", startAddress);
        shuttleAddrMap.put("startPlace", startPlace);
        shuttleAddrMap.put("endAddr", endAddress);
        shuttleAddrMap.put("endPlace", endPlace);
        shuttleAddrMap.put("startCityCode", cityCode);
        shuttleAddrMap.put("startCountyCode", countyCode);
        shuttleAddrMap.put("productType", "1");
        shuttleAddrMap.put("endCityCode", endCityCode);
        shuttleAddrMap.put("endCountyCode", endCountyCode);
        // Start coordinates use the onLatitude key here, but onDimension in the price request.
        shuttleAddrMap.put("onLongitude", longitude + "");
        shuttleAddrMap.put("onLatitude", latitude + "");
        shuttleAddrMap.put("offLongitude", endLongitude);
        shuttleAddrMap.put("offLatitude", endLatitude);
        params.put("shuttleAddr", shuttleAddrMap);
        new HttpRequest().placeOrder(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int status, String message) {
                PlaceOrderResult placeOrderResult = (PlaceOrderResult) result;
                if (status == 1) {
                    sendMessage(9, placeOrderResult);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    private void initOnlineService() {
        MQManager.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {

            // Failure only logs and shows a short toast. Success opens the conversation screen, so
            // each tap runs init again before the chat opens.
            @Override
            public void onFailure(int code, String message) {
                Log.e("在线客服初始化失败：", message);
                android.widget.Toast.makeText(ShuttleAppointment.this, "init failure", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String clientId) {
                Intent intent = new Intent(ShuttleAppointment.this, MQConversationActivity.class);
                startActivity(intent);
            }
        });
    }

    //打开联系人
    private void openContactPicker() {
        // Request code 0 is not checked later; the chosen contact is read in onActivityResult
        // through result code 12 instead.
        Intent intent = new Intent(this, ChoiceContact.class);
        intent.putExtra("type", 1);
        intent.putExtra("checkedContact", (Serializable) new ArrayList<ContactModel>());
        intent.putExtra("isEnsure", false);
        intent.putExtra("limit", 1);
        intent.putExtra("isNeedPhone", true);
        startActivityForResult(intent, 0);
    }

    //阅读并同意接送服务状态
    private void toggleAgreement() {
        // The flag is flipped before the icon is set, so the icon always shows the new value.
        isAgreed = !isAgreed;
        if (isAgreed) {
            isRead.setImageResource(R.mipmap.checked);
        } else {
            isRead.setImageResource(R.mipmap.uncheck);
        }
    }

    //加载接送站协议
    private void loadProtocol() {
        Map<String, String> params = new HashMap<>();
        // The reply comes back under code 2, where the protocol's title and HTML address open in
        // the web screen.
        params.put("code", "p_shuttle");
        new HttpRequest().queryProtocolDetail(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int status, String message) {
                Notice notice = (Notice) result;
                if (status == 1) {
                    sendMessage(2, notice);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the ids exist, and the listener calls
        // below need the bound fields.
        setContentView(R.layout.shuttle_appointment);
        ButterKnife.bind(this);
        title.init(R.string.shuttle_appointment, this);
        initStatusBar(R.color.title);
        // Every click goes to this activity's onClick, which acts on the view id.
        confirmButton.setOnClickListener(this);
        startLocation.setOnClickListener(this);
        endLocation.setOnClickListener(this);
        chooseTime.setOnClickListener(this);
        callServicePhone.setOnClickListener(this);
        clickOther.setOnClickListener(this);
        isRead.setOnClickListener(this);
        personAmount.setOnClickListener(this);
        // The agreement link has no bound field, so it is looked up directly.
        findViewById(R.id.shuttle_read_url).setOnClickListener(this);
        loadUserInfo();
    }

    @Override
    protected void handMessage(int what, Object object) {
        // Runs before the switch, so any reply, errors included, ends the current loading dialog.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        switch (what) {
            // Code -1 carries the server's message text for display.
            case -1:
                Toast.showShortToast(this, object.toString());
                break;
            case 9:
                PlaceOrderResult placeOrderResult = (PlaceOrderResult) object;
                Intent intent = new Intent(this, Pay.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "ShuttleAppointment");
                bundle.putString("orderId", placeOrderResult.getOrderId());
                bundle.putString("channelCode", placeOrderResult.getChannelCode());
                intent.putExtra("bundle", bundle);
                // Request code 3. The pay screen's result codes 10 and 13 are handled in
                // onActivityResult.
                startActivityForResult(intent, 3);
                break;
            case 8:
                AutoShuttlePriceResult autoShuttlePriceResult = (AutoShuttlePriceResult) object;
                //处理相应界面数据
                shuttleMoney.setText(autoShuttlePriceResult.getNotCarpoolPayPrice());
                //里面有优惠信息显示优惠信息
                if (autoShuttlePriceResult.getActivityDto() != null &&
                        !TextUtil.isEmptyString(autoShuttlePriceResult.getActivityDto().getDiscount_amount())) {
                    // The coupon line shows only when a discount amount is present, e.g. "5" gives
                    // "券已抵扣5元"; otherwise GONE removes it from the layout.
                    shuttleCoupon.setVisibility(View.VISIBLE);
                    shuttleCoupon.setText("券已抵扣" + autoShuttlePriceResult.getActivityDto().getDiscount_amount() + "元");
                } else {
                    shuttleCoupon.setVisibility(View.GONE);
                }
                break;
            case 7:
                CarTimeResult carTimeResult = (CarTimeResult) object;
                if (carTimeResult != null) {
                    applyCarTime(carTimeResult);
                    showTimeWheel();
                }
                break;
            case 6:
                openCityResult = (OpenCityInfoResult) object;
                // A null result or a null data list leaves cityLoaded false, so the pickers keep
                // refusing.
                if (openCityResult == null || openCityResult.getData() == null) {
                    break;
                }
                for (int i = 0; i < openCityResult.getData().size(); i++) {
                    areaMap.put(openCityResult.getData().get(i).getServiceCityCode(), openCityResult.getData().get(i));
                    // When the fix came first (positive coordinates), the city is matched here
                    // instead of in onLocationChanged; cityLoaded is still false here, so this
                    // runs only for the first reply with data.
                    if (longitude > 0 && latitude > 0 && !cityLoaded) {
                        //判断当前区
                        List<OpenCityInfoResult.County> counties = openCityResult.getData().get(i).getCountys();
                        if (counties != null && counties.size() > 0) {
                            for (OpenCityInfoResult.County county : counties) {
                                // Names must match the fix's district exactly. The break leaves
                                // only the county loop, and the city loop keeps going.
                                if (county.getCountyName().equals(districtName)) {
                                    cityCode = openCityResult.getData().get(i).getServiceCityCode();
                                    countyCode = county.getCountyCode();
                                    break;
                                }
                            }
                        }
                        //如果没得到城市则 通过服务范围确认城市
                        if (TextUtil.isEmptyString(cityCode)
                                && DistanceUtil.isServiceArea(openCityResult.getData().get(i).getArea(), longitude, latitude)) {
                            // Fallback: if no district matched, a city whose service area holds
                            // the coordinates is taken. The first such city wins, because cityCode
                            // is no longer empty afterwards.
                            cityCode = openCityResult.getData().get(i).getServiceCityCode();
                        }
                    }
                }
                // With a city found, the fixed place name becomes the start address. With a fix
                // but no city, the served-city notice is shown. With no fix yet, nothing is shown
                // and onLocationChanged handles it later.
                if (!TextUtil.isEmptyString(cityCode)) {
                    //起始地有值后动态设置界面
                    if (longitude > 0 && latitude > 0) {
                        startLocation.setAddress(locationName);
                    }
                } else {
                    if (longitude > 0 && latitude > 0) {
                        showOpenCityNotice(openCityResult);
                    }
                }
                // Set after the loop, so onLocationChanged matches cities only for fixes that
                // arrive after this point.
                cityLoaded = true;
                break;
            case 5:
                DateBean dateBean = (DateBean) object;
                // The DateBean value becomes rideDate, which is sent as drvDate; the label shows
                // its name.
                rideDate = dateBean.getValue();
                chooseTime.setTitleName(dateBean.getName());
                break;
            case 4:
                // The label becomes e.g. "2人" for the text "2", and the price is asked for again
                // with the new count.
                passengerCount = object.toString();
                personAmount.setTitleName(passengerCount + "人");
                loadShuttlePrice();
                break;
            case 2:
                Notice notice = (Notice) object;
                IntentUtil.startWeb(this, notice.getTitle(), notice.getHtmlUrl());
                break;
        }
    }

    public void initGrantMap() {
        // Below Android 6.0 (M) location starts at once. From M on it starts only when granted,
        // and a denial only shows a toast, leaving the coordinates at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {
                        //定位
                        startLocation();
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.showShortToast(ShuttleAppointment.this, R.string.toast_location_permission_denied);
                    }
                });
            } else {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored completely, whatever its codes.
        if (data == null) {
            return;
        }
        // Result code 10 is checked before the request code. It closes this screen and passes
        // result 10 back to the caller.
        if(resultCode == 10){
            setResult(10, new Intent(ShuttleAppointment.this, ShuttleList.class));
            finish();
        } else if (requestCode == 1) {
            //起始地
            startAddress = data.getStringExtra("address");//地址
            startPlace = data.getStringExtra("place");//地点
            cityCode = data.getStringExtra("cityCode");//城市编码
            // The district code arrives under the "countryCode" key.
            countyCode = data.getStringExtra("countryCode");//区编码
            // Missing coordinates default to 0, which the later checks treat as no position.
            longitude = data.getDoubleExtra("lon", 0);
            latitude = data.getDoubleExtra("lat", 0);
            startLocation.setAddress(startPlace);
            loadShuttlePrice();
        } else if (requestCode == 2) {
            //下车地
            endAddress = data.getStringExtra("address");
            endPlace = data.getStringExtra("place");
            endCityCode = data.getStringExtra("cityCode");
            endCountyCode = data.getStringExtra("countryCode");//区编码
            // End coordinates are kept as text, e.g. a missing value becomes "0.0".
            endLongitude = data.getDoubleExtra("lon", 0) + "";
            endLatitude = data.getDoubleExtra("lat", 0) + "";
            endLocation.setAddress(endPlace);
            loadShuttlePrice();
        }

        // Checked apart from the request-code branches. Code 12 is the contact picker's reply;
        // code 13 opens the shuttle list and closes this screen.
        if (resultCode == 12) {
            //拿到选择的联系人
            ContactModel contact = (ContactModel) data.getSerializableExtra("getTicketContact");
            if (contact != null) {
                // Only non-empty values replace the current contact, so a contact without a name
                // keeps the previous realName.
                if (!TextUtil.isEmptyString(contact.getPhone())) {
                    phone = contact.getPhone();
                    inputPeoplePhone.setText(phone);
                }
                if (!TextUtil.isEmptyString(contact.getRealName())) {
                    realName = contact.getRealName();
                }
            }
        } else if (resultCode == 13) {
            startActivity(new Intent(this, ShuttleList.class));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shuttle_location_start_location:
                // The start picker gets the whole served-city map, and its answer returns under
                // request code 1.
                if (cityLoaded) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("areaMap", (Serializable) areaMap);
                    IntentUtil.startActivityForResult(this, ChoiceAddress.class, 6, bundle, 1);
                } else {
                    Toast.showShortToast(this, "未获取服务区");
                }
                break;
            case R.id.shuttle_location_end_location:
                // The end picker needs the served-city list and a start point first. It gets only
                // the entry for cityCode, which is null when that code is not in areaMap.
                if (!cityLoaded) {
                    Toast.showShortToast(this, "未获取服务区");
                    return;
                }
                //是否先选择起始地
                if (TextUtil.isEmptyString(startLocation.getAddress())) {
                    Toast.showShortToast(this, "请选择上车地点");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("cityCode", cityCode);
                bundle.putSerializable("areaList", areaMap.get(cityCode));
                // The end picker's answer returns under request code 2.
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 7, bundle, 2);
                break;
            case R.id.shuttle_appointment_person_amount:
                showAmountPopup();
                break;
            case R.id.shuttle_appointment_click_confirm:
                if (!isAgreed) {
                    Toast.showShortToast(ShuttleAppointment.this, "请勾选同意预约接送站服务");
                } else {
                    placeOrder();
                }
                break;
            case R.id.shuttle_appointment_choose_time:
                //判断选择了城市
                if (!TextUtil.isEmptyString(cityCode)) {
                    loadCarTime();
                } else {
                    if (!cityLoaded) {
                        Toast.showShortToast(this, "未获取服务区");
                    } else if (TextUtil.isEmptyString(startLocation.getAddress())) {
                        Toast.showShortToast(this, "请选择上车地点");
                    } else {
                        Toast.showShortToast(this, "上车地点不在服务范围");
                    }

                }
                break;
            case R.id.shuttle_appointment_click_service_phone:
                //开启在线客服
                initOnlineService();
                break;
            case R.id.shuttle_appointment_click_other:
                openContactPicker();
                break;
            case R.id.shuttle_read: //是否读过预约服务规则协议
                toggleAgreement();
                break;
            case R.id.shuttle_read_url: //阅读预约服务规则url
                loadProtocol();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is null when location never started.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix is ignored and does not stop the client; an error code is only logged. Any
        // non-null callback stops further updates.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationName = amapLocation.getAoiName();
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                startPlace = amapLocation.getAoiName();
                districtName = amapLocation.getDistrict();
                // City, district, street and number are joined with no separators.
                startAddress = amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                // countyCode is cleared but cityCode is kept, so a city set earlier skips the
                // service-area fallback below.
                countyCode = "";
                // Matching runs only if the served-city list arrived first; otherwise the code 6
                // case matches these coordinates later.
                if (cityLoaded) {
                    for (Map.Entry<String, OpenCityInfoResult.CityInfo> entry : areaMap.entrySet()) {
                        List<OpenCityInfoResult.County> counties = entry.getValue().getCountys();
                        if (counties != null && counties.size() > 0) {
                            for (OpenCityInfoResult.County county : counties) {
                                if (county.getCountyName().equals(districtName)) {
                                    //查到定位的区所属的城市
                                    cityCode = entry.getKey();
                                    countyCode = county.getCountyCode();
                                    break;
                                }
                            }
                        }
                        //如果没得到城市则 通过服务范围确认城市
                        if (TextUtil.isEmptyString(cityCode)
                                && DistanceUtil.isServiceArea(entry.getValue().getArea(), longitude, latitude)) {
                            // Unlike the code 6 loop, a service-area match also ends the city
                            // loop, while a district match ends only the county loop.
                            cityCode = entry.getKey();
                            break;
                        }
                    }
                    if (TextUtil.isEmptyString(cityCode)) {
                        // With no served city, the served-city notice is shown, built from
                        // openCityResult on its first use.
                        showOpenCityNotice(openCityResult);
                    } else {
                        //起始地有值后动态设置界面
                        startLocation.setAddress(locationName);
                    }
                }


            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
            // Stopping here makes each startLocation call take a single fix.
            mLocationClient.stopLocation();
        }
    }
}
