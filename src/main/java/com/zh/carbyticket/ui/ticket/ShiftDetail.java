/*
 * Runs the order screen for one bus shift: it loads the shift's ticket details, shows route, times
 * and fares, collects passengers and a ticket contact, optionally adds paid pick-up or drop-off
 * legs, and locks seats before opening payment. Request callbacks touch no views; they pass an
 * action code to sendMessage, and handMessage switches on the same codes. detailResult stays null
 * until action 0, which also replaces shift with the server's first ticket line, so handlers that
 * read either assume the load has finished. Click handlers and onActivityResult write the shared
 * passenger, shuttle and address state that pricing and the lock request read.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.LockResult;
import com.zh.carbyticket.data.bean.MainIcon;
import com.zh.carbyticket.data.bean.MapDot;
import com.zh.carbyticket.data.bean.PriceDetail;
import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.data.bean.ShiftDetailResult;
import com.zh.carbyticket.data.bean.ShuttlePriceResult;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.enums.BooleanType;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.data.enums.ShiftType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.ContactCheckedAdapter;
import com.zh.carbyticket.ui.auth.Login;
import com.zh.carbyticket.ui.widget.BadgeView;
import com.zh.carbyticket.ui.widget.CheckButton;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.NoticeDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.ui.widget.popup.PriceDetailPopup;
import com.zh.carbyticket.ui.widget.popup.ShuttleExpiredPopup;
import com.zh.carbyticket.util.AndroidBug5497Workaround;
import com.zh.carbyticket.util.DateUtil;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.TransLocation;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Setup happens in create, which overrides BaseActivity. Every view click registered there comes
 * back to onClick, which dispatches on the view ID.
 */
public class ShiftDetail extends BaseActivity {
    @Bind(R.id.shift_detail_title)
    Title title;
    @Bind(R.id.shift_detail_number)
    TextView shiftNumber;
    @Bind(R.id.shift_detail_extra_pay)
    TextView extraPay;
    @Bind(R.id.shift_detail_price)
    TextView ticketPrice;
    @Bind(R.id.shift_detail_day)
    TextView shiftDay;
    @Bind(R.id.shift_detail_start_city)
    TextView startCity;
    @Bind(R.id.shift_detail_start_station)
    TextView startStation;
    @Bind(R.id.shift_detail_time)
    TextView shiftTime;
    @Bind(R.id.shift_detail_type)
    TextView shiftType;
    @Bind(R.id.shift_detail_end_city)
    TextView endCity;
    @Bind(R.id.shift_detail_end_station)
    TextView endStation;
    @Bind(R.id.shift_detail_contact_list)
    ListView contactList;
    @Bind(R.id.shift_detail_add_contact)
    ChoiceText choiceContact;
    @Bind(R.id.click_add_shift_passenger)
    ChoiceText choicePassenger;
    @Bind(R.id.input_passenger_name)
    InputText inputName;
    @Bind(R.id.input_passenger_phone)
    InputText inputPhone;
    @Bind(R.id.shift_detail_total_price)
    TextView totalPrice;
    @Bind(R.id.click_shift_detail_view)
    TextView viewDetail;
    @Bind(R.id.layout_shift_detail_price)
    LinearLayout priceLayout;
    @Bind(R.id.layout_shift_root)
    RelativeLayout rootLayout;
    @Bind(R.id.shift_detail_time_section)
    LinearLayout timeSectionLayout;
    @Bind(R.id.shift_detail_time_start)
    TextView timeSectionStart;
    @Bind(R.id.shift_detail_time_end)
    TextView timeSectionEnd;
    @Bind(R.id.click_shift_detail_agreement)
    CheckButton agreementCheck;
    @Bind(R.id.click_shift_detail_insurance)
    CheckButton insuranceCheck;
    @Bind(R.id.layout_shift_detail_shuttle)
    LinearLayout shuttleLayout;
    /**
     * The adapter is built on this same list object, so the list must be cleared and refilled in
     * place, never replaced.
     */
    private List<ContactModel> contacts = new ArrayList<>();// 乘客
    /**
     * resetPrice computes this from service fees, ticket prices and insurance for all passengers.
     * The displayed total adds shuttleAmount on top only while the shuttle service is on.
     */
    private double totalAmount;// 总价（不含接送站）
    /**
     * Holds the carpool or non-carpool price from the last price response, whichever option is
     * chosen. It drops to 0 when an option is picked before any price has arrived.
     */
    private double shuttleAmount;// 接送站价格
    private Date date;// 日期
    private ContactCheckedAdapter contactAdapter;
    private PriceDetailPopup priceDetailPopup;// 价格详情弹窗
    private NoticeDialog noticeDialog;
    private DeletePopup unpaidPopup;// 订单未支付提示弹窗
    private Shift shift;// 班次信息
    private LoadingDialog loadingDialog;
    private ShiftDetailResult detailResult;// 详情
    /**
     * Lowered in showTicketInfo when the shift has fewer seats left. For example, 3 remaining
     * makes the cap 3. addContact refuses new entries at the cap, and ChoiceContact receives it as
     * "limit".
     */
    private int contactLimit = 5;// 可购买联系人数
    /**
     * Any value of 6 or more highlights the "6+" badge. This value is sent as "numbers" with every
     * shuttle price and lock request.
     */
    private int shuttleNumber = 1;// 接送站人数
    /**
     * Set once the user picks a ticket contact on the contact screen. While either flag is true,
     * setDefaultContact leaves the name and phone inputs alone.
     */
    private boolean nameEdited, phoneEdited; // 是否填写了联系人、手机号
    private boolean needShuttle;// 是否需要接送站
    /**
     * initShuttle sets canShuttleStart and canShuttleEnd together with startShuttle and
     * endShuttle. Whenever a flag is true, the matching shuttle object is non-null.
     */
    private boolean canShuttleStart; // 出发站是否支持接送
    private boolean canShuttleEnd; // 到达站是否支持接送
    /**
     * Decides which of the two prices feeds shuttleAmount and the price detail row. It is also
     * sent with every price and lock request.
     */
    private boolean isCarpool = true;// 是否拼车
    /**
     * Six badges labelled 1 to 5 and "6+", built in initShuttle and re-added to inputShuttleNumber
     * by refreshNumberBadges.
     */
    private List<BadgeView> numberBadges = new ArrayList<>();// 接送站人数选择
    public int childCarry;// 可携带儿童数
    private ShiftDetailResult.ShiftShuttle startShuttle;// 出发站接送信息
    private ShiftDetailResult.ShiftShuttle endShuttle;// 到达站接送信息
    /**
     * An empty address means that leg is left out of both the price request and the lock request.
     */
    private String endAddress;// 手动输入到达地地址
    private String startAddress;// 手动输入出发地地址
    private String endMile = "";// 手动输入到达地地址里程
    private String startMile = "";// 手动输入出发地地址里程
    private String endPlace;// 手动输入到达地标记点地址
    private String startPlace;// 手动输入出发地标记点地址
    private ShiftDetailResult.County endCounty;// 手动输入到达地区县
    private ShiftDetailResult.County startCounty;// 手动输入出发地区县
    /**
     * These coordinates default to 0 and are filled from the address picker's result. They are
     * sent as strings in the shuttle price and lock requests.
     */
    private double endLatitude;// 手动输入到达地纬度
    private double endLongitude;// 手动输入到达地经度
    private double startLatitude;// 手动输入出发地纬度
    private double startLongitude;// 手动输入出发地经度
    /**
     * Stays null until the first price response arrives. getPriceDetails adds a shuttle row only
     * after it is set.
     */
    private ShuttlePriceResult shuttlePriceResult;// 接送站价格
    private List<ShiftDetailResult.ShiftShuttle> shuttles;// 接送站列表
    @Bind(R.id.shift_detail_shuttle_name)
    TextView shuttleName;
    @Bind(R.id.shift_detail_shuttle_state)
    ImageView shuttleState;
    @Bind(R.id.shift_detail_shuttle_need)
    TextView shuttleNeed;
    @Bind(R.id.shift_detail_shuttle_notice)
    TextView shuttleNotice;
    @Bind(R.id.click_shift_detail_shuttle)
    CheckButton shuttleAgreement;
    @Bind(R.id.input_shuttle_edit_start)
    ChoiceText inputShuttleStartAddress;
    @Bind(R.id.input_shuttle_edit_start_station)
    ChoiceText shuttleStartStation;
    @Bind(R.id.input_shuttle_edit_end)
    ChoiceText inputShuttleEndAddress;
    @Bind(R.id.input_shuttle_edit_end_station)
    ChoiceText shuttleEndStation;
    @Bind(R.id.layout_input_shuttle_edit_number)
    LinearLayout inputShuttleNumber;
    @Bind(R.id.shuttle_edit_carpool_price)
    TextView shuttlePriceCarpool;
    @Bind(R.id.shuttle_edit_uncarpool_price)
    TextView shuttlePriceUnCarpool;
    @Bind(R.id.shuttle_edit_carpool_check)
    ImageView shuttlePriceCarpoolCheck;
    @Bind(R.id.shuttle_edit_uncarpool_check)
    ImageView shuttlePriceUnCarpoolCheck;
    @Bind(R.id.input_shuttle_edit_price_notice)
    TextView shuttleCarpoolNotice;
    @Bind(R.id.layout_shift_detail_shuttle_edit)
    LinearLayout shuttleEditLayout;
    @Bind(R.id.layout_shuttle_edit_start)
    LinearLayout shuttleEditStartLayout;
    @Bind(R.id.layout_shuttle_edit_end)
    LinearLayout shuttleEditEndLayout;
    private ShuttleExpiredPopup expiredPopup;
    /**
     * Created in create and used to run the one-second countdown on the expired-shuttle popup.
     */
    private Handler handler;
    @Bind(R.id.layout_click_shift_notice)
    LinearLayout layoutClickTips;
    @Bind(R.id.shift_detail_add_contact_line)
    TextView addContactLine;
    @Bind(R.id.shift_detail_shuttle_active)
    TextView shuttleActive;
    /**
     * Both popups are built on first use and then reused.
     */
    private DeletePopup backPopup, shuttlePayPopup;// 后退、接送站提示

