/*
 * A booking panel for an intercity hire car: the host fills it with route shifts (initShift, then
 * refreshShiftData), vehicle types (setCarData), prices (refreshPriceData) and coupons
 * (refreshCouponData), and the panel reports each user step back through OnClickEnsure. The picked
 * time, the offered cars (mCarList), the chosen cars with their counts (mChoiceList), the current
 * shift and the running totals are shared state that every step reads and rewrites. shiftInfo must
 * be set by refreshShiftData before the time, passenger or notice controls are used. Submission
 * needs the agreement box checked, and the time picker or car popup must have been opened at least
 * once.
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

import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.entity.netcity.NetCityHireShiftResult;
import com.caltevan.client.data.enums.CarRecordType;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.CheckLeft;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.picker.PickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates its own layout into itself; only the Activity constructor does this and wires the click
 * handlers.
 */
public class NetCityHireView extends LinearLayout {
    /**
     * Used as the context for toasts, popups, the local cache and the analytics calls.
     */
    public Activity activity;

    private TextImage startText, endText,timeText,passengerText;
    private TextView priceText,couponBeforeText,couponPriceText,couponAfterText;
    private LinearLayout couponLayout;
    private OnClickEnsure listener;
    private CheckLeft protocolCheck,otherCheck;

    /**
     * Shift currently shown; it supplies the line number, weekday text, lead minutes and default
     * car. Set by refreshShiftData or refreshShiftDataTime.
     */
    private NetCityHireShiftResult.NetCityShiftInfo shiftInfo;
    /**
     * Reset to null by refreshPrice whenever the totals change, and set to the first entry of
     * mCouponList by refreshCouponData.
     */
    public CouponMatchResultG.CouponMatchInfo mDefaultCoupon;

    private NetCarPopup carPopup;

    /**
     * 实际总价
     */
    private double price;
    /**
     * 未使用优惠券前的总价
     */
    private double originalPrice;

    /**
     * 用车时间
     */
    private String takeTime = "";

    /**
     * Every vehicle type offered for the current shift. choiceCount on each entry mirrors the
     * chosen count after syncChoiceCounts.
     */
    public List<NetCityHireQueryResult.CarInfo> mCarList = new ArrayList<>();
    /**
     * Chosen vehicle types with their counts; this list drives the totals, the passenger label and
     * the analytics.
     */
    public List<NetCityHireQueryResult.CarInfo> mChoiceList = new ArrayList<>();

    /**
     * Cleared by initShift and set when the time picker or car popup opens; while false,
     * submitOrder opens the time picker instead of submitting.
     */
    private boolean timeConfirmed = false;
    /**
     * Picker labels of the last pick joined as date##hour##minute, passed back to PickerView to
     * preselect that entry.
     */
    String timeKey = "";

    /**
     * Maps a picker date label to its yyyy-MM-dd departure date. Rebuilt by getTimeMap and read by
     * onTimeSelected.
     */
    private final Map<String,String> dateMap = new HashMap<>();

    public List<CouponMatchResultG.CouponMatchInfo> mCouponList = new ArrayList<>();

    private NetCityHireShiftResult shiftResult;

    public NetCityHireView(Activity activity,OnClickEnsure listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        initView(activity);
    }

    /**
     * Inflates nothing and leaves every view field null, so only the Activity constructor produces
     * a usable panel.
     */
    public NetCityHireView(Context context) {
        super(context);
    }

