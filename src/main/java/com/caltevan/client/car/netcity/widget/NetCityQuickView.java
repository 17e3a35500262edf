/*
 * A booking panel for intercity quick booking that shows the route, the departure time, the
 * passenger count, the total price and the coupon saving, and lets the user choose a shift and
 * submit. The host builds it with an activity and an OnClickEnsure listener, then calls initShift.
 * Tapping the choice area or the submit button opens NetCityChoiceDialog, built from getDateList.
 * A choice in the dialog updates quickInfo and the count, and the count change fires
 * listener.onRePrice. The host answers with refreshPriceData, whose updatePrice clears the coupon
 * and fires onCoupon, and the host then answers with refreshCouponData.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.choice.NetCityChoiceDialog;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.data.enums.CarRecordType;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.CheckLeft;
import com.caltevan.lib.widget.TextImage;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetCityQuickView extends LinearLayout {
    //---需要的乘车人数
    private int count = 1;

    //---参与人列表
    public List<PassengerResultG> mContacts = new ArrayList<>();

    //---优惠卷
    public List<CouponMatchResultG.CouponMatchInfo> mCouponList = new ArrayList<>();
    public CouponMatchResultG.CouponMatchInfo mDefaultCoupon;//---默认优惠卷
    /**
     * Only the two-argument constructor sets this and inflates the layout; the Context-only
     * constructor sets neither the views, activity nor listener.
     */
    private OnClickEnsure listener;

    private TextImage startStation, endStation, timeText, passengerText;

    private TextView priceText, couponPriceText, couponBeforeText, couponAfterText;

    private LinearLayout couponLayout;

    private CheckLeft protocolCheck, otherCheck;

    public AppCompatActivity activity;

    public NetCityQuickShiftResult quickShift;
    /**
     * Shift currently shown; refreshPriceData, updatePrice and onNeedClick do nothing while it is
     * null.
     */
    private NetCityQuickShiftResult.NetCityShiftInfo quickInfo;

    //---是否选择班次
    private boolean isQuick = false;

    /**
     * Totals for all riders: price is what is payable and delPrice is the struck-through original.
     * updatePrice compares new totals against them, and refreshCouponData overwrites price with
     * the discounted amount.
     */
    private double price, delPrice;

    /**
     * Most recently created dialog; showShiftPopup replaces it, and the price and passenger
     * setters forward to it while it exists.
     */
    private NetCityChoiceDialog choiceDialog;

    public NetCityQuickView(Context context) {
        super(context);
    }

    public NetCityQuickView(AppCompatActivity activity,
                            OnClickEnsure listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        initViews(activity);
    }

    private void initViews(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_car_net_city_ensure, this, true);
        startStation = view.findViewById(R.id.net_city_ensure_start);
        endStation = view.findViewById(R.id.net_city_ensure_end);
        priceText = view.findViewById(R.id.net_city_ensure_price);
        couponLayout = view.findViewById(R.id.net_city_ensure_coupon_layout);
        couponBeforeText = view.findViewById(R.id.net_city_ensure_coupon_before);
        couponPriceText = view.findViewById(R.id.net_city_ensure_coupon_price);
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through.
        couponPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        couponAfterText = view.findViewById(R.id.net_city_ensure_coupon_after);

        timeText = view.findViewById(R.id.net_city_ensure_time);
        passengerText = view.findViewById(R.id.net_city_ensure_passenger);
        passengerText.getImageView().setVisibility(GONE);
        protocolCheck = view.findViewById(R.id.net_city_ensure_check);

        TextView submit = view.findViewById(R.id.net_city_ensure_button);

        otherCheck = view.findViewById(R.id.net_city_ensure_other);


        view.findViewById(R.id.net_city_ensure_protocol).setOnClickListener(this::onProtocolClick);
        view.findViewById(R.id.net_city_ensure_need).setOnClickListener(this::onNeedClick);

        // throttleFirst drops further taps within 3 seconds of the first, so one burst of taps
        // opens a single dialog.
        RxView.clicks(view.findViewById(R.id.net_city_choice_layout))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(this::onChoiceClick);

        RxViewUtils.clicks(submit, this::onButtonClick);
    }

    private void onProtocolClick(View view) {
        listener.onProtocol();
    }

    private void onChoiceClick(Void v) {
        showShiftPopup(false);
    }

    public List<PassengerResultG> getContacts() {
        return mContacts;
    }

    public int getCount() {
        return count;
    }

    /**
     * 获得优惠卷
     */
    public CouponMatchResultG.CouponMatchInfo getCoupon() {

        return mDefaultCoupon;
    }

    /**
     * 获得班次日期列表
     */
    public Map<String, List<NetCityQuickShiftResult.NetCityShiftInfo>> getDateList() {
        // Builds an insertion-ordered map from departure date to that date's shifts, in product
        // order; if two products share a date, the later one replaces the earlier. Each shift has
        // its choice flag cleared and the product's date and week copied onto it, which
        // recordQuickTime later reads. Returns null before initShift has supplied a result.
        if (quickShift != null) {
            Map<String, List<NetCityQuickShiftResult.NetCityShiftInfo>> mapList = new LinkedHashMap<>();
            for (int i = 0; i < quickShift.getProducts().size(); i++) {
                NetCityQuickShiftResult.NetCityProduct product = quickShift.getProducts().get(i);
                for (int j = 0; j < product.getShifts().size(); j++) {
                    product.getShifts().get(j).setChoice(false);
                    product.getShifts().get(j).setDate(product.getDepartureDate());
                    product.getShifts().get(j).setWeek(product.getWeek());
                }
                mapList.put(product.getDepartureDate(), product.getShifts());
            }
            return mapList;
        } else {
            return null;
        }
    }

    public double getPrice() {
        return price;
    }

    public NetCityQuickShiftResult.NetCityShiftInfo getShiftQuickInfo() {
        return quickInfo;
    }

    public void initShift(NetCityQuickShiftResult shift,
                          SearchBean startBean, SearchBean endBean) {
        // Resets the panel for a new search so that the next submit opens the dialog first;
        // mDefaultCoupon, quickInfo and the totals are left as they were.
        isQuick = false;
        mContacts.clear();
        mCouponList.clear();
        quickShift = shift;
        startStation.setText(startBean.getCityName() + "・" + startBean.getTitle());
        endStation.setText(endBean.getCityName() + "・" + endBean.getTitle());
        couponLayout.setVisibility(GONE);

        //---协议
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(activity, "netQuickProtocol")))
            protocolCheck.setCheck(1);
    }

    /**
     * 快速预定统计
     *
     * @param countValue 预订人
     * @param personal   际乘人
     */
    public void recordChangePassenger(int countValue, int personal) {
        Map<String, Object> maps = new HashMap<>(2);
        maps.put("choice_people", countValue);//---预订
        maps.put("choice_ples", personal);//---实际
        BstApiImpl.getInstance().getRecordApi().umRecord(activity,
                CarRecordType.INTERCITY_QUICK_CHOICE_PERSONAL_COUNT.getCode(), maps);
    }

    /**
     * 快速预定时间统计
     *
     * @param date 时间
     */
    public void recordQuickTime(String date) {
        long defaultTime = DateUtil.getDateTime(date, "yyyy-MM-dd");
        long todayTime = DateUtil.getDateTime(DateUtil.getTodayDate(), "yyyy-MM-dd");
        boolean isToday = defaultTime == todayTime;
        // Day offset from today, truncated toward zero: a difference of 172,800,000 ms gives 2,
        // and past dates give negative values.
        int days = (int) ((defaultTime - todayTime) / (24 * 60 * 60 * 1000));
        Map<String, Object> timeMap = new HashMap<>(2);
        timeMap.put("choice_today", isToday ? "yes" : "no");
        timeMap.put("choice_days", days);
        BstApiImpl.getInstance().getRecordApi().umRecord(activity,
                CarRecordType.INTERCITY_QUICK_DEFAULT_TIME.getCode(), timeMap);
    }

    /**
     * The first coupon in the list becomes the default, and an empty list keeps the previous
     * default. With a positive reduction the payable amount becomes pri minus that reduction, with
     * a floor of 0.01: pri 30 and reduction 35 give -5, which becomes 0.01. A zero or empty
     * reduction leaves price unchanged.
     */
    @SuppressLint("SetTextI18n")
    public void refreshCouponData(List<CouponMatchResultG.CouponMatchInfo> couponInfoList, double pri) {
        mCouponList.clear();
        mCouponList.addAll(couponInfoList);
        if (mCouponList.size() > 0) {
            mDefaultCoupon = mCouponList.get(0);
        }

        if (mDefaultCoupon != null) {
            couponLayout.setVisibility(VISIBLE);
            double duKnow = 0;
            if (!TextUtil.isEmptyString(mDefaultCoupon.getReduceAmount())) {
                duKnow = Double.parseDouble(mDefaultCoupon.getReduceAmount());
            }
            if (duKnow > 0) {
                couponAfterText.setText("，券已抵扣" + mDefaultCoupon.getReduceAmount() + "元");
                price = pri - duKnow;
                LogF.w("ncTest", "扣减优惠券金额:" + price);
                if (price <= 0) {
                    price = 0.01;
                }
            } else {
                couponAfterText.setText("");
            }
            // The original price is shown only when it is positive and its formatted text differs
            // from the payable amount.
            if (delPrice > 0 && !TextUtil.subDoubleText(price).equals(TextUtil.subDoubleText(delPrice))) {
                couponBeforeText.setVisibility(VISIBLE);
                couponPriceText.setText(TextUtil.subDoubleText(delPrice) + "元");
            } else {
                couponBeforeText.setVisibility(GONE);
                couponPriceText.setText("");
            }
            priceText.setText(TextUtil.subDoubleText(price));
        }
    }

    /**
     * Updates the count and its label, asks the host to re-price, then records the count with zero
     * booked riders.
     */
    public void refreshPassenger(int countValue) {
        count = countValue;
        passengerText.setText(count + "人乘车");
        if (listener != null) {
            listener.onRePrice();
        }
        //统计
        recordChangePassenger(0, countValue);
    }

    /**
     * Replaces the rider list and delegates the count to the int overload. The record call is
     * therefore made twice: first with (0, n), then with (n, n).
     */
    public void refreshPassenger(List<PassengerResultG> passengers) {
        mContacts.clear();
        mContacts.addAll(passengers);
        refreshPassenger(passengers.size());
        //统计
        recordChangePassenger(passengers.size(), passengers.size());
    }

    @SuppressLint("SetTextI18n")
    public void refreshPriceData(QueryPriceResult priceResult) {
        if (quickInfo == null)
            return;
        double showPrice;
        double delPrice;
        if (priceResult == null) {
            showPrice = quickInfo.getShowPriceDouble();
            delPrice = quickInfo.getDelPriceDouble();
        } else {
            int stock = 0;
            if (!TextUtil.isEmptyString(priceResult.getBlock())) {
                stock = Integer.parseInt(priceResult.getBlock());
            }
            if (quickInfo.getBlockNum() < stock) {
                quickInfo.setBlockNum(stock);
                if (choiceDialog != null) {
                    choiceDialog.setShiftInfo(quickInfo);
                }
            }

            showPrice = priceResult.getPriceDouble();
            delPrice = priceResult.getDelPriceDouble();
        }
        updatePrice(showPrice, delPrice);
    }

    /**
     * Null is ignored. Otherwise the shift becomes current and the time line shows week, take time
     * and departure time.
     */
    public void refreshShiftData(NetCityQuickShiftResult.NetCityShiftInfo shiftInfo) {
        if (shiftInfo == null) {
            return;
        }
        quickInfo = shiftInfo;
        timeText.setText(shiftInfo.getWeek() + " " + shiftInfo.getTakeTime() + "-"
                + shiftInfo.getDepartureTime() + "出发");
    }

    /**
     * Only forwards the list and its size to the dialog; the panel's own riders and count stay
     * unchanged.
     */
    public void setAddContacts(List<PassengerResultG> mContacts) {
        if (mContacts == null)
            return;
        if (choiceDialog != null) {
            choiceDialog.setPassengers(mContacts.size(), mContacts);
        }
    }

    /**
     * Updates the panel's riders and count first, so the dialog receives the refreshed values.
     */
    public void setContacts(List<PassengerResultG> mContacts) {
        if (mContacts == null)
            return;
        refreshPassenger(mContacts);
        if (choiceDialog != null) {
            choiceDialog.setPassengers(count, this.mContacts);
        }
    }

    /**
     * 展示班次选择
     */
    public void showShiftPopup(boolean isNow) {
        // Marked before the dialog is built, so a later submit goes to onQuickSubmit even if the
        // dialog is closed without a choice. An open dialog is dismissed before the new one is
        // created.
        isQuick = true;
        if (choiceDialog != null && choiceDialog.getDialog() != null
                && choiceDialog.getDialog().isShowing()) {
            choiceDialog.dismiss();
        }
        choiceDialog = new NetCityChoiceDialog(getDateList(), quickInfo);
        choiceDialog.setPassengers(count, mContacts);
        choiceDialog.show(activity.getSupportFragmentManager(), "netCityDialog");
        choiceDialog.setOnEnsureListener(new NetCityChoiceDialog.OnNetCityEnsureListener() {
            @Override
            public void addContact(List<PassengerResultG> list, int count) {
                if (listener != null && choiceDialog != null) {
                    listener.onChoicePassenger(count, list);
                }
            }

            @Override
            public void onChoice(NetCityQuickShiftResult.NetCityShiftInfo shiftInfo,
                                 int countValue, List<PassengerResultG> contacts) {
                // With no seats left, or with the current count above the remaining seats, the
                // shift is not adopted; the second case also trims the riders to the first one and
                // resets the count to 1. The passenger refresh below still runs afterwards and
                // sets the count to the dialog's selection. For example, count 3 and 2 seats
                // toast, drop to 1, then take countValue.
                if (shiftInfo.getBlockNum() == 0) {
                    ToastUtil.showShortToast(activity, "无更多余票");
                } else if (count > shiftInfo.getBlockNum()) {
                    ToastUtil.showShortToast(activity, "无更多余票");
                    if (mContacts.size() > 0) {
                        PassengerResultG contact = mContacts.get(0);
                        mContacts.clear();
                        mContacts.add(contact);
                    }
                    refreshPassenger(1);
                } else {
                    refreshShiftData(shiftInfo);
                }
                // Real-name shifts take their count from the chosen rider list; other shifts use
                // the plain number picked in the dialog.
                if (shiftInfo.getRealName() == BooleanType.TRUE) {
                    refreshPassenger(contacts);
                } else {
                    refreshPassenger(countValue);
                }
                recordQuickTime(shiftInfo.getDate());
                // When the dialog was opened from submit, submission resumes; isQuick is already
                // true, so this reaches onQuickSubmit once the agreement is ticked.
                if (isNow) {
                    submitOrShowShifts();
                }
            }
        });
    }

    /**
     * 按乘车人数计算总价并刷新显示，价格未变化时不刷新
     */
    @SuppressLint("SetTextI18n")
    private void updatePrice(double showPrice, double delPrice) {
        // Totals are the unit prices times the count, so 25.5 for 3 riders gives 76.5. When both
        // totals match the stored ones bit for bit, nothing changes. Otherwise the coupon is
        // cleared and, for a positive count, the host is asked to find coupons for the new total.
        if (quickInfo == null)
            return;
        double pri = showPrice * count;
        double del = delPrice * count;
        boolean isRe = Double.doubleToLongBits(pri) == Double.doubleToLongBits(price)
                && Double.doubleToLongBits(del) == Double.doubleToLongBits(this.delPrice);
        if (isRe) {
            return;
        }

        price = pri;
        this.delPrice = del;

        priceText.setText(TextUtil.subDoubleText(pri));
        if (this.delPrice > 0 && !TextUtil.subDoubleText(pri).equals(TextUtil.subDoubleText(this.delPrice))) {
            couponLayout.setVisibility(VISIBLE);
            couponBeforeText.setVisibility(VISIBLE);
            couponPriceText.setText(TextUtil.subDoubleText(this.delPrice) + "元");
        } else {
            couponLayout.setVisibility(GONE);
            couponBeforeText.setVisibility(GONE);
            couponPriceText.setText("");
        }
        mDefaultCoupon = null;
        couponAfterText.setText("");

        if (count > 0) {
            listener.onCoupon();
        }
    }

    private void onNeedClick(View view) {
        if (listener != null && quickInfo != null) {
            listener.onPreProtocol(quickInfo.getLineNo());
        }
    }

    private void onButtonClick(Void v) {
        submitOrShowShifts();
    }

    private void submitOrShowShifts() {
        // The agreement must be ticked first. The first press opens the shift dialog, and later
        // presses submit with the state of the second checkbox.
        if (protocolCheck.isCheck()) {
            if (!isQuick) {
                showShiftPopup(true);
            } else {
                listener.onQuickSubmit(otherCheck.isCheck());
            }
        } else {
            ToastUtil.showShortToast(activity, "请勾选《用车协议》和《预订须知》");
        }
    }

    /**
     * Callbacks to the host screen. onPreProtocol receives the current shift's line number, and
     * onRePrice fires whenever the rider count changes.
     */
    public interface OnClickEnsure {
        void onProtocol();

        void onPreProtocol(String recordId);

        void onRePrice();

        //---展示和选择乘车人
        void onChoicePassenger(int count, List<PassengerResultG> contacts);

        //---找最优惠
        void onCoupon();

        //---提交班次
        void onQuickSubmit(boolean isAgree);
    }
}
