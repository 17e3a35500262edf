/*
 * Drives a hire-car booking screen: each load or query method sends a parameter map through the
 * model's asynchronous calls, stores the reply in public fields and then tells the view what to
 * redraw. Most calls depend on shared state set beforehand: collectLineNos fills lineNos from
 * shifts, bookDate must be set, and hireAbleTime must come back from loadAbleTime before any
 * time-option method runs. Vehicle choice moves through three lists: loadCars replaces carList,
 * syncCarChoices or refreshCarData carry counts into chosenCars, and selectedCars keeps only the
 * entries with a positive count. queryPrice, applyPrice, queryCoupons and submitOrder all read
 * selectedCars, and submitOrder also reads selectedCoupon.
 */
package com.caltevan.client.car.hire.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.data.bean.HirePointBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.hire.HireAbleTime;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

/**
 * Presenter bound to a CreateQuickView and a TicketRequestClient model; every network callback
 * stops the loading indicator on a result and reports errors through netError.
 */
public class CreateHirePresenter extends BaseCarPresenter<CreateHirePresenter.CreateQuickView, TicketRequestClient> {

    /**
     * Shift list read by collectLineNos and findShift; it is never filled in the shown code.
     */
    public List<HireShiftResult.HireShiftInfo> shifts = new ArrayList<>();
    /**
     * Line numbers sent by loadAbleTime and loadCars; collectLineNos rebuilds them from shifts.
     */
    public List<String> lineNos = new ArrayList<>();
    public double amount;
    /**
     * Booking day; buildTimeOptions compares it with today(), so it must use the same yyyy-MM-dd
     * form, and formatTimeRange puts it in front of the chosen time.
     */
    public String bookDate;
    /**
     * Pack-time window last passed to loadCars, kept as the raw "HH:mm-HH:mm" text.
     */
    public String timeRange;

    /**
     * Every carList entry in server order, with its choice count filled in; these are the same
     * objects as in carList, not copies.
     */
    public List<NetCityHireQueryResult.CarInfo> chosenCars = new ArrayList<>();

    /**
     * Vehicle capacities last returned by loadCars; the list is cleared and refilled on each
     * successful load.
     */
    public List<NetCityHireQueryResult.CarInfo> carList = new ArrayList<>();
    /**
     * Vehicles with a positive choice count; the first entry supplies productNo and lineNo for
     * both pricing and ordering.
     */
    public List<NetCityHireQueryResult.CarInfo> selectedCars = new ArrayList<>();

    /**
     * User cached by loadUserInfo; showUserPhone reads it first.
     */
    private UserInfoResultG user;

    /**
     * Local store of user info, created in the constructor from a new DAO session.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userDao;

    /**
     * Coupons matched for the current order, replaced on each successful queryCoupons.
     */
    public List<CouponMatchResultG.CouponMatchInfo> coupons = new ArrayList<>();
    public CouponMatchResultG.CouponMatchInfo selectedCoupon;//当前优惠券
    /**
     * When true, loadAbleTime, loadCars and submitOrder send "mix" as source; otherwise they send
     * an empty string.
     */
    public boolean mixSource=false;

    /**
     * Service-area price taken from the last price reply in applyPrice.
     */
    public String serviceAreaPrice = "";

    /**
     * Departure service area kept by loadServiceArea(0, …); the arrival reply is not stored here.
     */
    public ServiceAreaResult serviceArea;
    /**
     * Loaded by loadAbleTime; getMinuteOptions, getHourOptions, formatTimeRange and
     * buildTimeOptions read it directly, so they must run only after that load succeeds.
     */
    public HireAbleTime hireAbleTime;

    /**
     * Callbacks the presenter uses to push results and prompts back to the screen.
     */
    public interface CreateQuickView extends IBaseView {
        int RESULT_CHOICE_COUPON = 3;
        int RESULT_CONTACT_PHONE = 4;

        void showCarPopup();

        /**
         * syncCarChoices passes false and refreshCarData passes true.
         */
        void reSetCarData(boolean isClear);

        void refreshPrice();

        void createSucceed(IntercityCreateResult result);