    private void initView(Activity activity) {
        LayoutInflater.from(activity).inflate(R.layout.widget_car_net_city_ensure, this, true);

        startText =  findViewById(R.id.net_city_ensure_start);
        endText =  findViewById(R.id.net_city_ensure_end);
        priceText =  findViewById(R.id.net_city_ensure_price);
        couponLayout =  findViewById(R.id.net_city_ensure_coupon_layout);
        couponBeforeText =  findViewById(R.id.net_city_ensure_coupon_before);
        couponPriceText =  findViewById(R.id.net_city_ensure_coupon_price);
        // setFlags replaces all paint flags, so anti-aliasing is passed in together with the
        // strike-through used for the undiscounted price.
        couponPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        couponAfterText =  findViewById(R.id.net_city_ensure_coupon_after);
        timeText =  findViewById(R.id.net_city_ensure_time);
        protocolCheck =  findViewById(R.id.net_city_ensure_check);
        TextView stepButton =  findViewById(R.id.net_city_ensure_button);
        otherCheck =  findViewById(R.id.net_city_ensure_other);

        timeText.setIsNext(true);

        findViewById(R.id.net_city_ensure_protocol).setOnClickListener(this::onProtocolClick);
        findViewById(R.id.net_city_ensure_need).setOnClickListener(this::onPreProtocolClick);

        passengerText =  findViewById(R.id.net_city_ensure_passenger);
        RxViewUtils.clicks(passengerText,this::onPassengerClick);
        RxViewUtils.clicks(timeText,this::onTimeClick);
        RxViewUtils.clicks(stepButton,this::onEnsureClick);
    }

    private void onTimeClick(Void unused) {
        showTimePopup(false);
    }

    private void onPreProtocolClick(View view) {
        if (listener != null) {
            // Reads shiftInfo without a check, so refreshShiftData has to run before this link is
            // tapped.
            listener.onPreProtocol(shiftInfo.getLineNo());
        }
    }

    private void onEnsureClick(Void unused) {
        submitOrder();
    }

    /**
     * 网约车下单，需要根据车辆数量来判断是否需要选择车型。
     */
    private void onPassengerClick(Void unused) {
        checkAndHire();
    }

    /**
     * Requires a pick-up time first. A single car with no stock text is handled like an empty
     * list, so the listener is asked to load vehicle types instead of the popup showing just that
     * one entry.
     */
    private void checkAndHire() {
        if (TextUtil.isEmptyString(getTakeTime())) {
            ToastUtil.showShortToast(activity, R.string.please_select_pick_up_time);
            return;
        }

        boolean noStockInfo = false;
        if (mCarList.size() == 1 && TextUtil.isEmptyString(mCarList.get(0).getStock())) {// 仅一个车型且没有库存信息
            noStockInfo = true;
        }

        if (mCarList.size() != 0 && !noStockInfo) {// 有可选车型时显示选择车型
            showCarPopup(false);
        } else {
            listener.onHireCar(false);
        }
    }

    /**
     * 协议点击事件
     */
    private void onProtocolClick(View view) {
        if (listener != null) {
            listener.onProtocol();
        }
    }

    /**
     * Turns the three picker labels into a yyyy-MM-dd date and an HH:mm range. It then switches to
     * that day's shift, tells the listener, and records the pick.
     */
    private void onTimeSelected(boolean show,String date,String hour,String minute){
        timeKey = date +"##"+hour+"##"+minute;

        String resultDate;
        if (date.equals(getResources().getString(R.string.today))) {
            resultDate = DateUtil.getTodayDate();
        } else if (date.equals(getResources().getString(R.string.tomorrow))) {
            resultDate = CarDateUtil.getTomorrow();
        } else {
            if (dateMap.containsKey(date)){
                resultDate = dateMap.get(date);
            }else{
                // Labels outside dateMap are read as MM月dd日 and combined with the current year.
                resultDate = CarDateUtil.getYear()+"-"+DateUtil.getDateTime(date,"MM月dd日","MM-dd");
            }
        }

        // Strips the 点 and 分 suffixes that getTimeMap adds, leaving the two-digit hour and minute.
        takeTime = getTakeTime(resultDate, hour.replace("点", ""), minute.replace("分", ""));
        // The shift whose departure date equals the picked day becomes current, so the weekday
        // text and lead minutes follow the chosen day.
        refreshShiftDataTime(findProductByDate(resultDate));
        listener.onHireCar(show);

        recordHireTime(resultDate);
    }