    /**
     * 根据联系人数量设置列表高度
     */
    private void resizeContactList() {
        // The height is 56dp per passenger, converted to pixels. For example, 3 passengers give
        // 168dp. No passengers give 0, so the list takes no space and is as tall as all its rows.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contactList.getLayoutParams();
        int height = contacts.size() * Dip.dip2px(this, 56);
        if (params != null) {
            params.height = height;
        } else {
            // When the view has no params yet, a full-width LinearLayout param with the same
            // height is created.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
        contactList.setLayoutParams(params);
    }

    /**
     * 跳转到选择联系人页面
     */
    private void toChoiceContact(int contactType) {
        MobclickAgent.onEvent(this, Count.Count_Shift_Contact);
        // Uses request code 0; the picker's list comes back in onActivityResult under result code
        // 0 and replaces contacts. The current list, the shift's insurance flag and contactLimit
        // go along with the type.
        Intent intent = new Intent(this, ChoiceContact.class);
        intent.putExtra("type", contactType);
        intent.putExtra("checkedContact", (Serializable) contacts);
        intent.putExtra("isEnsure", shift.isInsure());
        intent.putExtra("limit", contactLimit);
        startActivityForResult(intent, 0);
    }

    /**
     * 添加联系人条目
     */
    private void addContact(int contactType, int layoutType) {
        // The cap is checked before login, so a full list shows the limit toast even to a
        // logged-out user.
        if (contacts.size() >= contactLimit) {
            Toast.showShortToast(this, R.string.ticket_limit);
        } else {
            // A user counts as logged in only if the login flag is set and an open ID is present.
            // Otherwise Login opens, and onActivityResult resumes the pick on result code 11.
            UserInfo info = MyApplication.getInstance().getUserInfo();
            // 检查登录状态
            if (info.isLogin() && !TextUtil.isEmptyString(info.getOpenId())) {
                toChoiceContact(contactType);
            } else {
                // 如果未登录跳转到登录页面
                IntentUtil.startActivityForResult(this, Login.class, 1,
                        layoutType);
            }
        }
    }

    /**
     * 跳转地图选址界面
     */
    private void toChoiceAddress(int type, ShiftDetailResult.ShiftShuttle shuttle, double lat,
                   double lon, String address) {
        // Unlike addContact, only the open ID is checked here.
        UserInfo info = MyApplication.getInstance().getUserInfo();
        if (TextUtil.isEmptyString(info.getOpenId())) {
            IntentUtil.startActivityForResult(this, Login.class, 1, 3);
        } else {
            // The type is also the request code: 4 for the arrival leg and 5 for the start leg.
            // onActivityResult reads the chosen place under result codes 4 and 5.
            Intent intent = new Intent(this, ChoiceAddress.class);
            intent.putExtra("type", type);
            intent.putExtra("shuttle", shuttle);
            intent.putExtra("latitude", lat);
            intent.putExtra("longitude", lon);
            intent.putExtra("city", address);
            startActivityForResult(intent, type);
        }
    }

    /**
     * 获取票详情
     */
    private void loadTicketInfo(final Shift shift) {
        // handMessage dismisses this dialog when any action arrives.
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        // The details are keyed by the departure station ID, departure date-time, sign ID and stop
        // name, the same four values that lockSeat sends.
        Map<String, String> map = new HashMap<>();
        map.put("carryStaId", shift.getCarryStaId());
        map.put("drvDate", shift.getDrvDateTime());
        map.put("signId", shift.getSignId());
        map.put("stopName", shift.getStopName());
        new HttpRequest().getTicketInfo(map, new RequestCallBack<ShiftDetailResult>() {
            @Override
            public void onResult(ShiftDetailResult result, int status, String message) {
                // Status 1 passes the result on as action 0. Any other status sends the message as
                // action -2, which shows it in a toast and closes the screen.
                if (status == 1) {
                    sendMessage(0, result);
                } else {
                    sendMessage(-2, message);
                }
            }
        });
    }

    /**
     * 锁定座位
     */
    private void lockSeat(String name, String phone) {
        MobclickAgent.onEvent(this, Count.Count_Shift_Pay);
        loadingDialog = new LoadingDialog(this, "正在购票...");
        loadingDialog.showLoading();
        // The lock body combines the shift's identifiers, the contact name and phone, one entry
        // per passenger from getBuyTicketInfo, the shuttle legs from getShuttleProducts (possibly
        // an empty list) and the shift type ID.
        Map<String, Object> map = new HashMap<>();
        map.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
        map.put("carryStaId", shift.getCarryStaId());
        map.put("strDate", shift.getDrvDateTime());
        map.put("signId", shift.getSignId());
        map.put("stopName", shift.getStopName());
        map.put("buyTicketInfo", getBuyTicketInfo());
        map.put("contactPerson", name);
        map.put("contactPhone", phone);
        map.put("product", getShuttleProducts());
        map.put("schTypeId", shift.getSchTypeId());
        new HttpRequest().lock(map, new RequestCallBack<LockResult>() {
            @Override
            public void onResult(LockResult result, int status, String message) {
                // Status 1 goes to payment (action 1). Status 4 means an unpaid order already
                // exists (action 2). Status 3 means the shuttle service is no longer available
                // (action 4, no payload). Any other status shows a toast (action -1).
                if (status == 1) {
                    sendMessage(1, result);
                } else if (status == 4) {
                    sendMessage(2, result);
                } else if (status == 3) {
                    sendEmptyMessage(4);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    /**
     * 获取接送站信息列表
     */
    private List<Map<String, String>> getShuttleProducts() {
        // Returns 0, 1 or 2 maps: none when the service is off, otherwise one for each supported
        // leg that has an address. Here the start leg is type "2" and the arrival leg type "1". A
        // county missing from the picker result is sent as an empty code and name.
        List<Map<String, String>> list = new ArrayList<>();
        if (needShuttle) {// 如果开启了接送站
            if (canShuttleStart) {// 如果出发站支持接送
                if (!TextUtil.isEmptyString(startAddress)) {// 如果填的有地址
                    Map<String, String> map = new HashMap<>();
                    // The start leg runs from the user's address to the departure station, inside
                    // the departure city.
                    map.put("start", startAddress);
                    map.put("end", shift.getCarryStaName());
                    map.put("place", startPlace);
                    map.put("cityCode", startShuttle.getServiceCityCode());
                    map.put("type", "2");
                    if (startCounty == null) {
                        map.put("countryCode", "");
                        map.put("country", "");
                    } else {
                        map.put("countryCode", startCounty.getCountyCode());
                        map.put("country", startCounty.getCountyName());
                    }

                    map.put("numbers", String.valueOf(shuttleNumber));
                    map.put("carPool", BooleanType.getValue(isCarpool));
                    map.put("city", shift.getStartCityName());
                    map.put("longitude", String.valueOf(startLongitude));
                    map.put("latitude", String.valueOf(startLatitude));
                    list.add(map);
                }
            }
            if (canShuttleEnd) {// 如果到达站支持接送
                if (!TextUtil.isEmptyString(endAddress)) {// 如果填了到达地地址
                    Map<String, String> map = new HashMap<>();
                    // The arrival leg runs from the arrival station to the user's address. Only
                    // this leg has a "mile" key, and it is always sent empty.
                    map.put("start", shift.getStopStaName());
                    map.put("end", endAddress);
                    map.put("place", endPlace);
                    map.put("cityCode", endShuttle.getServiceCityCode());
                    map.put("type", "1");
                    if (endCounty == null) {
                        map.put("countryCode", "");
                        map.put("country", "");
                    } else {
                        map.put("countryCode", endCounty.getCountyCode());
                        map.put("country", endCounty.getCountyName());
                    }

                    map.put("numbers", String.valueOf(shuttleNumber));
                    map.put("carPool", BooleanType.getValue(isCarpool));
                    map.put("city", shift.getStopName());
                    map.put("longitude", String.valueOf(endLongitude));
                    map.put("latitude", String.valueOf(endLatitude));
                    map.put("mile", "");
                    list.add(map);
                }
            }
        }
        return list;
    }

    /**
     * 确定接送站需要支付
     */
    private void showShuttlePayPopup(final String name, final String phone) {
        // A new view is inflated on every call, but only the first one backs the popup. Later ones
        // serve only as the anchor for showAtLocation.
        View v = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        // The popup is built once; its listener is refreshed on every call.
        if (shuttlePayPopup == null) {
            shuttlePayPopup = new DeletePopup(v, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            shuttlePayPopup.setEnsureButtonText("继续支付");
            shuttlePayPopup.setContent(getResources().getString(
                    R.string.ensure_lock_time));
        }
        // The ensure button locks seats with the name and phone of this submission.
        shuttlePayPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
            @Override
            public void onClickEnsure(View view) {
                lockSeat(name, phone);
            }
        });
        // A call while the popup is showing closes it instead of showing it again.
        if (shuttlePayPopup.isShowing()) {
            shuttlePayPopup.dismiss();
        } else {
            shuttlePayPopup.showAtLocation(v, 0, 0, 0);
        }
    }

    /**
     * 获取锁定座位所需要的乘客信息列表
     */
    private List<Map<String, Object>> getBuyTicketInfo() {
        // Builds one map per passenger, in list order. The ID type is sent as its numeric value
        // and the insurance choice as the BooleanType value turned into a string.
        List<Map<String, Object>> list = new ArrayList<>();
        for (ContactModel m : contacts) {
            Map<String, Object> map = new HashMap<>();
            map.put("idNumber", m.getIdNumber());
            map.put("realName", m.getRealName());
            map.put("phone", m.getPhone());
            map.put("ticketType", m.getPayType());
            map.put("idType", String.valueOf(m.getIdType().getValue()));
            map.put("isInsure", String.valueOf(BooleanType.getValue(m.isInsuranceChecked())));
            // For an ID card, the birthday is cut from the number: characters 7–10, 11–12 and
            // 13–14 become year, month and day, joined by dashes. A number shorter than 18
            // characters sends no birthday. Other ID types send the stored birthday.
            if (m.getIdType() == IdType.ID_CARD) {
                String id = m.getIdNumber();
                if (id.length() >= 18) {
                    map.put("birthday", id.substring(6, 10) + "-" +
                            id.substring(10, 12) + "-" +
                            id.substring(12, 14));
                }
            } else {
                map.put("birthday", m.getBirthday());
            }
            list.add(map);
        }
        return list;
    }

    /**
     * 加载票详情数据到控件上
     */
    private void showTicketInfo() {
        // 获取需要的班次
        if (detailResult.getTicketLines() != null && detailResult.getTicketLines().size() > 0) {
            // Replaces the shift passed in the intent with the server's first ticket line, so
            // later reads of shift see server values. When there are no lines, the intent's shift
            // is kept.
            shift = detailResult.getTicketLines().get(0);
        }
        // 加载接送站信息
        if (detailResult.getShuttles() != null && detailResult.getShuttles().size() > 0) {
            // initShuttle can still hide this block again if none of the shuttles qualifies.
            shuttleLayout.setVisibility(View.VISIBLE);
            initShuttle();
        } else {
            shuttleLayout.setVisibility(View.GONE);
            shuttleAgreement.setVisibility(View.GONE);
            needShuttle = false;
        }
        // 是否支持购买保险
        contactAdapter.setInsurance(shift.isInsure());
        // Shows the bus type name and the shift ID on two lines.
        shiftNumber.setText(shift.getBusTypeName() + "\n" + "班次 " + shift.getSchId());
        // When the shift offers no insurance, the insurance fee shows as "--".
        if (!shift.isInsure()) {
            extraPay.setText("服务费¥" + shift.getServicePriceString() + "/张\n" + "保险费¥--/张");
        } else {
            extraPay.setText("服务费¥" + shift.getServicePriceString() + "/张\n" + "保险费¥"
                    + shift.getInsurePriceString() + "/张");
        }
        // The mileage and full fare are rendered as HTML, with the fare in bold, large, red text.
        ticketPrice.setText(Html.fromHtml("里程" + shift.getMile() + "km<br>"
                + "票价<b><big><font color=\"#ec260c\"> ¥"
                + shift.getFullPriceString() + "</font></big></b></br>"));
        // Uses the weekday text derived from the departure date-time. When that is empty, it falls
        // back to the Date passed in the intent.
        String dateString = DateUtil.getWeekFromDate(shift.getDrvDateTime());
        if (TextUtil.isEmptyString(dateString)) {
            shiftDay.setText(date.getText() + " " + date.getWeek());
        } else {
            shiftDay.setText(dateString);
        }
        startCity.setText(shift.getStartCityName());
        if (TextUtil.isEmptyString(shift.getCarryStaName())) {
            startStation.setVisibility(View.GONE);
        } else {
            startStation.setVisibility(View.VISIBLE);
            startStation.setText(shift.getCarryStaName());
        }
        shiftType.setText(shift.getSchTypeName());
        endCity.setText(shift.getStopName());
        // The end station line is only updated for fixed results. Otherwise it keeps whatever the
        // layout shows.
        if (detailResult.isFixed()) {
            if (TextUtil.isEmptyString(shift.getStopStaName())) {
                endStation.setVisibility(View.GONE);
            } else {
                endStation.setVisibility(View.VISIBLE);
                endStation.setText(shift.getStopStaName());
            }
        }
        // The time display has four cases. Fixed shifts show the departure time. Other shifts with
        // neither window end show the same and hide the window row. With both ends, the window row
        // shows start and end. With only one end, the single line shows "<end>之前有效" if only the
        // end exists, or "<start>发车" if only the start exists.
        if (shift.getSchTypeId().equals(ShiftType.FIXED.getValue())) {
            shiftTime.setText(shift.getDrvTime() + "发车");
        } else if (TextUtil.isEmptyString(shift.getStartDateTime())
                && TextUtil.isEmptyString(shift.getEndDateTime())) {
            shiftTime.setText(shift.getDrvTime() + "发车");
            shiftTime.setVisibility(View.VISIBLE);
            timeSectionLayout.setVisibility(View.GONE);
        } else if (!TextUtil.isEmptyString(shift.getStartDateTime())
                && !TextUtil.isEmptyString(shift.getEndDateTime())) {
            shiftTime.setVisibility(View.GONE);
            timeSectionLayout.setVisibility(View.VISIBLE);
            timeSectionStart.setText(shift.getStartTime());
            timeSectionEnd.setText(shift.getEndTime());
        } else {
            shiftTime.setVisibility(View.VISIBLE);
            timeSectionLayout.setVisibility(View.GONE);
            if (TextUtil.isEmptyString(shift.getStartDateTime())) {
                shiftTime.setText(shift.getEndTime() + "之前有效");
            } else {
                shiftTime.setText(shift.getStartTime() + "发车");
            }
        }
        // The cap is only ever lowered to the remaining seat count, never raised, so a later call
        // keeps the smaller value.
        if (shift.getAmount() < contactLimit) {
            contactLimit = shift.getAmount();
        }
        childCarry = shift.getChildAmount();
        // When the shift has tips, they appear in a dialog as soon as the details load, and the
        // tips row becomes visible so they can be reopened.
        if (!TextUtil.isEmptyString(shift.getTips())) {// 如果票提示有值
            layoutClickTips.setVisibility(View.VISIBLE);
            showTips();
        }
    }

    /**
     * 接送站数据加载
     */
    private void initShuttle() {
        // A shuttle qualifies only if it is open, tied to a station and has at least one county or
        // area. It becomes the start leg when its station ID equals the departure station, or the
        // arrival leg when it equals the stop station. Qualifying entries that match neither still
        // count toward size.
        shuttles = detailResult.getShuttles();
        int size = 0;
        for (ShiftDetailResult.ShiftShuttle shuttle : shuttles) {
            // 是否开启且有可用区域
            if (shuttle.isOpen()
                    && !TextUtil.isEmptyString(shuttle.getCarryStaId())
                    && (shuttle.getCountys().size() > 0 || shuttle.getArea()
                    .size() > 0)) {
                size++;
                if (shuttle.getCarryStaId().equals(shift.getCarryStaId())) {
                    shuttleEditStartLayout.setVisibility(View.VISIBLE);
                    startShuttle = shuttle;
                    shuttleStartStation.setHintText(shift.getCarryStaName());
                    canShuttleStart = true;
                } else if (shuttle.getCarryStaId().equals(shift.getStopStaId())) {
                    shuttleEditEndLayout.setVisibility(View.VISIBLE);
                    endShuttle = shuttle;
                    shuttleEndStation.setHintText(shift.getStopStaName());
                    canShuttleEnd = true;
                }
            }
        }
        // With no qualifying shuttle, the whole service block is hidden and the service turned
        // off.
        if (size == 0) {
            shuttleLayout.setVisibility(View.GONE);
            needShuttle = false;
            shuttleEditLayout.setVisibility(View.GONE);
            shuttleAgreement.setVisibility(View.GONE);
        }
        if (needShuttle && (canShuttleStart || canShuttleEnd)) {
            shuttleAgreement.setVisibility(View.VISIBLE);
        }
        // Cleared first so that a second load does not double the badges.
        numberBadges.clear();
        int badgeSize = Dip.dip2px(this, 30);
        int badgeMargin = Dip.dip2px(this, 3);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(badgeSize, badgeSize);
        params.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        // Badge i shows i + 1, and the sixth shows "6+". tag_second holds the index and tag_first
        // whether the badge is highlighted. The first badge starts checked to match
        // shuttleNumber's default of 1.
        for (int i = 0; i < 6; i++) {
            BadgeView badge = new BadgeView(this);
            badge.setLayoutParams(params);
            badge.setGravity(Gravity.CENTER);
            if (i >= 5) {
                badge.setText("6+");
            } else {
                badge.setText(String.valueOf(i + 1));
            }
            if (i == 0) {
                badge.setBackgroundResource(R.mipmap.number_checked);
                badge.setTag(R.id.tag_first, true);
            } else {
                badge.setBackgroundResource(R.mipmap.number_normal);
                badge.setTag(R.id.tag_first, false);
            }
            badge.setTag(R.id.tag_second, i);
            badge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped index plus one is the new count; for example, the "6+" badge at
                    // index 5 gives 6. Tapping the current count does nothing. Otherwise
                    // setShuttleNumber redraws every badge, replacing the toggle made here.
                    int number = (int) v.getTag(R.id.tag_second) + 1;
                    if (shuttleNumber != number) {
                        boolean checked = (boolean) v.getTag(R.id.tag_first);
                        if (checked) {
                            v.setTag(R.id.tag_first, false);
                            v.setBackgroundResource(R.mipmap.number_normal);
                        } else {
                            v.setTag(R.id.tag_first, true);
                            v.setBackgroundResource(R.mipmap.number_checked);
                        }
                        setShuttleNumber(number);
                    }
                }
            });
            numberBadges.add(badge);
        }
        refreshNumberBadges();
    }

    /**
     * 获取接送站价格
     */
    private void loadShuttlePrice() {
        // Without an open ID, the user is sent to Login instead of fetching a price.
        String openId = MyApplication.getInstance().getUserInfo().getOpenId();
        if (TextUtil.isEmptyString(openId)) {
            IntentUtil.startActivityForResult(this, Login.class, 1, 1);
        } else {
            // Fetches only when some leg is supported and at least one address is set.
            // getShuttlePriceParams then keeps only the legs that have both.
            if ((canShuttleStart || canShuttleEnd)
                    && (!TextUtil.isEmptyString(startAddress) || !TextUtil
                    .isEmptyString(endAddress))) {
                Map<String, Object> map = new HashMap<>();
                map.put("openId", openId);
                map.put("shuttlePrices", getShuttlePriceParams());
                new HttpRequest().shuttlePrice(map, new RequestCallBack<ShuttlePriceResult>() {
                    @Override
                    public void onResult(ShuttlePriceResult result, int status, String message) {
                        // Status 1 arrives as action 3, which updates both option prices and the
                        // total.
                        if (status == 1) {
                            sendMessage(3, result);
                        } else {
                            sendMessage(-1, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取接送站价格所需要的参数列表
     */
    private List<Map<String, String>> getShuttlePriceParams() {
        // Adds one entry per supported leg that has an address. The "on" keys take the user's
        // address for the start leg and the arrival station's coordinates for the arrival leg; the
        // "off" keys take the other point. The "Dimension" keys carry latitude. Here the start leg
        // is type "1" and the arrival leg "2", the opposite of getShuttleProducts.
        List<Map<String, String>> list = new ArrayList<>();
        if (canShuttleStart) {
            if (!TextUtil.isEmptyString(startAddress)) {
                Map<String, String> map = new HashMap<>();
                map.put("cityCode", startShuttle.getServiceCityCode());
                map.put("numbers", String.valueOf(shuttleNumber));
                map.put("isCarpool", BooleanType.getValue(isCarpool));
                map.put("type", "1");
                map.put("onLongitude", String.valueOf(startLongitude));
                map.put("onDimension", String.valueOf(startLatitude));
                map.put("offLongitude", detailResult.getStartLongitudeString());
                map.put("offDimension", detailResult.getStartLatitudeString());
                list.add(map);
            }
        }
        if (canShuttleEnd) {
            if (!TextUtil.isEmptyString(endAddress)) {
                Map<String, String> map = new HashMap<>();
                map.put("cityCode", endShuttle.getServiceCityCode());
                map.put("numbers", String.valueOf(shuttleNumber));
                map.put("isCarpool", BooleanType.getValue(isCarpool));
                map.put("type", "2");
                map.put("onLongitude", detailResult.getEndLongitudeString());
                map.put("onDimension", detailResult.getEndLatitudeString());
                map.put("offLongitude", String.valueOf(endLongitude));
                map.put("offDimension", String.valueOf(endLatitude));
                list.add(map);
            }
        }
        return list;
    }

    /**
     * 刷新接送站数量
     */
    private void refreshNumberBadges() {
        // Removes and re-adds every badge in list order, so the container always mirrors
        // numberBadges.
        inputShuttleNumber.removeAllViews();
        for (BadgeView badge : numberBadges) {
            inputShuttleNumber.addView(badge);
        }
    }

    /**
     * 显示票提示消息框
     */
    private void showTips() {
        // The dialog is built once with the tips of the shift current at that moment, then reused.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this, shift.getTips());
        }
        noticeDialog.showDialog();
    }

    /**
     * 接送站开关
     */
    private void switchShuttle() {
        // Turning the service off shows the total without shuttleAmount. Turning it on adds
        // shuttleAmount and passes the passenger count, with children counted extra, to
        // setShuttleNumber. That call fetches a new price if an address is already set. The phone
        // hint changes with the state.
        if (needShuttle) {// 直接关闭接送站信息
            // 不需要接送站信息
            shuttleNeed.setText("不需要");
            needShuttle = false;
            shuttleState.setImageResource(R.mipmap.shuttle_close);
            shuttleNotice.setVisibility(View.GONE);
            shuttleEditLayout.setVisibility(View.GONE);
            totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                    + TextUtil.getDoublePrice(totalAmount) + "</b>"));
            shuttleAgreement.setVisibility(View.GONE);
            inputPhone.setHintText(R.string.shift_detail_input_phone);
        } else {
            // 需要接送站，开启接送站信息
            shuttleNeed.setText("需要");
            needShuttle = true;
            shuttleState.setImageResource(R.mipmap.shuttle_open);
            shuttleNotice.setVisibility(View.VISIBLE);
            shuttleEditLayout.setVisibility(View.VISIBLE);
            shuttleCarpoolNotice.setText(detailResult.getScPageNoinfo());
            totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                    + TextUtil.getDoublePrice(totalAmount + shuttleAmount) + "</b>"));
            shuttleAgreement.setVisibility(View.VISIBLE);
            inputPhone.setHintText(R.string.shift_detail_input_phone_shuttle);
            setShuttleNumber(getShuttlePassengerCount());
        }
    }

    /**
     * 跳转车站地图
     */
    private void showStartStationMap() {
        // A zero latitude or longitude is treated as missing coordinates, and only a toast is
        // shown.
        if (detailResult.getStartLatitude() == 0 || detailResult.getStartLongitude() == 0) {
            Toast.showShortToast(this, "该车站的坐标位置信息未录入，无法在地图上标示！");
        } else {
            MapDot mapDot = new MapDot();
            mapDot.setType(1);
            mapDot.setLatitude(detailResult.getStartLatitude());
            mapDot.setLongitude(detailResult.getStartLongitude());
            mapDot.setName(shift.getCarryStaName());
            // The start station's coordinates go through TransLocation.bdDecrypt before MapStation
            // opens.
            MapDot dot = TransLocation.bdDecrypt(mapDot);
            Intent intent = new Intent(this, MapStation.class);
            intent.putExtra("dot", dot);
            startActivity(intent);
        }
    }

    /**
     * 跳转下车站点地图
     */
    private void showEndStationMap() {
        if (detailResult.getEndLatitude() == 0 || detailResult.getEndLongitude() == 0) {
            Toast.showShortToast(this, "该车站的坐标位置信息未录入，无法再地图上标示！");
        } else {
            MapDot dot = new MapDot();
            dot.setType(1);
            dot.setLatitude(detailResult.getEndLatitude());
            dot.setLongitude(detailResult.getEndLongitude());
            dot.setName(shift.getStopName());
            Intent intent = new Intent(this, MapStation.class);
            intent.putExtra("dot", dot);
            startActivity(intent);
        }
    }

    /**
     * 添加乘客条目
     */
    private void addPassenger() {
        // Uses the same login rule as addContact but skips the cap check. Type 1 asks the picker
        // for passengers.
        UserInfo info = MyApplication.getInstance().getUserInfo();
        if (info.isLogin() && !TextUtil.isEmptyString(info.getOpenId())) {
            toChoiceContact(1);
        } else {
            IntentUtil.startActivityForResult(this, Login.class, 1, 2);
        }
    }

    /**
     * 显示价格详情弹窗
     */
    private void showPriceDetail() {
        // getPriceDetails returns null when there are no passengers, so the button then does
        // nothing.
        List<PriceDetail> list = getPriceDetails();
        if (list != null && list.size() > 0) {
            // The popup's height is the price bar's y position in the window minus 20dp, so it
            // covers the space above the bar. The height is measured only when the popup is built.
            if (priceDetailPopup == null) {
                View v = getLayoutInflater().inflate(R.layout.popup_price_detail, null);
                int[] location = new int[2];
                priceLayout.getLocationInWindow(location);
                priceDetailPopup = new PriceDetailPopup(this, v,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        location[1] - Dip.dip2px(this, 20));
                // Clearing the field on dismiss makes the next open build and measure a new popup.
                // The arrow icon is reset to point down.
                priceDetailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 释放掉弹窗
                        if (viewDetail != null) {
                            viewDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    R.mipmap.dwon, 0);
                            if (priceDetailPopup != null) {
                                priceDetailPopup = null;
                            }
                        }
                    }
                });
            }
            // A showing popup is closed and dropped. Otherwise the popup is shown anchored to the
            // price bar and the arrow turns up.
            priceDetailPopup.setList(list);
            if (priceDetailPopup.isShowing()) {
                priceDetailPopup.dismiss();
                priceDetailPopup = null;
                viewDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.dwon, 0);
            } else {
                priceDetailPopup.showAtLocation(priceLayout, 0, 0, 0);
                viewDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up, 0);
            }
        }
    }

    /**
     * 获取价格详情列表
     */
    private List<PriceDetail> getPriceDetails() {
        // Rows follow a fixed order: passenger count with children counted extra; insurance, when
        // the shift offers it and someone opted in; the service fee per passenger; adult tickets;
        // child tickets; and a shuttle row once the service is on and a price has arrived.
        List<PriceDetail> list = null;
        if (contacts != null && contacts.size() > 0) {
            list = new ArrayList<>();
            PriceDetail d = new PriceDetail();
            d.setName("汽车乘客");
            d.setPrice(getShuttlePassengerCount() + "人");
            list.add(d);
            if (shift.isInsure()) {// 是否支持购买保险
                int count = getInsuranceCount();
                if (count > 0) {
                    d = new PriceDetail();
                    d.setName("保险费");
                    d.setPrice(" ¥" + shift.getInsurePrice());
                    d.setNumber(" x " + count + "人");
                    list.add(d);
                }
            }
            if (contacts.size() > 0) {// 计算服务费
                d = new PriceDetail();
                d.setName("服务费");
                d.setPrice(" ¥" + shift.getServicePrice());
                d.setNumber(" x " + contacts.size() + "人");
                list.add(d);
            }
            // Every passenger not counted by getChildCount is an adult. For example, 4 passengers
            // with 1 half-fare ID type give 3 adult tickets and 1 child ticket.
            int count = contacts.size() - getChildCount();
            if (count > 0) {
                d = new PriceDetail();
                d.setName("成人票");
                d.setPrice(" ¥" + shift.getFullPrice());
                d.setNumber(" x " + count + "人");
                list.add(d);
            }
            count = getChildCount();
            if (count > 0) {
                d = new PriceDetail();
                d.setName("儿童票");
                d.setPrice(" ¥" + shift.getHalfPrice());
                d.setNumber(" x " + count + "人");
                list.add(d);
            }
            if (needShuttle && shuttlePriceResult != null) {
                d = new PriceDetail();
                // The row name depends on which legs the shift supports, not on which addresses
                // were filled in.
                if (canShuttleStart && canShuttleEnd) {
                    d.setName("接送站服务");
                } else if (canShuttleStart) {
                    d.setName("送站服务");
                } else if (canShuttleEnd) {
                    d.setName("接站服务");
                }

                // The row shows the price for the current carpool choice, with shuttleNumber in
                // brackets.
                if (isCarpool) {
                    d.setPrice(" ¥" + shuttlePriceResult.getCarpoolPayPrice());
                } else {
                    d.setPrice(" ¥" + shuttlePriceResult.getNotCarpoolPayPrice());
                }
                d.setNumber(" (" + shuttleNumber + "人)");
                list.add(d);
            }
        }
        return list;
    }

    /**
     * 计算保险人数
     */
    private int getInsuranceCount() {
        int count = 0;
        for (ContactModel m : contacts) {
            // Counts passengers whose insurance box is ticked. The result drives the insurance
            // row, resetPrice and the insurance agreement check in submitOrder.
            count = m.isInsuranceChecked() ? count + 1 : count;
        }
        return count;
    }

    /**
     * 儿童票人数计算
     */
    private int getChildCount() {
        int count = 0;
        for (ContactModel m : contacts) {
            // A passenger holds a child ticket when IdType.isHalf accepts their ID type string.
            count = IdType.isHalf(m.getIdTypeString()) ? count + 1 : count;
        }
        return count;
    }

    /**
     * 校验信息并购票
     */
    private void submitOrder() {
        // Checks run in order and stop at the first failure with a toast: at least one passenger,
        // name present, phone present, name 2–20 characters, phone accepted by
        // TextUtil.isMobileNum, the purchase terms box, and the insurance box when anyone is
        // insured. With the shuttle on, the needed address and the shuttle terms box are also
        // required.
        if (contacts != null && contacts.size() != 0) {
            String name = inputName.getText().toString();
            String phone = inputPhone.getText().toString();
            if (TextUtil.isEmptyString(name)) {
                Toast.showShortToast(this, "请填写联系人/取票人姓名");
            } else if (TextUtil.isEmptyString(phone)) {
                Toast.showShortToast(this, "请填写联系人/取票人手机号");
            } else {
                if (name.length() < 2 || name.length() > 20) {
                    Toast.showShortToast(this, "请输入正确的联系人/取票人姓名");
                } else {
                    if (!TextUtil.isMobileNum(phone)) {
                        Toast.showShortToast(this, "请输入正确的手机号");
                    } else if (!(boolean) agreementCheck.getTag()) {
                        Toast.showShortToast(this, "请勾选并同意《购票、取票、退票须知》");
                    } else if (getInsuranceCount() > 0 && !(boolean) insuranceCheck.getTag()) {
                        Toast.showShortToast(this, "请勾选并同意《保险协议》");
                    } else {
                        if (needShuttle) {// 需要接送站的时候
                            // With only one leg supported, that leg's address is required. With
                            // both supported, either address is enough.
                            if (!canShuttleStart || !canShuttleEnd) {
                                if (canShuttleStart) { // 只有出发站支持接送
                                    if (TextUtil.isEmptyString(startAddress)) {
                                        Toast.showShortToast(this,
                                                "请设置出发地，或关闭送站服务");
                                        return;
                                    }
                                } else if (canShuttleEnd) {
                                    if (TextUtil.isEmptyString(endAddress)) {
                                        Toast
                                                .showShortToast(this,
                                                        "请设置出发地，或关闭接站服务");
                                        return;
                                    }
                                }
                            } else {
                                if (TextUtil.isEmptyString(startAddress) && TextUtil
                                        .isEmptyString(endAddress)) {
                                    Toast
                                            .showShortToast(this,
                                                    "请设置出发地/到达地，或关闭接送站服务");
                                    return;
                                }
                            }
                            if (!(boolean) shuttleAgreement.getTag()) {
                                Toast.showShortToast(this, "请勾选并同意《"
                                        + getString(R.string.shuttle_agreement)
                                        + "》");
                                return;
                            }
                        }
                        // Seconds are appended so the time fits dateDifferent's pattern. When
                        // departure is close, the user confirms in a popup before seats are
                        // locked; otherwise seats are locked at once.
                        if (dateDifferent(shift.getDrvDateTime() + ":00")) {
                            showShuttlePayPopup(name, phone);
                        } else {
                            lockSeat(name, phone);
                        }
                    }
                }
            }
        } else {
            Toast.showShortToast(this, "请至少添加一个乘客信息");
        }
    }

    /**
     * 计算乘车人数，携带儿童的乘客多算一人
     */
    private int getShuttlePassengerCount() {
        // Each passenger counts once, plus one if their child box is ticked. For example, 3
        // passengers with one child box ticked give 4. An empty list gives 1, so the shuttle count
        // never drops to 0.
        int size;
        if (contacts != null && contacts.size() > 0) {
            size = 0;
            for (ContactModel m : contacts) {
                size++;
                size = m.isChildChecked() ? size + 1 : size;
            }
        } else {
            size = 1;
        }
        return size;
    }

    /**
     * 设置默认联系人
     */
    private void setDefaultContact() {
        // Runs only while the user has not picked a ticket contact. It fills the inputs from the
        // first passenger whose ID type is not half-fare. Half-fare passengers before that one
        // clear the fields, so a list with only half-fare passengers leaves them empty, as does an
        // empty list.
        if (!nameEdited && !phoneEdited) {
            if (contacts != null && contacts.size() > 0) {
                for (ContactModel m : contacts) {
                    if (!IdType.isHalf(m.getIdTypeString())) {
                        inputName.setText(m.getRealName());
                        inputPhone.setText(m.getPhone());
                        break;
                    } else {
                        inputName.setText("");
                        inputPhone.setText("");
                    }
                }
            } else {
                // 如果有手动输入联系人，则不用清空输入框
                if (!nameEdited) {
                    inputName.setText("");
                }
                // 如果有手动输入手机号，则不用清空输入框
                if (!phoneEdited) {
                    inputPhone.setText("");
                }
            }
        }
    }

    /**
     * 接送站失效提示
     */
    private void showShuttleExpiredPopup() {
        // The popup is built once. Its ensure button starts grey and unclickable until the
        // countdown ends.
        View v = getLayoutInflater().inflate(R.layout.popup_shuttle_expired, null);
        if (expiredPopup == null) {
            expiredPopup = new ShuttleExpiredPopup(v,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Confirming turns the shuttle off the same way switchShuttle does, then submits again, so
        // the next lock request carries no shuttle legs.
        expiredPopup.setOnEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expiredPopup.dismiss();
                needShuttle = false;
                // 不需要接送站信息
                shuttleNeed.setText("不需要");
                shuttleState.setImageResource(R.mipmap.shuttle_close);
                shuttleNotice.setVisibility(View.GONE);
                shuttleEditLayout.setVisibility(View.GONE);
                totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                        + TextUtil.getDoublePrice(totalAmount) + "</b>"));
                shuttleAgreement.setVisibility(View.GONE);
                inputPhone.setHintText(R.string.shift_detail_input_phone);
                submitOrder();
            }
        });
        expiredPopup.setEnsureButtonTextColor(getResources().getColor(R.color.text_gray));
        expiredPopup.setEnsureButtonClickable(false);
        if (expiredPopup.isShowing()) {
            expiredPopup.dismiss();
        } else {
            expiredPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
            // Starts the countdown immediately; countDownRunnable then schedules itself every
            // second.
            handler.postAtFrontOfQueue(countDownRunnable);
        }
    }

    /**
     * 存在未支付订单提示
     */
    private void showUnpaidPopup() {
        View v = getLayoutInflater().inflate(R.layout.popup_delete, null);
        // Unlike the other popups, this one is built anew on every call.
        unpaidPopup = new DeletePopup(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        unpaidPopup.setContent("您还有一个未支付订单。请先到订单详情作废后，再重新购票！");
        unpaidPopup.setEnsureButtonText("前往订单列表");
        unpaidPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
            @Override
            public void onClickEnsure(View view) {
                unpaidPopup.dismiss();
                // Returns result code 14 to the caller, hides the keyboard and closes the screen.
                setResult(14, new Intent(ShiftDetail.this, ShiftList.class));
                SoftInput.hideSoftInput(ShiftDetail.this, inputName);
                finish();
            }
        });
        if (unpaidPopup.isShowing()) {
            unpaidPopup.dismiss();
        } else {
            unpaidPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }


    }

    /**
     * 退出效验
     */
    private void showBackPopup() {
        // Shown for the back key and for clicks on the view with ID back. Confirming calls back.
        View v = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        if (backPopup == null) {
            backPopup = new DeletePopup(v, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            backPopup.setContent("订单未填写完成，放弃填写？");
            backPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    back();
                }
            });
        }
        if (backPopup.isShowing()) {
            backPopup.dismiss();
        } else {
            backPopup.showAtLocation(v, 0, 0, 0);
        }
    }

    public void back() {
        // When the price popup is open, back only closes it. Otherwise the keyboard is hidden and
        // the screen finishes.
        if (priceDetailPopup != null && priceDetailPopup.isShowing()) {
            priceDetailPopup.dismiss();
        } else {
            SoftInput.hideSoftInput(this, inputName);
            finish();
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the bound views are used right
        // after.
        setContentView(R.layout.shift_detail);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        title.init(R.string.write_order, this);
        handler = new Handler();
        initStatusBar(R.color.title);
        // 初始化全部已选得控件
        agreementCheck.setTag(true);
        // Each tick box starts ticked with a Boolean tag of true. Clicking its image flips the tag
        // and the picture, and submitOrder reads the tag.
        insuranceCheck.setTag(true);
        shuttleAgreement.setTag(true);
        agreementCheck.setImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean) agreementCheck.getTag()) {
                    agreementCheck.setTag(false);
                    agreementCheck.setImage(R.mipmap.agree_normal);
                } else {
                    agreementCheck.setImage(R.mipmap.agree_check);
                    agreementCheck.setTag(true);
                }
            }
        });
        // 跳转至须知页面
        agreementCheck.setTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link text opens a web page whose URL comes from detailResult, so it relies
                // on the details having loaded.
                IntentUtil.startWeb(ShiftDetail.this, "购票、取票、退票须知",
                        detailResult.getBuyTicketUrl());
            }
        });
        insuranceCheck.setImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean) insuranceCheck.getTag()) {
                    insuranceCheck.setTag(false);
                    insuranceCheck.setImage(R.mipmap.agree_normal);
                } else {
                    insuranceCheck.setImage(R.mipmap.agree_check);
                    insuranceCheck.setTag(true);
                }
            }
        });
        // 跳转至保险购买协议
        insuranceCheck.setTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil
                        .startWeb(ShiftDetail.this, "保险协议", detailResult.getInsuranceUrl());
            }
        });
        shuttleAgreement.setTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startWeb(ShiftDetail.this, getString(R.string.shuttle_agreement), detailResult.getShuttleUrl());
            }
        });
        shuttleAgreement.setImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean) shuttleAgreement.getTag()) {
                    shuttleAgreement.setTag(false);
                    shuttleAgreement.setImage(R.mipmap.agree_normal);
                } else {
                    shuttleAgreement.setImage(R.mipmap.agree_check);
                    shuttleAgreement.setTag(true);
                }
            }
        });
        // These clicks all arrive in onClick, which dispatches on the view ID.
        findViewById(R.id.click_shift_detail_pay).setOnClickListener(this);
        findViewById(R.id.shift_detail_start_city).setOnClickListener(this);
        findViewById(R.id.click_shift_notice).setOnClickListener(this);
        findViewById(R.id.layout_click_end_city).setOnClickListener(this);
        choiceContact.setOnClickListener(this);
        choicePassenger.setOnClickListener(this);
        viewDetail.setOnClickListener(this);
        shuttleState.setOnClickListener(this);
        inputShuttleStartAddress.setOnClickListener(this);
        inputShuttleEndAddress.setOnClickListener(this);
        findViewById(R.id.layout_shuttle_edit_carpool_price).setOnClickListener(this);
        findViewById(R.id.layout_shuttle_edit_uncarpool_price).setOnClickListener(this);
        // The intent must carry a bundle under "bundle" holding a Shift under "shift" and a Date
        // under "date". The shift is used right away to request the details.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        shift = (Shift) bundle.getSerializable("shift");
        date = (Date) bundle.getSerializable("date");
        contactAdapter = new ContactCheckedAdapter(this, contacts);
        contactList.setAdapter(contactAdapter);
        addContactLine.setVisibility(View.GONE);
        contactList.setDividerHeight(0);
        choiceContact.setNoticeVisiable(View.VISIBLE);
        // 这里根据intent传过来得车次信息请求购票页面信息
        loadTicketInfo(shift);
        // 加载活动
        MainIcon main = MyApplication.getInstance().getMainIcon();
        // The activity title is shown only when the app has a main icon with both a code and a
        // title.
        if (main != null && !TextUtil.isEmptyString(main.getCode())
                && !TextUtil.isEmptyString(main.getActiveTitle())) {
            shuttleActive.setVisibility(View.VISIBLE);
            shuttleActive.setText(main.getActiveTitle());
        } else {
            shuttleActive.setVisibility(View.GONE);
        }
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view's height minus this layout's height grows when the keyboard takes
                // space, and more than 200dp counts as the keyboard being shown. When the
                // difference drops back while the price popup is open, the popup is closed and the
                // arrow reset.
                int heightDiff = rootLayout.getRootView().getHeight() -
                        rootLayout.getHeight();
                if (heightDiff > Dip.dip2px(ShiftDetail.this, 200)) {
                    // 高度差超过200dp，认为软键盘已弹出
                    keyboardShown = true;
                } else {
                    if (priceDetailPopup != null && priceDetailPopup.isShowing() && keyboardShown) {
                        keyboardShown = false;// 键盘收起
                        priceDetailPopup.dismiss();
                        priceDetailPopup = null;
                        viewDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.dwon,
                                0);
                    }
                }
            }
        });

    }

    /**
     * 发车时间距当前不足一天且相差小时数不超过2时返回true
     */
    public boolean dateDifferent(String serverTime) {
        // Formatting the current time and parsing it back drops the milliseconds. Returns true
        // when the departure is less than a whole day away and the leftover hours are at most 2.
        // For example, 1h30m ahead gives days 0 and hours 1, so true; 3h ahead gives false; 26h
        // ahead gives days 1, so false. A departure up to a day in the past also gives days 0 and
        // hours of 0 or less, so true. A parse failure logs the error and returns false.
        boolean flag = false;
        long hours;
        long days;
        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 获取当前系统时间
        String nowTime = df.format(new java.util.Date(System.currentTimeMillis()));
        try {
            java.util.Date now = df.parse(nowTime);
            java.util.Date departure = df.parse(serverTime);
            long diff = departure.getTime() - now.getTime();
            hours = (diff / (1000 * 60 * 60)) % 24;// 减去天等整的小时数,剩下的不够一天的小时数
            days = diff / (1000 * 60 * 60 * 24);
            flag = days == 0 && hours <= 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    protected void handMessage(int action, Object object) {
        // Every action first closes the last loading dialog.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (action == -2) {
            Toast.showShortToast(this, object.toString());
            SoftInput.hideSoftInput(ShiftDetail.this, inputName);
            finish();
        } else if (action == 0) {// 票信息
            loadingDialog.dismissLoading();
            detailResult = (ShiftDetailResult) object;
            // Fills the screen from the details; shift is replaced here with the server's ticket
            // line.
            showTicketInfo();
        } else if (action == 1) {// 到支付页面,LockResult此时有值
            // Payment receives the pay order ID and the shuttle order number in a bundle tagged
            // with this screen's name, under request code 1.
            LockResult result = (LockResult) object;
            Intent pay = new Intent(this, Pay.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "ShiftDetail");
            bundle.putString("orderId", result.getPayOrderId());
            bundle.putString("shuttlesIds", result.getProduct().getOrderNum());
            pay.putExtra("bundle", bundle);
            startActivityForResult(pay, 1);
        } else if (action == 2) { // 有未支付订单，弹出提示
            showUnpaidPopup();
        } else if (action == 3) {// 接送站价格
            // Shows both prices, then uses the one matching the current carpool choice for
            // shuttleAmount and the total.
            shuttlePriceResult = (ShuttlePriceResult) object;
            shuttlePriceUnCarpool.setText("不拼车\n" + shuttlePriceResult.getNotCarpoolPayPrice());
            shuttlePriceCarpool.setText("拼车\n" + shuttlePriceResult.getCarpoolPayPrice());
            // 设置接送站价格

            if (isCarpool) {
                shuttleAmount = shuttlePriceResult.getCarpoolPayPriceFloat();
            } else {
                shuttleAmount = shuttlePriceResult.getNotCarpoolPayPriceFloat();
            }
            totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                    + TextUtil.getDoublePrice(totalAmount + shuttleAmount) + "</b>"));
        } else if (action == 4) { // 接送站失效，将关闭
            showShuttleExpiredPopup();
        } else if (action == -1) {
            Toast.showShortToast(this, object.toString());
        }
    }

    /**
     * 刷新价格
     */
    public void notifyDataChanged() {
        // Called after the passenger list changes. It shows the divider when there are passengers,
        // resizes the list, recomputes prices and refreshes the default contact.
        if (contacts.size() > 0) {
            addContactLine.setVisibility(View.VISIBLE);
        } else {
            addContactLine.setVisibility(View.GONE);
        }
        resizeContactList();
        // 重置价格
        resetPrice();
        // 设置默认联系人信息
        setDefaultContact();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 10 is passed on to the caller and this screen closes.
        if (resultCode == 10) {
            setResult(10, new Intent(this, ShiftList.class));
            SoftInput.hideSoftInput(this, inputName);
            finish();
        } else if (resultCode == 11) {// 登录返回
            // After login, request code 1 resumes the contact picker and request code 2 the
            // passenger picker. If the user is still not logged in, nothing happens.
            UserInfo info = MyApplication.getInstance().getUserInfo();
            // 检查登录状态
            if (info.isLogin() && !TextUtil.isEmptyString(info.getOpenId())) {
                if (requestCode == 1) {
                    // 添加用户联系人
                    toChoiceContact(0);
                } else if (requestCode == 2) {
                    // 添加用户乘客
                    toChoiceContact(1);
                }
            }
        } else if (resultCode == 12) {
            // 选择了取票人信息
            ContactModel m = (ContactModel) data
                    .getSerializableExtra("getTicketContact");
            // Only non-empty values overwrite the inputs. Setting either one marks the fields as
            // user-chosen, so setDefaultContact stops changing them.
            if (m != null) {
                if (!TextUtil.isEmptyString(m.getRealName())) {
                    inputName.setText(m.getRealName());
                    nameEdited = true;
                }
                if (!TextUtil.isEmptyString(m.getPhone())) {
                    inputPhone.setText(m.getPhone());
                    phoneEdited = true;
                }
            }
        } else if (resultCode == 4) {
            // 到达地地址
            String address = data.getStringExtra("address");

            // The place, county, coordinates and mileage are stored even when the address comes
            // back empty.
            endPlace = data.getStringExtra("place");
            endCounty = (ShiftDetailResult.County) data.getSerializableExtra("country");
            endLatitude = data.getDoubleExtra("lat", 0);
            endLongitude = data.getDoubleExtra("lon", 0);
            endMile = data.getStringExtra("mile");
            if (!TextUtil.isEmptyString(address)) {
                // A new price is fetched only when the address differs from the last one, so
                // choosing the same place again sends no request.
                if (!address.equals(endAddress)) {
                    endAddress = address;
                    loadShuttlePrice();
                }
                inputShuttleEndAddress.setHintText(endAddress);
                // The notice under the prices shows the carpool or non-carpool text matching the
                // current choice.
                if (isCarpool) {
                    shuttleCarpoolNotice.setText(detailResult.getScPagePinche());
                } else {
                    shuttleCarpoolNotice.setText(detailResult.getScPageZhuanche());
                }
            }
        } else if (resultCode == 5) {
            // 出发地地址
            String address = data.getStringExtra("address");
            startPlace = data.getStringExtra("place");
            startCounty = (ShiftDetailResult.County) data.getSerializableExtra("country");
            startLatitude = data.getDoubleExtra("lat", 0);
            startLongitude = data.getDoubleExtra("lon", 0);
            startMile = data.getStringExtra("mile");
            if (!TextUtil.isEmptyString(address)) {
                if (!address.equals(startAddress)) {
                    startAddress = address;
                    loadShuttlePrice();
                }
                inputShuttleStartAddress.setHintText(startAddress);
                if (isCarpool) {
                    shuttleCarpoolNotice.setText(detailResult.getScPagePinche());
                } else {
                    shuttleCarpoolNotice.setText(detailResult.getScPageZhuanche());
                }
            }
        }
        // Result 0 carries the passenger list under "data". An empty or missing list leaves the
        // current passengers unchanged.
        if (data != null) {
            if (resultCode == 0) {
                // 返回添加联系人成功
                List<ContactModel> list = (List<ContactModel>) data
                        .getSerializableExtra("data");
                if (list != null && list.size() > 0) {
                    // Cleared and refilled in place because the adapter holds this same list.
                    contacts.clear();
                    contacts.addAll(list);
                    // With the shuttle on, its count follows the new passengers, and a price is
                    // requested when an address is set.
                    if (needShuttle) {
                        setShuttleNumber(getShuttlePassengerCount());
                        if (!TextUtil.isEmptyString(startAddress)
                                || !TextUtil.isEmptyString(endAddress)) {
                            loadShuttlePrice();
                        }
                    }
                    // notifyDataChanged recomputes prices from shift, so the details should have
                    // loaded by then.
                    if (contactAdapter != null) {
                        notifyDataChanged();
                        contactAdapter.notifyDataSetChanged();
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.click_shift_detail_pay) {
            submitOrder();
        } else if (id == R.id.shift_detail_add_contact) {
            addContact(0, 1);
        } else if (id == R.id.click_add_shift_passenger) {
            addPassenger();
        } else if (id == R.id.click_shift_detail_view) {
            showPriceDetail();
        } else if (id == R.id.shift_detail_start_city) {
            showStartStationMap();
        } else if (id == R.id.layout_click_end_city) {
            showEndStationMap();
        } else if (id == R.id.shift_detail_shuttle_state) {
            switchShuttle();
        } else if (id == R.id.click_shift_notice) {
            showTips();
        } else if (id == R.id.input_shuttle_edit_end) {
            // Opens the picker for the arrival leg, centred on the arrival station's coordinates
            // and the stop name.
            toChoiceAddress(4, endShuttle, detailResult.getEndLatitude(),
                    detailResult.getEndLongitude(), shift.getStopName());
        } else if (id == R.id.input_shuttle_edit_start) {
            toChoiceAddress(5, startShuttle, detailResult.getStartLatitude(),
                    detailResult.getStartLongitude(), shift.getStartCityName());
        } else if (id == R.id.layout_shuttle_edit_carpool_price) {
            // Picking the option already chosen does nothing. Otherwise the tick, colours and
            // notice switch over. shuttleAmount takes the carpool price from the last response, or
            // 0 with "--" shown if none has arrived. No new price request is made.
            if (!isCarpool) {
                isCarpool = true;
                shuttlePriceUnCarpoolCheck.setVisibility(View.INVISIBLE);
                shuttlePriceCarpoolCheck.setVisibility(View.VISIBLE);
                shuttleCarpoolNotice.setText(detailResult.getScPagePinche());
                shuttlePriceUnCarpool.setTextColor(getResources().getColor(R.color.text_gray));
                shuttlePriceCarpool.setTextColor(getResources().getColor(R.color.title));
                if (shuttlePriceResult != null) {
                    shuttlePriceCarpool.setText("拼车\n" + shuttlePriceResult.getCarpoolPayPrice());
                    shuttleAmount = shuttlePriceResult.getCarpoolPayPriceFloat();
                } else {
                    shuttlePriceCarpool.setText("拼车\n--");
                    shuttleAmount = 0;
                }
                totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                        + TextUtil.getDoublePrice(totalAmount + shuttleAmount) + "</b>"));
            }
        } else if (id == R.id.layout_shuttle_edit_uncarpool_price) {
            // Mirrors the carpool branch for the non-carpool option.
            if (isCarpool) {
                isCarpool = false;
                shuttlePriceUnCarpoolCheck.setVisibility(View.VISIBLE);
                shuttlePriceCarpoolCheck.setVisibility(View.INVISIBLE);
                shuttleCarpoolNotice.setText(detailResult.getScPageZhuanche());
                shuttlePriceUnCarpool.setTextColor(getResources().getColor(R.color.title));
                shuttlePriceCarpool.setTextColor(getResources().getColor(R.color.text_gray));
                if (shuttlePriceResult != null) {
                    shuttlePriceUnCarpool.setText("不拼车\n" + shuttlePriceResult.getNotCarpoolPayPrice());
                    shuttleAmount = shuttlePriceResult.getNotCarpoolPayPriceFloat();
                } else {
                    shuttlePriceUnCarpool.setText("不拼车\n--");
                    shuttleAmount = 0;
                }
                totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                        + TextUtil.getDoublePrice(totalAmount + shuttleAmount) + "</b>"));
            }
        } else if (id == R.id.back) {
            // Clicks on the view with ID back ask for confirmation, just like the back key.
            showBackPopup();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always asks for confirmation and is consumed. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackPopup();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause is paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * 重置价格
     */
    public void resetPrice() {
        // Recomputes from zero: the service fee per passenger, half price per child, full price
        // per adult and insurance per insured passenger. For example, 2 passengers with 1 child,
        // service "5", full 50, half 25 and one insured at "3" give 10 + 25 + 50 + 3 = 88. The
        // service and insurance prices are strings parsed with Double.parseDouble, so they must be
        // numeric. The total is also stored on detailResult.
        totalAmount = 0;
        totalAmount += contacts.size() * Double.parseDouble(shift.getServicePrice());
        int count = getChildCount();
        totalAmount += count * shift.getHalfPrice();
        totalAmount += (contacts.size() - count) * shift.getFullPrice();
        totalAmount += getInsuranceCount() * Double.parseDouble(shift.getInsurePrice());
        detailResult.setTotalPrice(totalAmount);
        // The displayed total adds the last fetched shuttle amount on top while the shuttle is on.
        totalPrice.setText(Html.fromHtml("总价：<b> ¥"
                + TextUtil.getDoublePrice(totalAmount + (needShuttle ? shuttleAmount : 0)) + "</b>"));
    }

    /**
     * 设置接送站人数
     */
    public void setShuttleNumber(int number) {
        // Stored before the price request so the request carries the new count.
        shuttleNumber = number;
        if (needShuttle) {
            if (!TextUtil.isEmptyString(startAddress) || !TextUtil.isEmptyString(endAddress)) {
                loadShuttlePrice();
            }
        }
        // The badge to highlight is number - 1, capped at index 5; for example, 8 passengers
        // highlight "6+". Every other badge is reset, so only one badge stays checked.
        int clickIndex = number - 1;
        if (clickIndex >= 5) {
            clickIndex = 5;
        }
        for (int i = 0; i < numberBadges.size(); i++) {
            BadgeView badge = numberBadges.get(i);
            if (i == clickIndex) {
                badge.setTag(R.id.tag_first, true);
                badge.setBackgroundResource(R.mipmap.number_checked);
            } else {
                badge.setBackgroundResource(R.mipmap.number_normal);
                badge.setTag(R.id.tag_first, false);
            }
            numberBadges.remove(i);
            numberBadges.add(i, badge);
        }
        refreshNumberBadges();
    }

    /**
     * Set by the layout listener when the keyboard appears. The price popup is closed only on a
     * change from shown to hidden.
     */
    boolean keyboardShown = false;
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts down from 5, once a second. Each run above 0 schedules the next run,
            // decrements and shows the remaining seconds, so the button reads 4S down to 0S. The
            // run at 0 resets countDown to 5 for the next popup, enables the button, removes
            // pending runs and sends action 5.
            if (countDown > 0) {
                handler.postDelayed(countDownRunnable, 1000);
                countDown = countDown - 1;
                expiredPopup.setEnsureButtonText("放弃接送站\n继续购票(" + countDown + "S)");
            } else {
                countDown = 5;
                expiredPopup.setEnsureButtonClickable(true);
                expiredPopup.setEnsureButtonTextColor(getResources().getColor(R.color.title));
                expiredPopup.setEnsureButtonText("放弃接送站\n继续购票");
                handler.removeCallbacks(countDownRunnable);
                sendEmptyMessage(5);
            }
        }
    };
    /**
     * Seconds left before the expired-shuttle button becomes clickable. It is reset to 5 when the
     * countdown ends.
     */
    private int countDown = 5;
}