        /**
         * Receives the size of the coupons list each time a coupon is selected.
         */
        void refreshCoupon(boolean isShow, int couponCount);

        void waitPayPopup();

        void showPrice();

        void notifyToProtocol(ProtocolTemplateReq data, String title);

        void reSetShowCarPopup();

        void notifyDepartureArea();

        void notifyEndPoint(HirePointBean endPoint);

        void notifyUserPhone(String phone);

        void showPicker();
    }

    /**
     * Sets up the user DAO as soon as the presenter is built, so showUserPhone can read stored
     * user rows without further setup.
     */
    public CreateHirePresenter(Context context, CreateQuickView view, TicketRequestClient model) {
        super(context, view, model);
        GreenDaoManagerG daoManagerG = new GreenDaoManagerG(mContext);
        userDao = new GreenDaoBaseG<>(daoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * 获取今天日期
     */
    public static String today() {
        // Uses the device's default time zone, so near midnight the result follows the local date.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取联系人电话
     */
    public void showUserPhone() {
        // Takes the cached user first, then the first locally stored row; with neither, it starts
        // loadUserInfo and returns, and that request reports the phone later through its own
        // callback.
        UserInfoResultG current = user;
        if (current == null) {
            if (null == userDao) {
                loadUserInfo();
                return;
            } else {
                List<UserInfoResultG> results = userDao.queryAll();
                if (results.size() > 0) {
                    current = results.get(0);
                } else {
                    loadUserInfo();
                    return;
                }
            }
        }

        mView.notifyUserPhone(current == null ? "" : current.getPhone());
    }

    /**
     * 选择车辆
     */
    public void syncCarChoices() {
        // Rebuilds chosenCars from a fresh carList and carries over counts from selectedCars
        // wherever isSame matches.
        chosenCars.clear();
        boolean sync = false;
        for (int i = 0; i < carList.size(); i++) {
            // The count is reset first, so a car with no match in selectedCars ends at zero.
            carList.get(i).setChoiceCount(0);
            NetCityHireQueryResult.CarInfo info = carList.get(i);
            for (int j = 0; j < selectedCars.size(); j++) {
                if (carList.get(i).isSame(selectedCars.get(j))) {
                    int count = selectedCars.get(j).getChoiceCount();
                    // A requested count above stock sets the flag and stops the inner loop, so
                    // this car keeps zero while the outer loop goes on to the next cars.
                    if (count > carList.get(i).getStockInt()) {
                        sync = true;
                        break;
                    } else {
                        info.setChoiceCount(count);
                    }
                }
            }
            chosenCars.add(info);
        }
        // chosenCars already held carList's objects in the same order, so counts set before the
        // shortage remain; e.g. A (stock 5) chosen 2 and B (stock 1) chosen 3 ends with only A×2
        // selected and a toast.
        if (sync) {
            mView.toast("所选车辆库存不足");
            chosenCars.clear();
            chosenCars.addAll(carList);
        }
        // selectedCars now refers to the refreshed carList objects rather than the old ones.
        selectedCars.clear();
        for (int i = 0; i < chosenCars.size(); i++) {
            if (chosenCars.get(i).getChoiceCount() > 0) {
                selectedCars.add(chosenCars.get(i));
            }
        }

        mView.reSetCarData(false);
        // An empty selection asks the view to show the car popup again.
        if(selectedCars.size()==0){
            mView.reSetShowCarPopup();
        }
    }

    /**
     * Carries counts over like syncCarChoices but skips the stock check; when several selected
     * entries match one car, the last match wins because the loop does not break.
     */
    public void refreshCarData() {
        chosenCars.clear();
        for (int j = 0; j < carList.size(); j++) {
            NetCityHireQueryResult.CarInfo info = carList.get(j);
            info.setChoiceCount(0);
            for (int k = 0; k < selectedCars.size(); k++) {
                if (carList.get(j).isSame(selectedCars.get(k))) {
                    info.setChoiceCount(selectedCars.get(k).getChoiceCount());
                }
            }
            chosenCars.add(info);
        }
        mView.reSetCarData(true);
    }

    /**
     * 获取班次
     */
    public void collectLineNos() {
        // Keeps the order of shifts and does not remove duplicate line numbers.
        lineNos.clear();
        for (int i = 0; i < shifts.size(); i++) {
            lineNos.add(shifts.get(i).getLineNo());
        }
    }

    /**
     * 请求生成优惠券自定义参数
     *
     * @param tradeType  交易类型
     * @param amount     交易金额
     * @param couponLine 优惠券适用线路
     */
    public CouponRequest buildCouponRequest(String tradeType, double amount, String couponLine) {
        // The amount becomes a string by concatenation, so 120.0 is sent as "120.0"; the order
        // time is the moment of the call.
        CouponRequest request = new CouponRequest();
        request.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        request.setOrderAmount(amount + "");
        request.setTradeType(tradeType);
        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        args.setCouponLine(couponLine);
        request.setAttachArgs(args);
        return request;
    }

    /**
     * Returns a fixed end point only when no area entry has polygons and all entries together hold
     * exactly one point; two entries with one point each give null.
     */
    public HirePointBean extractEndPoint(ServiceAreaResult result) {
        if (result == null || null == result.getAreas() || result.getAreas().size() == 0) {
            return null;
        } else {
            List<ServiceAreaResult.PointInfo> allPoints = new ArrayList<>();
            for (int i = 0; i < result.getAreas().size(); i++) {
                // 存在 多边形 无选择终点
                List<ServiceAreaResult.AreaInfo> areas = result.getAreas().get(i).getArea();
                if (null != areas && areas.size() > 0) {
                    return null;
                }

                List<ServiceAreaResult.PointInfo> points = result.getAreas().get(i).getPoint();
                if (points != null) {
                    allPoints.addAll(points);
                }
            }

            if (allPoints.size() == 1) {
                ServiceAreaResult.PointInfo pointInfo = allPoints.get(0);
                return new HirePointBean(pointInfo);
            }
        }
        return null;
    }

    /**
     * 组织车辆信息
     */
    public String describeCars(List<NetCityHireQueryResult.CarInfo> list) {
        // Builds one "seat 座 level count 辆" item per car, joined by commas with no trailing comma;
        // an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getVehicleSeat());
            sb.append("座");
            sb.append(list.get(i).getVehicleLevel());
            sb.append(list.get(i).getChoiceCount());
            sb.append("辆");
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 用车区域服务
     * areaType： 0 departure | 1 arrival
     */

    public void loadServiceArea(int areaType, String lineNo) {
        // Any areaType other than 0 is sent as "arrival"; cityNo is always empty.
        Map<String, String> map = new HashMap<>(3);
        map.put("lineNo", lineNo);
        map.put("areaType", areaType == 0 ? "departure" : "arrival");
        map.put("cityNo", "");
        mView.loading();
        mModel.getHireLineArea(map, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // A successful departure load chains the arrival request for the same line, so
                    // one call with 0 makes two requests; if the departure load fails, no arrival
                    // request is made.
                    if (areaType == 0) {
                        serviceArea = result.getBody();
                        mView.notifyDepartureArea();
                        loadServiceArea(1, lineNo);
                    } else {
                        // The end point is pushed only when extractEndPoint finds a single fixed
                        // point; otherwise the view is not notified.
                        HirePointBean endPoint = extractEndPoint(result.getBody());
                        if (endPoint != null) {
                            mView.notifyEndPoint(endPoint);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 询价
     */
    public void queryPrice(HirePointBean upPoint, HirePointBean offPoint, String packTime) {
        // Does nothing without a selection; packTime must contain a hyphen, because the text on
        // each side is sent as the pack start and end.
        if (selectedCars.size() == 0) {
            return;
        }
        // Only the first selected car's productNo and lineNo are sent, while every selected car
        // adds its own capacity entry.
        NetCityHireQueryResult.CarInfo carInfo = selectedCars.get(0);
        String[] hourMinute = packTime.split("-");
        Map<String, Object> map = new HashMap<>(10);
        map.put("productNo", carInfo.getProductNo());
        map.put("lineNo", carInfo.getLineNo());
        map.put("upLat", "" + upPoint.getLat());
        map.put("upLng", "" + upPoint.getLng());
        map.put("downLat", "" + offPoint.getLat());
        map.put("downLng", "" + offPoint.getLng());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("packTimeStart", hourMinute[0]);
        map.put("packTimeEnd", hourMinute[1]);
        List<Map<String, String>> capacities = new ArrayList<>();
        for (int i = 0; i < selectedCars.size(); i++) {
            Map<String, String> capacity = new HashMap<>(2);
            capacity.put("capacityNo", selectedCars.get(i).getCapacityNo());
            capacity.put("number", "" + selectedCars.get(i).getChoiceCount());
            capacities.add(capacity);
        }
        // The key is spelled "capacites", the same spelling as HirePriceResult.getCapacites.
        map.put("capacites", capacities);
        mView.loading();
        mModel.getHireQueryPrice(map, new SingleCallBack<BaseResult<HirePriceResult>>() {
            @Override
            public void onResult(BaseResult<HirePriceResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    applyPrice(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 下单
     */
    public void submitOrder(HirePointBean upPoint, HirePointBean offPoint, String contactPhone, String upTime) {
        // Checks run in a fixed order and stop at the first failure: time, vehicle, pickup point,
        // drop-off point, then a valid mobile number.
        if (TextUtil.isEmptyString(upTime)) {
            mView.toast("请先选择出行时间");
            return;
        }
        if (selectedCars.size() == 0) {
            ToastUtil.showShortToast(mContext, R.string.please_select_car);
            return;
        }
        if (upPoint == null) {
            ToastUtil.showShortToast(mContext, R.string.please_select_up);
            return;
        }
        if (offPoint == null) {
            ToastUtil.showShortToast(mContext, R.string.please_select_down);
            return;
        }
        if (!TextUtil.isMobileNum(contactPhone)) {
            ToastUtil.showShortToast(mContext, R.string.please_fill_contact_number);
            return;
        }

        NetCityHireQueryResult.CarInfo carInfo = selectedCars.get(0);

        Map<String, Object> map = new HashMap<>(14);
        map.put("productNo", carInfo.getProductNo());
        map.put("contactPhone", contactPhone);
        map.put("fromAddress", upPoint.getName());
        map.put("fromLongitude", upPoint.getLng());
        map.put("fromLatitude", upPoint.getLat());
        map.put("toAddress", offPoint.getName());

        map.put("toLongitude", offPoint.getLng());
        map.put("toLatitude", offPoint.getLat());

        // For each selected car, one map instance is added to the list once per chosen unit, so a
        // car chosen 3 times adds three references to the same single-entry map; a count of 0 adds
        // nothing.
        List<Map<String, String>> tickets = new ArrayList<>();
        for (int i = 0; i < selectedCars.size(); i++) {
            Map<String, String> ticket = new IdentityHashMap<>();
            for (int j = 0; j < selectedCars.get(i).getChoiceCount(); j++) {
                ticket.put("capacityNo", selectedCars.get(i).getCapacityNo());
                tickets.add(ticket);
            }
        }
        map.put("tickets", tickets);
        // couponIds is sent as an empty list when no coupon is selected.
        Map<String, List<String>> coupon = new HashMap<>(1);
        List<String> couponIds = new ArrayList<>();
        if (getSelectedCoupon() != null) {
            couponIds.add(getSelectedCoupon().getId());
        }
        coupon.put("couponIds", couponIds);
        map.put("coupon", coupon);
        map.put("insuranced", Boolean.FALSE);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("departTime", upTime);
        map.put("source", mixSource ? "mix" : "");
        mView.loading();
        mModel.submitHireCreate(map, new SingleCallBack<BaseResult<IntercityCreateResult>>() {
            @Override
            public void onResult(BaseResult<IntercityCreateResult> result) {
                mView.stopLoading();
                // Code "0000" records the submit location against the new order number before
                // reporting success; three other codes open the wait-for-payment popup instead.
                if (result.getPubResponse().getCode().equals("0000")) {
                    mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(), BizType.CAR_HIRE.getType(), result.getBody().getOrderNo());
                    mView.createSucceed(result.getBody());
                } else if (result.getPubResponse().getCode().equals("20062007018") || result.getPubResponse().getCode().equals("201220037018")
                        || result.getPubResponse().getCode().equals("20037018")) {
                    mView.waitPayPopup();
                } else {
                    result.isSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 日租车询价刷新
     */

    public void applyPrice(HirePriceResult result) {
        // Indexes the price entries by capacityNo; a later entry with the same key replaces an
        // earlier one.
        Map<String, HirePriceResult.PriceCapacityInfo> mapCapacity = new HashMap<>(result.getCapacites().size());
        for (int i = 0; i < result.getCapacites().size(); i++) {
            mapCapacity.put(result.getCapacites().get(i).getCapacityNo(), result.getCapacites().get(i));
        }

        // Writes prices onto the matching chosenCars entries; cars with no price entry keep their
        // previous provider price.
        if (result.getCapacites().size() > 0) {
            if (chosenCars.size() > 0) {
                for (int i = 0; i < chosenCars.size(); i++) {
                    String capacityNo = chosenCars.get(i).getCapacityNo();
                    if (mapCapacity.containsKey(capacityNo)) {
                        HirePriceResult.PriceCapacityInfo capacityInfo = mapCapacity.get(capacityNo);
                        if (capacityInfo != null) {
                            chosenCars.get(i).setProviderPrice(capacityInfo.getPrice());
                        }
                    }
                }
            }
        }

        // Rebuilt from chosenCars, so selectedCars holds the objects that were just priced.
        selectedCars.clear();
        for (int i = 0; i < chosenCars.size(); i++) {
            if (chosenCars.get(i).getChoiceCount() > 0) {
                selectedCars.add(chosenCars.get(i));
            }
        }
        serviceAreaPrice = result.getServiceAreaPrice();
        mView.refreshPrice();

    }

    /**
     * 查询产品退改规则
     *
     * @param lineNo 线路编号
     */
    public void loadRefundRules(String lineNo, final String title) {
        // On success the rules are converted into a protocol request and passed to the view
        // together with the caller's title.
        Map<String, String> map = new HashMap<>(1);
        map.put("lineNo", lineNo);
        mView.loading();
        mModel.queryLineRefundRuleV1(map, new SingleCallBack<BaseResult<List<CarRefundRuleInfo>>>() {
            @Override
            public void onResult(BaseResult<List<CarRefundRuleInfo>> result) {
                mView.stopLoading();

                if (result.isSuccess()) {
                    mView.notifyToProtocol(IntercityHelper.setProtocolReqParam(result.getBody()), title);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }


    /**
     * 加载查询时间选项
     */
    public void loadAbleTime(final boolean showTime) {
        // Uses the current bookDate and lineNos; with showTime true the picker opens only after
        // the times arrive.
        Map<String, Object> map = new HashMap<>(4);
        map.put("bookDate", bookDate);
        map.put("lineNos", lineNos);
        map.put("saleType", "shift");
        map.put("source", mixSource ? "mix" : "");
        mView.loading();
        mModel.getHireAbleTime(map, new SingleCallBack<BaseResult<HireAbleTime>>() {
            @Override
            public void onResult(BaseResult<HireAbleTime> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    hireAbleTime = result.getBody();
                    if (showTime) {
                        mView.showPicker();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 设置选择的优惠券
     *
     * @param checked 是否选择
     * @param coupon  选中数据
     */
    public void selectCoupon(boolean checked, CouponMatchResultG.CouponMatchInfo coupon) {
        // A null coupon with checked true picks the first match and with checked false clears the
        // choice; if there are no coupons, a null coupon leaves the choice unchanged. The view
        // then refreshes the coupon display and price.
        if (coupon == null) {
            if (coupons.size() > 0) {
                selectedCoupon = checked ? coupons.get(0) : null;
            }
        } else {
            selectedCoupon = coupon;
        }
        mView.refreshCoupon(true, coupons.size());
        mView.showPrice();
    }

    /**
     * Replaces the coupon list, clears the old choice and then selects the first new coupon, if
     * there is one.
     */
    private void applyCoupons(List<CouponMatchResultG.CouponMatchInfo> couponMatch) {
        coupons.clear();
        coupons.addAll(couponMatch);
        selectedCoupon = null;
        selectCoupon(true, null);
    }

    /**
     * 获取分钟选项
     */
    public String[] getMinuteOptions() {
        String[] minute;
        // Returns minutes from 0 to miniteEnd inclusive; e.g. an end of 30 gives 31 labels, "00分"
        // to "30分".
        int end = Integer.parseInt(hireAbleTime.getMiniteEnd());
        minute = new String[end + 1];
        for (int i = 0; i <= end; i++) {
            minute[i] = TextUtil.firstZero(i + "", 2) + "分";
        }
        return minute;
    }

    /**
     * 获取小时选项
     */
    public String[] getHourOptions(String fromHour) {
        String[] hour;
        // Returns hours from fromHour to hourEnd inclusive, padded to two digits; 8 to 20 gives 13
        // labels, and a start after the end gives an empty array.
        int start = Integer.parseInt(fromHour);
        int end = Integer.parseInt(hireAbleTime.getHourEnd());
        int isChange = end - start + 1;
        hour = new String[Math.max(isChange, 0)];
        if (isChange > 0) {
            for (int i = 0; i < isChange; i++) {
                hour[i] = TextUtil.firstZero((start + i) + "", 2) + "时";
            }
        }
        return hour;
    }

    /**
     * Returns the current selection, or null when none is chosen.
     */
    public CouponMatchResultG.CouponMatchInfo getSelectedCoupon() {
        return null == selectedCoupon ? null : selectedCoupon;
    }

    /**
     * Takes picker labels such as "08时" and "30分", drops each last character, and returns the
     * pickup window ending at that time; with a takeTime of 30, "08时","30分" gives "08:00-08:30".
     * startTime holds the hour and endTime the minute.
     */
    public String formatTimeRange(String fromTime, String toTime) {
        // 时间转换操作【 08 时 00 分】
        String startTime = fromTime.substring(0, fromTime.length() - 1);
        String endTime = toTime.substring(0, toTime.length() - 1);
        String startTimePoint = bookDate + " " + startTime + ":" + endTime + ":00";
        int taskTime = 0;
        if (!TextUtil.isEmptyString(hireAbleTime.getTakeTime())) {
            taskTime = Integer.parseInt(hireAbleTime.getTakeTime()) * 60 * 1000;
        }
        long takeTime = DateUtil.getDateTime(startTimePoint);
        String realTakeTime = DateUtil.getDateTimeString(takeTime - taskTime, "HH:mm");
        return realTakeTime + "-" + startTime + ":" + endTime;
    }

    /**
     * 查询优惠券
     *
     * @param tradeType  交易类型
     * @param amount     交易金额
     * @param couponLine 优惠券适用线路
     */
    public void queryCoupons(String tradeType, double amount, String couponLine) {
        // Success leads to applyCoupons, which shows the price through selectCoupon; failure and
        // error call showPrice directly, so the price is shown in every outcome.
        CouponRequest couponRequest = buildCouponRequest(tradeType, amount, couponLine);
        Map<String, Object> map = new HashMap<>(4);
        map.put("orderTime", couponRequest.getOrderTime());
        map.put("orderAmount", couponRequest.getOrderAmount());
        map.put("tradeType", couponRequest.getTradeType());
        Map<String, String> attachArgs = new HashMap<>(1);
        // The request body uses the key "coupon_line" where CouponRequest uses couponLine.
        attachArgs.put("coupon_line", couponRequest.getAttachArgs().getCouponLine());
        map.put("attachArgs", attachArgs);
        mView.loading();
        mModel.matchCoupon(map, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    applyCoupons(result.getBody().getCoupons());
                } else {
                    mView.showPrice();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.showPrice();
            }
        });


    }

    /**
     * Returns labels from the given minute up to 59; "45" gives 15 labels, "45分" to "59分".
     */
    public String[] getMinuteOptionsFrom(String minute) {
        String[] result;
        int startTime = Integer.parseInt(minute);
        int end = 60 - startTime;
        result = new String[end];
        for (int i = 0; i < end; i++) {
            result[i] = TextUtil.firstZero((startTime + i) + "", 2) + "分";
        }
        return result;
    }


    /**
     * Maps each hour label to its minute labels; LinkedHashMap keeps the hours in order for the
     * picker.
     */
    public Map<String, String[]> buildTimeOptions() {
        Map<String, String[]> resultMap = new LinkedHashMap<>();

        String startHour = null;
        String startMinute = null;
        // For today, the earliest time is the later of now plus takeTime and the configured start;
        // e.g. now 09:10 with takeTime 30 against an 08:00 start gives 09:40.
        if (today().equals(bookDate)) {
            int taskTime = 0;
            if (!TextUtil.isEmptyString(hireAbleTime.getTakeTime())) {
                taskTime = Integer.parseInt(hireAbleTime.getTakeTime()) * 60 * 1000;
            }
            long diff = System.currentTimeMillis() + taskTime;
            long min = DateUtil.getDateTime(today() + " " + hireAbleTime.getHourStart() + ":" + hireAbleTime.getMiniteStart() + ":00");
            // The time is formatted and then parsed back with pattern yyyy-MM-dd HH:mm:ss to split
            // out the hour and minute.
            String start = DateUtil.getDateTimeString(Math.max(diff, min));
            startHour = DateUtil.getDateTime(start, "yyyy-MM-dd HH:mm:ss", "HH");
            startMinute = DateUtil.getDateTime(start, "yyyy-MM-dd HH:mm:ss", "mm");

        } else {
            startHour = hireAbleTime.getHourStart();
            startMinute = hireAbleTime.getMiniteStart();
        }


        String[] hours = getHourOptions(startHour);
        for (int i = 0; i < hours.length; i++) {
            String[] minute;
            // The first hour starts at startMinute, the last ends at miniteEnd, and middle hours
            // get all 60 minutes; with a single hour, only the first-hour rule applies.
            if (i == 0) {
                minute = getMinuteOptionsFrom(startMinute);
            } else if (i == hours.length - 1) {
                minute = getMinuteOptions();
            } else {
                minute = new String[60];

                for (int j = 0; j < minute.length; j++) {
                    minute[j] = TextUtil.firstZero(j + "", 2) + "分";
                }
            }
            resultMap.put(hours[i], minute);
        }
        return resultMap;
    }

    /**
     * 根据时间约束加载司机车辆信息
     * 07:30-12:30
     */
    public void loadCars(final String packTime) {
        // Expects a window like "07:30-12:30"; a successful reply replaces carList and then
        // reconciles the earlier selection through syncCarChoices.
        this.timeRange = packTime;
        String hourMinute[] = packTime.split("-");

        Map<String, Object> map = new HashMap<>(6);

        map.put("bookDate", bookDate);
        map.put("lineNos", lineNos);
        map.put("saleType", "shift");
        map.put("packTimeStart", hourMinute[0]);
        map.put("packTimeEnd", hourMinute[1]);
        map.put("source", mixSource ? "mix" : "");


        mView.loading();
        mModel.getHireCapacities(map, new SingleCallBack<BaseResult<NetCityHireQueryResult>>() {
            @Override
            public void onResult(BaseResult<NetCityHireQueryResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    carList.clear();
                    carList.addAll(result.getBody().getData());
                    syncCarChoices();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 从班次集合中获取班次
     */
    public HireShiftResult.HireShiftInfo findShift(String lineNo) {
        // Returns the first shift with an equal line number, or null; lineNo must not be null.
        for (int i = 0; i < shifts.size(); i++) {
            if (lineNo.equals(shifts.get(i).getLineNo())) {
                return shifts.get(i);
            }
        }
        return null;
    }


    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // On success, all stored user rows are replaced with the fetched user, which is also
        // cached; its phone is then sent to the view.
        Map<String, String> map = new HashMap<>(1);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserByCondition(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    userDao.deleteAll();
                    userDao.insertOrReplace(result.getBody());
                    user = result.getBody();
                    mView.notifyUserPhone(user.getPhone());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
         });
    }
}