    /**
     * 选车后回调事件
     */
    private void onCarChoiceChanged(boolean refresh,List list) {
        mChoiceList.clear();
        mChoiceList.addAll(list);
        syncChoiceCounts();

        updatePassengerText(false, false);

        recordChangeCar();
        // 如果是选完车后直接下单，则传true，选完车后不做任何动作
        if (refresh) {
            submitOrder();
        }
    }

    /**
     * 更新乘客信息和车辆选择
     */
    private void updatePassengerText(boolean isSelected,boolean hasRefresh) {
        // A single chosen type shows its level and model, cut to 8 characters plus "..." when
        // longer. Otherwise the label shows the summed count, which is 0 when nothing is chosen.
        // Both flags are passed through to onRePrice unchanged.
        if (mChoiceList.size() ==1 ) {// 选择车辆为一辆
            String car = mChoiceList.get(0).getVehicleLevel()+mChoiceList.get(0).getVehicleModel();
            if (car.length() > 8){
                car = car.substring(0,8)+ "...";
            }
            passengerText.setText(car);
        } else {
            passengerText.setText("车型・" + getChoiceCarCount() + "辆");
        }
        if (listener != null) {
            listener.onRePrice(isSelected,hasRefresh);
        }
    }

    /**
     * 同步可用车辆和已选车辆的购买数
     */
    private void syncChoiceCounts(){
        // Every offered type is reset to 0 first so types dropped from the choice lose their old
        // count. Matching is by capacityNo, and if two chosen entries share one, the later entry's
        // count wins.
        for(int i = 0; i < mCarList.size(); i++) {
            mCarList.get(i).setChoiceCount(0);
            for(int j = 0; j < mChoiceList.size(); j++) {
                if (mChoiceList.get(j).getCapacityNo().equals(mCarList.get(i).getCapacityNo())){
                    mCarList.get(i).setChoiceCount(mChoiceList.get(j).getChoiceCount());
                }
            }
        }
    }

    /**
     * 订单提交
     */
    private void submitOrder(){
        // Checks the agreement first, then the time. An unconfirmed time opens the picker with
        // ensure true, and its selection calls onHireCar(true) rather than submitting.
        if (protocolCheck.isCheck()) {
            if (!timeConfirmed){
                showTimePopup(true);
                return;
            }
            listener.onHireSubmit(otherCheck.isCheck());
        } else {
            ToastUtil.showShortToast(activity, "请勾选《用车协议》和《预订须知》");
        }
    }

    /**
     * 刷新时间显示
     */
    private void refreshTimeText(){
        // For a range such as 07:30-08:00 only the part after the dash, 08:00, is shown. A string
        // without a dash is shown as is.
        String time = takeTime;
        if (time != null){
            time = time.contains("-")?time.split("-").length > 1?time.split("-")[1]:"":takeTime;
        }
        timeText.setText(shiftInfo.getWeek()+" "+time+"出发");
    }

    public List<NetCityHireQueryResult.CarInfo> getChoiceCar() {
        return mChoiceList;
    }

    /**
     * Sums choiceCount over the chosen types; for example, counts 2 and 1 give 3.
     */
    public int getChoiceCarCount(){
        int count = 0;
        for(int i = 0; i< mChoiceList.size(); i++) {
            count += mChoiceList.get(i).getChoiceCount();
        }
        return count;
    }

    public CouponMatchResultG.CouponMatchInfo getCoupon() {
        return mDefaultCoupon;
    }

    public String getLineNo(){
        return shiftInfo.getLineNo();
    }

    public double getPrice(){
        return  price;
    }

    /**
     * Returns an empty string until a shift has been set.
     */
    public String getProductNo() {
        if (shiftInfo == null){
            return "";
        }else {
            return shiftInfo.getProductNo();
        }
    }

    public String getTakeTime() {
        return takeTime;
    }

