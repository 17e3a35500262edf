/*
 * Drives the online car-hailing home screen as the presenter between an OnlineView and an
 * OnlineModel. It loads the list of open cities and picks the current one from a city number or a
 * located place, then requests price estimates and reserved-time rules, submits orders, and
 * fetches the notice, the running order and the user info. Each request goes through the model
 * with a SingleCallBack whose onResult casts the reply to BaseResult and hands it to handleResult,
 * which updates fields and calls back into the view. The price and reservation requests read the
 * mCurrentCity that the city methods chose, so a city must be set before they do any work.
 * getTimeMap fills dateLabelMap, which getTakeTime reads later.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.CheckLevelBean;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.entity.ReservedResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarRecordType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.client.util.TicketDateUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OnlineHomePresenter extends CarBasePresenter<OnlineHomePresenter.OnlineView, OnlineModel> {

    /**
     * City whose businesses and service areas the view currently shows; set only from mCityList
     * entries, and may stay null when a city number matches nothing, in which case getPrePrice and
     * getReservedRule stop early.
     */
    public TargetModel mCurrentCity;

    /**
     * Open cities from the server, cleared and refilled on each successful list reply; an empty
     * list is what makes the city methods fetch it again.
     */
    public List<TargetModel> mCityList = new ArrayList<>();

    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    /**
     * User info used when recording a submitted order; comes from the local table or from
     * getUserInfo, and stays null if neither has produced it yet.
     */
    public UserInfoResultG mUserInfoResult;

    /**
     * First notice from the last successful getNotice reply, kept for later reads by the view.
     */
    public ProtocolResultG mNoticeInfo;

    /**
     * The DAO must be built before loadCachedUserInfo runs, because the getUserInfo callback that
     * it may trigger writes through userInfoDao.
     */
    public OnlineHomePresenter(Context context, OnlineView view, OnlineModel model) {
        super(context, view, model);
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(daoManager.getDaoSession().getUserInfoResultGDao());
        loadCachedUserInfo();
    }

    /**
     * Uses the first stored user row when the table has one, and only goes to the network when it
     * is empty; getUserInfo keeps at most one row, so the first row is the latest.
     */
    private void loadCachedUserInfo() {
        if (userInfoDao != null) {
            List<UserInfoResultG> infoResultList = userInfoDao.queryAll();
            if (infoResultList.size() > 0) {
                mUserInfoResult = infoResultList.get(0);
                return;
            }
        }
        getUserInfo();
    }

    /**
     * Shared by getCityForOrder and initCityList; any reply, successful or not, resets it to 0,
     * and each network error adds one, so a run of failures ends after three retries.
     */
    private int retryCount = 0;

    /**
     * Asks for page 1 with page size 1, so at most one notice comes back; there is no loading
     * indicator, and an empty list leaves mNoticeInfo and the view untouched.
     */
    public void getNotice() {
        Map<String,String> map = new HashMap<>();
        map.put("bizType", BizType.CAR_HAILING.getType());
        map.put("brand", BaseLibUtil.getMetaData("brand_advert"));
        map.put("type", NoticeType.NOTICE.getType());
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        mModel.getNotice(map, new SingleCallBack() {
            public void handleResult(BaseResult<ProtocolListResultG> result) {
                if (result.isSuccess()) {
                    if (result.getBody() != null && result.getBody().getList() != null && result.getBody().getList().size() > 0) {
                        mNoticeInfo = result.getBody().getList().get(0);
                        mView.notifyNotice(result.getBody().getList().get(0));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

            @Override
            public void onResult(Object o) {
                handleResult((BaseResult) o);
            }
        });
    }

    /**
     * 获取城市列表，并跳转至有开通城市。（无需定位，直接跳到当前已选城市）
     */
    public void getCityAndMove(String cityNo){
        // With the list already loaded the city is looked up locally; if no entry matches,
        // getAreaByCityNo gets null and returns without touching the view.
        if (mCityList.size() > 0) {
            mCurrentCity = OnlineHelper.getCityModel(cityNo,mCityList);
            getAreaByCityNo(mCurrentCity, null);
        } else {
            // With no list yet, the bean is null, so the reply handler takes the cityNo branch of
            // initCityList.
            initCityList(null,cityNo);
        }
    }

    /**
     * 获取城市列表，用户显示当前定位城市。
     */
    public void getCityForOrder(String cityNo) {
        // Unlike getCityAndMove, this only tells the view to refresh the order city and never
        // loads the tabs or service areas.
        if (mCityList.size() > 0) {
            mCurrentCity = OnlineHelper.getCityModel(cityNo,mCityList);
            mView.notifyOrderCity();
        } else {
            HashMap<String, String> map = new HashMap<>();

            mView.loading();

            mModel.getCityList(map, new SingleCallBack() {
                public void handleResult(final BaseResult<List<TargetModel>> result) {
                    retryCount = 0;
                    mView.stopLoading();
                    if (result.isSuccess()) {
                        mCityList.clear();
                        if (result.getBody() != null) {
                            mCityList.addAll(result.getBody());
                        }

                        // An empty cityNo leaves mCurrentCity as it was, but the view is still
                        // told to refresh.
                        if(!TextUtil.isEmptyString(cityNo)){
                            mCurrentCity = OnlineHelper.getCityModel(cityNo, mCityList);
                        }

                        mView.notifyOrderCity();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.netError(throwable);

                    // The error is reported to the view on every attempt, so up to four network
                    // errors can reach it before the final message.
                    LogF.e("cityTest","getCityForOrder：获取开通城市列表失败");

                    //城市列表失败，重试3次
                    if (retryCount < 3) {
                        retryCount++;
                        // The list is still empty on a retry, so the call goes straight back to
                        // the network with the same cityNo.
                        getCityForOrder(cityNo);
                    } else {
                        mView.notInCityList(mContext.getString(R.string.please_enter_up_point));
                    }
                }

                @Override
                public void onResult(Object o) {
                    handleResult((BaseResult) o);
                }
            });
        }
    }

    /**
     * A null area is ignored; otherwise the view first builds its business tabs and then gets the
     * service areas, with the place that triggered the change (null when none).
     */
    public void getAreaByCityNo(TargetModel area,SearchBean from) {
        if (area == null) {
            return;
        }
        mView.initTabView(area.getBusinesses());

        mView.notifyArea(area.getServiceAreas(),from);
    }

    /**
     * 定位城市
     * @param bean
     */
    public void initCityByLocation(SearchBean bean) {
        // A null location does nothing, not even the city list fetch.
        if (bean == null) {
            return;
        }

        //未获取城市列表时，先获取城市列表,再做定位城市判断
        if (this.mCityList == null || this.mCityList.size() == 0) {
            // An empty cityNo makes the reply handler go through isInCityList with this bean
            // instead of the cityNo branch.
            initCityList(bean,"");
            return;
        }

        //判断之前选中的城市和当前定位的城市是否一致（可能有跨城）
        if (mCurrentCity != null && OnlineHelper.isCurrentCity(bean.getCityNo(), mCurrentCity.getCityNo(), mCityList)) {
            // Same city as before: the view is only told the location is in the area, and the
            // current city and its tabs stay as they are.
            mView.showIsInArea(bean);
            return;
        }

        TargetModel model = OnlineHelper.getCityModel(bean.getCityNo(), mCityList);
        if(model != null){
            mCurrentCity = model;
            getAreaByCityNo(mCurrentCity, bean);
        }else{

            LogF.e("cityTest","显示城市不在服务范围，mCurrentCity:"
                    + (mCurrentCity != null ? "有":"无")
                    + "--" + mCityList.size()
            );
            // The previous mCurrentCity is kept when the located city is not open; only the
            // message is shown.
            mView.notInCityList(mContext.getString(R.string.get_up_address));
        }
    }

    /**
     * 初始化城市列表
     * @param bean
     * @param cityNo
     */
    public void initCityList(final SearchBean bean,String cityNo) {
        // When the list is already loaded only the bean is checked, so cityNo is not used on this
        // path, and a null bean does nothing.
        if (mCityList.size() > 0) {
            isInCityList(bean);
        } else {
            HashMap<String, String> map = new HashMap<>();

            mView.loading();
            mModel.getCityList(map, new SingleCallBack() {
                public void handleResult(final BaseResult<List<TargetModel>> result) {
                    retryCount = 0;
                    mView.stopLoading();
                    if (result.isSuccess()) {
                        mCityList.clear();
                        if (result.getBody() != null) {
                            mCityList.addAll(result.getBody());
                        }

                        // A located place takes precedence over cityNo; cityNo is only used when
                        // no bean was passed.
                        if (bean != null) {
                            isInCityList(bean);
                        } else {

                            //获取城市列表，并跳转至有开通城市。（无需定位）
                            if(TextUtil.isEmptyString(cityNo)){
                                return;
                            }

                            mCurrentCity = OnlineHelper.getCityModel(cityNo, mCityList);
                            if(null != mCurrentCity){
                                getAreaByCityNo(mCurrentCity, bean);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.netError(throwable);
                    LogF.e("cityTest","initCityList："
                            + "获取城市列表接口报错，城市暂未开通服务"
                    );
                    //城市列表失败，重试3次
                    if (retryCount < 3) {
                        retryCount++;
                        // The same bean and cityNo are passed on, so the reply after a successful
                        // retry is handled as the first one would have been.
                        initCityList(bean,cityNo);
                    } else {
                        mView.notInCityList(mContext.getString(R.string.please_enter_up_point));
                    }
                }

                @Override
                public void onResult(Object o) {
                    handleResult((BaseResult) o);
                }
            });
        }
    }

    /**
     * Looks the bean's city up in the loaded list; on a match it becomes mCurrentCity and its tabs
     * and areas are shown, otherwise mCurrentCity becomes null and the not-open message is shown.
     */
    public void isInCityList(SearchBean bean) {
        if (bean == null) {
            return;
        }

        mCurrentCity = OnlineHelper.getCityModel(bean.getCityNo(), mCityList);
        if (mCurrentCity != null) {
            getAreaByCityNo(mCurrentCity, bean);
        } else {
            mView.notInCityList(mContext.getString(R.string.city_not_open_service));
        }
    }

    /**
     * type selects the trip kind sent to the server: 1 is a reservation, 2 is a designated driver,
     * and any other value is an immediate non-proxy trip; time and timeLable are passed back
     * unchanged to notifyPrePriceEnsure.
     */
    public void getPrePrice(SearchBean start, SearchBean end, final int type, final String time, final String timeLable) {
        if (start == null || end == null) {
            mView.toast("请重新选择上下车点");
            // 3000 is the error kind used here for bad input; other server errors below use 0.
            mView.notifyPrePriceError(3000);
            return;
        }

        // The bizNo list below is built from the current city's businesses, so the request cannot
        // be built without them.
        if (mCurrentCity == null || mCurrentCity.getBusinesses() == null) {
            mView.toast("请重新选择出发城市");
            mView.notifyPrePriceError(3000);
            return;
        }

        //记录发送前时间，以及返回后时间
        final long timeStart = System.currentTimeMillis();

        Map map = new HashMap<>();
        //出发城市
        map.put("fromCityNo", start.getCityNo());
        map.put("fromAddress", start.getTitle());
        // 出发城市经纬度
        map.put("fromLng", start.getLng() + "");
        map.put("fromLat", start.getLat() + "");
        //到达城市
        map.put("toCityNo", end.getCityNo());
        map.put("toAddress", end.getTitle());
        //到达城市经纬度
        map.put("toLng", end.getLng() + "");
        map.put("toLat", end.getLat() + "");
        //出发地 POI
        map.put("fromPoiId", start.getPoiId() + "");
        //到达地 POI
        map.put("toPoiId", end.getPoiId() + "");
        //是否代驾。1-代驾；0-非代驾
        map.put("proxyed", type == 2 ? "1" : "0");
        //是否预约用车。1-预约；0-立即用车
        map.put("reserved", type == 1 ? "1" : "0");
        //预约时间
        map.put("depTime", TextUtil.isEmptyString(time) ? "" : time);
        //业务类型
        StringBuilder busNo = new StringBuilder();
        // Joins each business's bizNo type with commas and no trailing comma; for three businesses
        // of types "1", "2" and "4" the value is "1,2,4".
        int size = mCurrentCity.getBusinesses().size();
        for (int i = 0; i < size; i++) {
            busNo.append(mCurrentCity.getBusinesses().get(i).getBizNo().getType());
            if (i != (size - 1)) {
                busNo.append(",");
            }
        }
        map.put("bizNo", busNo);
        mView.loading();
        mModel.getInquiry(map, new SingleCallBack() {
            public void handleResult(final BaseResult<List<PrePrice>> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    mView.notifyPrePriceEnsure(result.getBody(), time, timeLable);
                } else {
                    // Both codes go to the popup branch and skip the generic toast; only "0028"
                    // shows anything, as a popup for a reservation or as a toast plus error 3000
                    // for an immediate trip.
                    if (result.getPubResponse().getCode().equals("20120011")
                            || result.getPubResponse().getCode().equals("0028")) {//提示框
                        if (result.getPubResponse().getCode().equals("0028")) {
                            if (type == 1) {//预约下单，提示框提示异常
                                mView.showTimeTipPopup(result.getPubResponse().getMsg());
                            } else {//实时下单
                                mView.toast(result.getPubResponse().getMsg());
                                mView.notifyPrePriceError(3000);
                            }
                        }
                    } else {
                        // Any other failure resets the price state with kind 0; for "0018" no
                        // toast is shown and the running order is fetched so it can be shown
                        // instead.
                        mView.notifyPrePriceError(0);
                        //0018 存在进行中订单
                        if (!result.getPubResponse().getCode().equals("0018")) {
                            mView.toast(result.getPubResponse().getMsg());
                        } else {
                            LogF.e("preTest", "0018后请求订单状态");
                            getOrderState(false);
                        }
                    }
                }

                //记录时间，然后上传
                final long timeEnd = System.currentTimeMillis();
                // Recorded for success and for failure replies; a network error goes to onError
                // and records no time.
                recordRequestPriceTime(timeEnd - timeStart);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

            @Override
            public void onResult(Object o) {
                handleResult((BaseResult) o);
            }
        });
    }

    /**
     * Needs a current city because the rules are requested for its city number; without one
     * nothing is sent.
     */
    public void getReservedRule() {
        if (mCurrentCity == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("fromCityNo", mCurrentCity.getCityNo());

        mView.loading();

        mModel.getReservedRule(map, new SingleCallBack() {
            public void handleResult(final BaseResult<ReservedResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyReservedTime(result.getBody());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

            @Override
            public void onResult(Object o) {
                handleResult((BaseResult) o);
            }
        });
    }

    /**
     * Maps each "MM月dd日" label built by getTimeMap back to the date string it came from, so
     * getTakeTime can recover the year; rebuilt on each getTimeMap call with a non-null result.
     */
    private Map<String, String> dateLabelMap = new HashMap<>();

    /**
     * 获取预约单时间数据
     * @param reservedResult
     * @return
     */
    public Map<String, Map<String, String[]>> getTimeMap(final ReservedResult reservedResult) {
        // A LinkedHashMap keeps days and hours in the order they are added, so the picker lists
        // them in time order; a null result gives an empty map.
        Map<String, Map<String, String[]>> map = new LinkedHashMap<>();
        if (reservedResult != null) {
            dateLabelMap.clear();
            long dateTime = DateUtil.getDateTime(reservedResult.getServiceTime());
            // The earliest choice is the service time plus the minimum hours, and the latest is
            // the service time plus the maximum days.
            long fromTimestamp = reservedResult.getReservedMinTimeInt() * 60 * 60 * 1000 + dateTime;
            long endTimestamp = dateTime + reservedResult.getReservedMaxTimeInt() * 24 * 60 * 60 * 1000;
            int nextTime = Integer.parseInt(DateUtil.getDateTimeString(fromTimestamp, "mm"));
            LogF.e("reservedTest", "未处理：" + DateUtil.getDateTimeString(fromTimestamp) + "--" + DateUtil.getDateTimeString(endTimestamp));
            // Rounds the start up to the next ten-minute mark: minute 53 gets 7 added and becomes
            // the next hour's :00 (at 23:53 this moves to the next day), minute 23 gets 7 added
            // and becomes :30, and minute 50 stays.
            if (nextTime > 50) {
                nextTime = 60 - nextTime;
                fromTimestamp += nextTime * 60 * 1000;
            } else {
                nextTime = nextTime % 10;
                if (nextTime > 0) {
                    nextTime = 10 - nextTime;
                    fromTimestamp += nextTime * 60 * 1000;
                }
            }
            // Rounds the end down to a ten-minute mark: minute 37 loses 7 and becomes :30, and
            // minute 5 loses 5 and becomes :00.
            nextTime = Integer.parseInt(DateUtil.getDateTimeString(endTimestamp, "mm"));
            if (nextTime >= 10) {
                nextTime = nextTime % 10;
                if (nextTime > 0) {
                    endTimestamp -= nextTime * 60 * 1000;
                }
            } else {
                endTimestamp -= nextTime * 60 * 1000;
            }
            LogF.e("reservedTest", "处理：" + DateUtil.getDateTimeString(fromTimestamp) + "--" + DateUtil.getDateTimeString(endTimestamp));
            List<String> timeList = DateUtil.getTimeList(DateUtil.getDateTimeString(fromTimestamp, "yyyy-MM-dd"), DateUtil.getDateTimeString(endTimestamp, "yyyy-MM-dd"));
            for (int i = 0; i < timeList.size(); i++) {
                String time = timeList.get(i);
                int startHour = 0;
                int lastHour = 23;
                // Only the first day starts at the rounded start hour and only the last day stops
                // at the rounded end hour; days in between cover hours 0 to 23.
                if (i == 0) {
                    startHour = Integer.parseInt(DateUtil.getDateTimeString(fromTimestamp, "HH"));
                }
                if (i == timeList.size() - 1) {
                    lastHour = Integer.parseInt(DateUtil.getDateTimeString(endTimestamp, "HH"));
                }
                String mTime = TicketDateUtil.getDataCustom(time, "MM月dd日");
                // Kept so the chosen label can later be turned back into the date with its year.
                dateLabelMap.put(mTime, time);
                Map<String, String[]> timeMap = new LinkedHashMap<>();
                for (int j = startHour; j < lastHour + 1; j++) {
                    int startMin = 0;
                    if (i == 0 && startHour == j) {
                        startMin = Integer.parseInt(DateUtil.getDateTimeString(fromTimestamp, "mm"));
                    }
                    int endtMin = 50;
                    if (i == timeList.size() - 1 && j == lastHour) {
                        endtMin = Integer.parseInt(DateUtil.getDateTimeString(endTimestamp, "mm"));
                    }
                    String[] min = null;
                    // For the first listed hour of a day, the slots run from startMin to :50:
                    // startMin 30 gives start 6 - 30/10 = 3 and the slots "30", "40", "50";
                    // startMin 0 gives start 0 and all six slots from "00".
                    if (j == startHour) {
                        int start = 6 - (60 - startMin) / 10;
                        min = new String[6 - start];
                        for (int k = start; k < 6; k++) {
                            if (k == 0) {
                                min[k - start] = "0" + k;
                            } else {
                                min[k - start] = k * 10 + "";
                            }
                        }
                    } else {
                        // Other hours run from "00" up to endtMin: 50 gives 50/10 + 1 = 6 slots up
                        // to "50", and an end minute of 30 gives 4 slots, "00" to "30".
                        int k = endtMin / 10 + 1;
                        min = new String[k];
                        for (int l = 0; l < k; l++) {
                            if (l == 0) {
                                min[l] = "0" + l;
                            } else {
                                min[l] = l * 10 + "";
                            }
                        }
                    }
                    String hour;
                    // Hours are zero-padded to two digits so the keys match the "HH" format, for
                    // example 7 becomes "07".
                    if (j < 10) {
                        hour = "0" + j;
                    } else {
                        hour = j + "";
                    }
                    timeMap.put(hour + "", min);
                }
                LogF.e("reservedTest", "add：" + mTime + ":" + JasonParsons.parseToString(timeMap));
                map.put(mTime, timeMap);
            }
        }

        return map;
    }

    /**
     * 获取选择的时间
     *
     * @param name "MM月dd日"
     * @param hour
     * @param min
     * @return
     */
    public String getTakeTime(String name, String hour, String min) {
        String time;
        // Falls back to parsing the label with the current year when getTimeMap has not produced
        // it. For example, with "05月03日", "14" and "30" the result is that day's date string
        // followed by " 14:30:00".
        if(dateLabelMap != null && dateLabelMap.containsKey(name)){
            time = dateLabelMap.get(name);
        }else{
            time = DateUtil.getDateTime(name, "MM月dd日", DateUtil.getDateNow("yyyy") + "-MM-dd");
        }
        return time + " " + hour + ":" + min + ":00";
    }

    /**
     * 获取订单状态，如果有就跳转。
     */
    public void getOrderState(final boolean exit) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other requests, this one goes through addSubscription. It never starts the
        // loading indicator but stops it, which also ends the loading that getPrePrice or
        // submitOrder started before calling it.
        addSubscription(mModel.progressOrder(map, new SingleCallBack() {
            public void handleResult(final BaseResult<ProgressOrder> result) {
                //停止加载
                mView.stopLoading();

                if (result.isSuccess()) {
                    ProgressOrder progress = result.getBody();
                    if (progress != null && !TextUtil.isEmptyString(progress.getOrderNo())) {

                        //刷新UI
                        mView.showRunningOrderPopup(progress);

                    } else if (exit) {
                        //关闭Popup
                        mView.hideRunningPopup();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

            @Override
            public void onResult(Object o) {
                handleResult((BaseResult) o);
            }
        }));
    }

    /**
     * Callbacks the presenter uses to drive the screen: city tabs and service areas, price
     * estimate results and errors, reservation times, order results and popups, and the notice.
     */
    public interface OnlineView extends IBaseView {

        void initTabView(List<TargetModel.BizModelBusiness> list);

        void notifyArea(List<TargetModel.ServiceArea> area,SearchBean end);

        void notInCityList(String msg);

        void notifyPrePriceEnsure(List<PrePrice> prePrice, String serviceTime, String time);

        /**
         * Receives 3000 for bad input or an immediate trip's "0028" reply, and 0 for other server
         * failures.
         */
        void notifyPrePriceError(int errorType);

        void notifyBookSucceed(SubmitOrderResult result);

        void notifyReservedTime(ReservedResult reservedResult);

        void setPreState(int state);

        void showIsInArea(SearchBean bean);

        void showTimeTipPopup(String msg);

        void notifyOrderCity();

        void showPriceFull(String msg);

        void showRunningOrderPopup(ProgressOrder progress);

        void hideRunningPopup();

        void notifyNotice(ProtocolResultG noticeInfo);

        void notifyPopup(String msg);
    }

    /**
     * preInfo carries the chosen businesses and their carpool flags; startTime is the caller's
     * start of the stay, and the time from it to the reply is recorded as the stay time.
     */
    public void submitOrder(SearchBean start, SearchBean end,
                            List<PrePrice.PrePriceDetail> preInfo, boolean priceFull,
                            final int type, String time, String phone,long startTime) {

        // Counted before any check, so an attempt is recorded even when the start or end is
        // rejected.
        recordSubmitOrder();

        if (start == null || end == null || start.getCityNo() == null || end.getCityNo() == null) {
            // Bad start or end points send no order and instead fetch the running order, hiding
            // the popup if there is none.
            getOrderState(true);
            return;
        }

        Map map = new HashMap<>();
        //出发城市
        map.put("fromCityNo", start.getCityNo());
        map.put("fromAddress", start.getTitle());
        //出发城市经纬度
        map.put("fromLng", start.getLng() + "");
        map.put("fromLat", start.getLat() + "");
        //到达城市
        map.put("toCityNo", end.getCityNo());
        map.put("toAddress", end.getTitle());
        //到达城市经纬度
        map.put("toLng", end.getLng() + "");
        map.put("toLat", end.getLat() + "");
        //出发地POI唯一ID
        map.put("fromPoiid", start.getPoiId());
        //到达地POI唯一ID
        map.put("toPoiId", end.getPoiId());
        map.put("pricefulled", "" + priceFull);
        //出发地POI类型
        map.put("fromPoiType", start.getPoiType());

        //乘车人手机号码
        map.put("contactPhone", phone);
        //乘车人姓名 选填
        map.put("contactName", "");
        //1-代驾；0-非代驾
        map.put("proxyed", type == 2 ? "1" : "0");
        //预约用车。1-预约；0-立即用车
        map.put("reserved", type == 1 ? "1" : "0");
        //预约出发时间
        map.put("depTime", time);

        // Builds two lists in step from preInfo, the request's bizInfos and the CheckLevelBean
        // list, which is only saved locally after a successful submit.
        List<Map> levelList = new ArrayList<>();
        List<CheckLevelBean> checkBizNos = new ArrayList<>();
        for(int i=0;i<preInfo.size();i++) {
            checkBizNos.add(new CheckLevelBean(preInfo.get(i).getBizNo(), preInfo.get(i).isCheckCarpool() ? "1" : "0"));
            Map reservedInfo = new HashMap();
            reservedInfo.put("bizNo", preInfo.get(i).getBizNo());
            reservedInfo.put("carpooled", preInfo.get(i).isCheckCarpool() ? "1" : "0");//是否拼车（1-拼车；0-独享)
            levelList.add(reservedInfo);
        }
        map.put("bizInfos", levelList);
        mView.loading();
        mModel.submitOrder(map, new SingleCallBack() {
            public void handleResult(final BaseResult<SubmitOrderResult> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    //记录下单
                    RecordEvent.umRecordSubmit(mContext, BizType.CAR_HAILING.getType(),
                            mUserInfoResult, result.getBody().getOrderNo(),
                            result.getBody().getServiceTime(),"","");

                    //上传下单定位点
                    mModel.recordUploadToBST(RecordType.RECORD_SUBMIT_LOCATION.getCode()
                            , BizType.CAR_HAILING.getType(), result.getBody().getOrderNo());
                    //保存选中的业务及拼车选项
                    saveCheckBizNos(checkBizNos);

                    //成功
                    mView.notifyBookSucceed(result.getBody());
                } else {
                    // Each code gets its own view response: a price-fulled order prompt, a time
                    // tip popup, the running order for "0018", or a general popup for "0032".
                    if (TextUtils.equals(result.getPubResponse().getCode(), "MUST_PRICEFULL_ORDER")) {
                        mView.showPriceFull(result.getPubResponse().getMsg());
                    } else if (result.getPubResponse().getCode().equals("0028")) {//提示框
                        mView.showTimeTipPopup(result.getPubResponse().getMsg());
                    } else if (result.getPubResponse().getCode().equals("0018")) {
                        //存在进行中订单
                        getOrderState(false);
                    } else if (result.getPubResponse().getCode().equals("0032")) {
                        mView.notifyPopup(result.getPubResponse().getMsg());
                    } else {
                        if (!result.isSuccess()) {

                        }
                    }
                }

                //记录时间，然后上传
                final long timeEnd = System.currentTimeMillis();
                // Recorded for success and failure replies, but not for network errors.
                recordEnsureStayTime(timeEnd - startTime);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

            @Override
            public void onResult(Object o) {
                handleResult((BaseResult) o);
            }
        });
    }

    /**
     * An empty list returns early, which also keeps the trailing-separator cut below from going
     * negative.
     */
    private void saveCheckBizNos(List<CheckLevelBean> checkBizNos) {
        if (checkBizNos.size() == 0) {
            return;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < checkBizNos.size(); i++) {
            result.append(JasonParsons.parseToString(checkBizNos.get(i)));
            result.append("##");
        }
        // Drops the final "##", so two beans are stored as their two JSON strings joined by one
        // "##".
        String takeDetail = result.toString().substring(0, result.toString().length() - 2);
        LocalCache.writeSimpleString(mContext, "onlineCheckBizNos", takeDetail);
    }

    /**
     * Returns a new list of the fixed codes "1", "2" and "4" on each call.
     */
    public ArrayList<String> getTypes(){
        ArrayList<String> types = new ArrayList<>();
        types.add("1");
        types.add("2");
        types.add("4");

        return types;
    }

    public void getUserInfo() {//获取用户信息

        String cacheToken = BaseApplication.getInstance().getUserToken();
        // No request is sent without a stored user token.
        if(TextUtil.isEmptyString(cacheToken)){
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.getUserInfo(map, new SingleCallBack() {
            public void handleResult(final BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {

                    // Clears the table before inserting, so it holds only the latest user row,
                    // which loadCachedUserInfo then reads first.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());

                    mUserInfoResult = result.getBody();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

            @Override
            public void onResult(Object o) {
                handleResult((BaseResult) o);
            }
        });
    }

    /**
     * 录入预估事件
     * @param time 毫秒数
     */
    public void recordRequestPriceTime(long time){
        // time is a duration in milliseconds, sent under the key cost_time.
        Map<String, Object> map = new HashMap<>();
        map.put("cost_time", time);

        RecordEvent.umRecord(mContext, CarRecordType.ONLINE_REQUEST_PRICE_TIME.getCode(), map);
    }

    /**
     * 录入发起下单事件
     */
    public void recordSubmitOrder(){
        RecordEvent.umRecord(mContext, CarRecordType.ONLINE_SUBMIT_ORDER.getCode());
    }

    /**
     * 录入停留时间事件
     * @param time
     */
    public void recordEnsureStayTime(long time){
        // time is in milliseconds, the gap between submitOrder's startTime and its reply.
        Map<String, Object> map = new HashMap<>();
        map.put("stay_time", time);

        RecordEvent.umRecord(mContext, CarRecordType.ONLINE_STAY_TIME.getCode(), map);
    }

    /**
     * 录入定位类型事件
     * @param isAuto 是否是自动定位
     */
    public void recordOnlineLocation(boolean isAuto){
        Map<String, Object> map = new HashMap<>();
        // Sent as "yes" for automatic location and "no" otherwise.
        map.put("automatic_location", isAuto ? "yes" : "no");

        RecordEvent.umRecord(mContext, CarRecordType.ONLINE_LOCATION.getCode(), map);
    }
}