    /**
     * Builds a yyyy-MM-dd HH:mm:00 instant and moves it back by the shift's takeTime minutes. For
     * example, takeTime "30" with 08:15 gives "07:45-08:15"; an empty takeTime gives
     * "08:15-08:15". The local takeTime hides the field.
     */
    public String getTakeTime(String time,String hour,String minute){
        String date = time+" "+hour+":"+minute+":00";
        long takeTime = 0;
        if (!TextUtil.isEmptyString(shiftInfo.getTakeTime())){
            takeTime = Integer.parseInt(shiftInfo.getTakeTime())*60*1000;
        }
        String startTime = DateUtil.getDateTimeString(DateUtil.getDateTime(date)-takeTime,"HH:mm");
        return startTime+"-"+hour+":"+minute;
    }

    /**
     * Builds date label → hour label → minute labels for the three-column picker, with
     * LinkedHashMap keeping product and hour order. As a side effect it refills dateMap, which
     * onTimeSelected later needs.
     */
    public Map<String, Map<String, String[]>> getTimeMap(){
        dateMap.clear();
        Map<String, Map<String, String[]>> options1Items = new LinkedHashMap<>();

        if (shiftResult != null){
            for (int i = 0; i < shiftResult.getProducts().size(); i++) {

                NetCityHireShiftResult.NetCityShiftInfo info = shiftResult.getProducts().get(i);
                Map<String, String[]> options2Items = new LinkedHashMap<>();
                //天
                String date = info.getDepartureDate();

                //开始时间
                int startHour = info.getStartHour();
                int startMinute = info.getStartMinute();

                //如果是今天的话需要修改贴近时间
                if (DateUtil.getTodayDate().equals(date)){
                    // For today's product, the start comes from the part of recentTime after the
                    // dash instead of startHour. For example, "09:40-10:10" starts the picker at
                    // 10:10.
                    String[] startTimes = info.getRecentTime().split("-");
                    if (startTimes.length > 0){
                        String startTm = startTimes[1];//贴近开始时间
                        String[] startTms = startTm.split(":");
                        if (startTms.length > 0){
                            startHour = Integer.parseInt(startTms[0]);
                            startMinute = Integer.parseInt(startTms[1]);
                        }
                    }
                }

                String dateTxt = CarDateUtil.getDataCustomForHire(date);
                dateMap.put(dateTxt,date);

                // Hours run from startHour through endHour inclusive. For example, a 10:10 start
                // and a 12:30 end give 10点 with 50 minutes (10分–59分), 11点 with 60, and 12点 with 31
                // (00分–30分).
                for (int j = startHour; j < info.getEndHour()+1; j++) {
                    String[] options3Items;
                    if (j == startHour){//开始分钟
                        options3Items = new String[60-startMinute];
                        for (int l = startMinute; l < 60; l++) {
                            // Minutes are zero-padded so the stripped labels form HH:mm in
                            // onTimeSelected.
                            if (l < 10){
                                options3Items[l-startMinute] = "0"+l+"分";
                            }else {
                                options3Items[l-startMinute] = l+"分";
                            }
                        }
                    }else if (j == info.getEndHour()){//结束分钟
                        options3Items = new String[info.getEndMinute()+1];
                        for (int l = 0; l < info.getEndMinute()+1; l++) {
                            if (l < 10){
                                options3Items[l] = "0"+l+"分";
                            }else {
                                options3Items[l] = l+"分";
                            }
                        }
                    }else {
                        options3Items = new String[60];
                        for (int l = 0; l < 60; l++) {
                            if (l < 10){
                                options3Items[l] = "0"+l+"分";
                            }else {
                                options3Items[l] = l+"分";
                            }
                        }
                    }

                    if (j<10){
                        options2Items.put("0"+j+"点",options3Items);
                    }else {
                        options2Items.put(j+"点",options3Items);
                    }

                }

                options1Items.put(dateTxt,options2Items);
            }
        }
        return options1Items;
    }

    /**
     * 接口返回路线数据
     */
    public void initShift(NetCityHireShiftResult result, SearchBean startBean, SearchBean endBean) {
        timeConfirmed = false;
        takeTime = "";
        timeKey = "";

        mChoiceList.clear();
        mCarList.clear();
        mCouponList.clear();

        shiftResult = result;

        startText.setText(startBean.getCityName() + "・" + startBean.getTitle());
        endText.setText(endBean.getCityName() + "・" + endBean.getTitle());

        // The coupon row stays hidden until refreshPrice or refreshCouponData finds something to
        // show.
        couponLayout.setVisibility(GONE);

        // A non-empty cached netHireProtocol value starts the agreement box checked.
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(activity,"netHireProtocol"))){
            protocolCheck.setCheck(1);
        }
    }

    /**
     * 刷新用车信息，主要是时间刷新
     */
    public void refreshShiftData(NetCityHireShiftResult.NetCityShiftInfo info) {
        if (info == null){
            return;
        }

        shiftInfo = info;

        if (TextUtil.isEmptyString(takeTime)){
            // 渲染默认时间
            takeTime = info.getRecentTime();
        }
        refreshTimeText();

        mCarList.clear();
        mChoiceList.clear();
        // Two separate getDefaultCar calls give the two lists distinct objects, so changing a
        // count on one does not change the other.
        mCarList.add(getDefaultCar());
        mChoiceList.add(getDefaultCar());

        updatePassengerText(false, false);
    }

    /**
     * Swaps only the shift and its time text; the car lists and prices stay as they are.
     */
    public void refreshShiftDataTime(NetCityHireShiftResult.NetCityShiftInfo info){
        shiftInfo = info;
        refreshTimeText();
    }

    /**
     * Placeholder car built from the shift's default capacity, priced with showPrice and counted
     * once; no stock value is set.
     */
    private NetCityHireQueryResult.CarInfo getDefaultCar(){
        NetCityHireQueryResult.CarInfo car = new NetCityHireQueryResult.CarInfo();
        car.setCapacityNo(shiftInfo.getDefaultCapacityNo());
        car.setVehicleLevel(shiftInfo.getDefaultCapacityLevel());
        car.setVehicleModel(shiftInfo.getDefaultCapacityBrandModel());
        car.setProviderPrice(shiftInfo.getShowPrice());
        car.setDelPrice(shiftInfo.getDelPrice());
        car.setChoiceCount(1);
        return car;
    }

    /**
     * 根据日期查找班次
     */
    private NetCityHireShiftResult.NetCityShiftInfo findProductByDate(String date){
        if (shiftResult != null){
            for (int i = 0; i< shiftResult.getProducts().size(); i++) {
                NetCityHireShiftResult.NetCityShiftInfo info = shiftResult.getProducts().get(i);
                LogF.w("ncTest","根据时间匹配到班次："+info.getDepartureDate()+"=="+date);
                if (info.getDepartureDate().equals(date)){
                    return shiftResult.getProducts().get(i);
                }
            }
        }
        return null;
    }
    /**
     * 设置车型信息
     */
    public void setCarData(List<NetCityHireQueryResult.CarInfo> list, boolean isSelected){
        mCarList.clear();
        mCarList.addAll(list);

        refreshCarData(isSelected);
    }

    /**
     * Chooses only the first type with stock above 0, with a count of 1. That same object is put
     * in both lists. If no type has stock the choice is empty and the label reads 0 cars.
     */
    public void refreshCarData(boolean isSelected){
        mChoiceList.clear();
        for (int i = 0; i < mCarList.size(); i++) {
            if (mCarList.get(i).getStockInt() > 0) {
                NetCityHireQueryResult.CarInfo info = mCarList.get(i);
                info.setChoiceCount(1);
                mChoiceList.add(info);
                break;
            }
        }
        // 默认进入选择第一辆可预订的车辆
        updatePassengerText(true, isSelected);
    }

    /**
     * 设置出行每个车型的人数和单价
     */
    public void setPrice(HirePriceResult priceResult) {
        // Indexes the quoted capacities by capacityNo, so a later duplicate replaces an earlier
        // one.
        Map<String, HirePriceResult.PriceCapacityInfo> capacityMap = new HashMap<>(priceResult.getCapacites().size());
        for (int i = 0; i < priceResult.getCapacites().size(); i++) {
            capacityMap.put(priceResult.getCapacites().get(i).getCapacityNo(), priceResult.getCapacites().get(i));
        }

        if (priceResult.getCapacites().size() > 0 && mCarList.size() > 0) {
            for (int i = 0; i < mCarList.size(); i++) {
                String capacityNo = mCarList.get(i).getCapacityNo();
                if (capacityMap.containsKey(capacityNo)) {
                    HirePriceResult.PriceCapacityInfo priceCapacity = capacityMap.get(capacityNo);
                    if (priceCapacity != null) {
                        mCarList.get(i).setProviderPrice(priceCapacity.getPrice());
                        mCarList.get(i).setDelPrice(priceCapacity.getDelPrice());
                        // Chosen entries may be separate objects from the popup, so the price is
                        // written to matching entries in both lists.
                        for (int j = 0; j < mChoiceList.size(); j++) {
                            if (mChoiceList.get(j).getCapacityNo().equals(mCarList.get(i).getCapacityNo())) {
                                mChoiceList.get(j).setProviderPrice(priceCapacity.getPrice());
                                mChoiceList.get(j).setDelPrice(priceCapacity.getDelPrice());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null result only recomputes totals from the current prices. isRefreshList reopens the car
     * popup, and refreshOrder makes its selection submit.
     */
    public void refreshPriceData(HirePriceResult priceResult, boolean isRefreshList, boolean refreshOrder){
        if (priceResult != null) {
            setPrice(priceResult);
        }
        refreshPrice();
        if (isRefreshList){
            showCarPopup(refreshOrder);
        }
    }

    /**
     * 刷新总价
     */
    @SuppressLint("SetTextI18n")
    public void refreshPrice() {
        double totalPrice = 0.0;
        double totalDelPrice = 0.0;
        for (int i = 0; i < mChoiceList.size(); i++) {
            totalPrice = Arith.add(Arith.mul(Double.parseDouble(mChoiceList.get(i).getProviderPrice()),
                    mChoiceList.get(i).getChoiceCount()), totalPrice);
            totalDelPrice = Arith.add(Arith.mul(Double.parseDouble(mChoiceList.get(i).getDelPrice()),
                    mChoiceList.get(i).getChoiceCount()), totalDelPrice);
        }
        if (Double.doubleToLongBits(totalPrice) == Double.doubleToLongBits(price) &&
                Double.doubleToLongBits(totalDelPrice) == Double.doubleToLongBits(originalPrice)) {
            return;
        }

        price = totalPrice;
        originalPrice = totalDelPrice;

        priceText.setText(TextUtil.subDoubleText(totalPrice));

        // The struck-through original total is shown only when it is positive and differs from the
        // price after formatting.
        if (originalPrice > 0 && !TextUtil.subDoubleText(price).equals(TextUtil.subDoubleText(originalPrice))) {
            couponLayout.setVisibility(VISIBLE);
            couponBeforeText.setVisibility(VISIBLE);
            couponPriceText.setText(TextUtil.subDoubleText(originalPrice) + "元");
        } else {
            couponLayout.setVisibility(GONE);
            couponBeforeText.setVisibility(GONE);
            couponPriceText.setText("");
        }

        // 重置默认的优惠券
        mDefaultCoupon = null;

        couponAfterText.setText("");
        if (mChoiceList.size() > 0) {
            listener.onCoupon();
        }
    }

    /**
     * 刷新优惠券数据
     */
    public void refreshCouponData(List<CouponMatchResultG.CouponMatchInfo> list, double price){
        mCouponList.clear();
        mCouponList.addAll(list);
        refreshCouponData(price);
    }

    /**
     * 刷新优惠券数据
     * @param price 下单总价
     */
    @SuppressLint("SetTextI18n")
    public void refreshCouponData(double price){
        if (mCouponList.size() > 0){
            mDefaultCoupon = mCouponList.get(0);
        }
        if (mDefaultCoupon != null){
            couponLayout.setVisibility(VISIBLE);
            String reduceAmount = mDefaultCoupon.getReduceAmount();
            double mReduceAmount = 0.0;
            if (!TextUtil.isEmptyString(reduceAmount)){
                mReduceAmount = Double.parseDouble(reduceAmount);
            }
            if (mReduceAmount > 0) {
                couponAfterText.setText("，券已抵扣" + mReduceAmount+"元");
                this.price = price - mReduceAmount;
            } else {
                couponAfterText.setText("");
            }
            if (this.price <= 0) {
                this.price = 0.01;
            }
            if (originalPrice > 0 && ! TextUtil.subDoubleText(this.price).equals(TextUtil.subDoubleText(originalPrice))) {
                couponPriceText.setText(TextUtil.subDoubleText(originalPrice) + "元");
                couponBeforeText.setVisibility(VISIBLE);
            } else {
                couponBeforeText.setVisibility(GONE);
                couponPriceText.setText("");
            }
            priceText.setText(TextUtil.subDoubleText(this.price));
        }
    }

    public void showCarPopup(boolean refresh){
        // Opening the popup counts as confirming the time. Any open popup is dismissed first so
        // they do not stack.
        timeConfirmed = true;
        if (carPopup != null && carPopup.isShowing()){
            carPopup.dismiss();
        }
        carPopup = new NetCarPopup(activity)
                .setList(mCarList)
                .setOnPopupListener((list)->{
                    onCarChoiceChanged(refresh,list);
                })
                .showPopup();
    }

    public void showTimePopup(boolean ensure){
        // Marked confirmed as soon as the picker is requested. Without a shift nothing opens. The
        // picker map is rebuilt each time, and timeKey preselects the last pick.
        timeConfirmed = true;
        if (shiftInfo != null){
            new PickerView(activity)
                    .setPickerThreeValue(getTimeMap(), timeKey, (date,hour,minute) -> onTimeSelected(ensure,date,hour,minute))
                    .setTitle("请选择用车时间")
                    .showDialog();
        }
    }

    /**
     * Two chosen types with counts 2 and 1 send choice_model 2 and choice_models as each model
     * name followed by its count and 辆, concatenated.
     */
    public void recordChangeCar(){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i< mChoiceList.size(); i++) {
            sb.append(mChoiceList.get(i).getVehicleModel()).append(mChoiceList.get(i).getChoiceCount()).append("辆");
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("choice_model",mChoiceList.size());
        params.put("choice_models",sb.toString());
        BstApiImpl.getInstance().getRecordApi().umRecord(activity, CarRecordType.INTERCITY_HIRE_CHOICE_CAR_COUNT.getCode(),params);
    }

    public void recordHireTime(String date){
        long tm = DateUtil.getDateTime(date,"yyyy-MM-dd");
        long today = DateUtil.getDateTime(DateUtil.getTodayDate(),"yyyy-MM-dd");
        // Whole-day difference truncated by integer division; a tomorrow pick sends choice_today
        // "no" and choice_days 1.
        int d = (int) ((tm - today) / (24*60*60*1000));
        String result = tm == today?"yes":"no";

        Map<String, Object> params = new HashMap<>(2);
        params.put("choice_today",result);
        params.put("choice_days",d);
        BstApiImpl.getInstance().getRecordApi().umRecord(activity, CarRecordType.INTERCITY_HIRE_DEFAULT_TIME.getCode(),params);
    }

    /**
     * Callbacks through which the panel asks its host to load cars, quote prices, match coupons,
     * open documents and place the order.
     */
    public interface OnClickEnsure {
        /**
         * 选择出发时间
         */
        void onHireCar(boolean isRefreshList);

        /**
         * 是否需要重新报价
         */
        void onRePrice(boolean isSelected,boolean isFetchPrice);

        /**
         * 优惠券选择是否需要变更
         */
        void onCoupon();

        /**
         * 协议点击
         */
        void onProtocol();

        /**
         * 下单按钮点击
         */
        void onHireSubmit(boolean hasOrderOther);

        /**
         * 预订须知
         */
        void onPreProtocol(String lineNo);
    }
}
