/*
 * Drives a screen for booking a chartered intercity car. It fetches bookable time windows,
 * available vehicles, service areas, prices and matching coupons through the model, keeps each
 * result in public fields, and asks the view to redraw through CreateQuickView callbacks. A
 * typical flow fills mDate and mHireShiftList and calls setLineNos, then getHireTime. Picker data
 * then comes from getTimeMap and getTakeTime, followed by getCarList, getQueryPrice,
 * getHireMatchCoupon and finally submitCreateHire. Vehicles pass through three lists: mSysList
 * holds the server's cars, mCarList the displayed cars with chosen counts, and mChoiceList the
 * entries whose count is above zero. Every request shows loading first, stops it on a result, and
 * sends any throwable to netError.
 */
package com.caltevan.client.car.intercity.presenter;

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
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
import com.caltevan.client.data.entity.hire.HireAbleTime;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter bound to a CreateQuickView and an IntercityModel; all server traffic goes through
 * mModel and all UI updates through mView.
 */
public class CreateHirePresenter extends BaseCarPresenter<CreateHirePresenter.CreateQuickView, IntercityModel>{

    /**
     * Shift entries for the lines being booked; setLineNos copies their line numbers into mLineNos
     * and getLineShiftInfo searches them.
     */
    public List<HireShiftResult.HireShiftInfo> mHireShiftList = new ArrayList<>();
    /**
     * Last successful bookable-time response; getTimeMap, getAbleHour, getAbleMinuteEnd and
     * getTakeTime read it without a null check, so getHireTime must have succeeded first.
     */
    public HireAbleTime mAbleTime;
    /**
     * mDate is the booking day as yyyy-MM-dd, compared against getTodayDate; mTakeTime is the
     * "HH:mm-HH:mm" window last passed to getCarList.
     */
    public String mDate,mTakeTime;
    /**
     * Line numbers sent as lineNos in both the time query and the vehicle query.
     */
    public List<String> mLineNos = new ArrayList<>();
    /**
     * Departure service area stored by getServiceArea; getAreaList turns its polygons into map
     * points.
     */
    public ServiceAreaResult mStartArea;
    /**
     * Coupons matched by the last coupon query; mChoiceCoupon is the one attached at submit, or
     * null for none.
     */
    public List<CouponMatchResultG.CouponMatchInfo> mCouponList = new ArrayList<>();

    public CouponMatchResultG.CouponMatchInfo mChoiceCoupon;
    /**
     * Cars shown in the picker; they are the same objects as in mSysList, with chosen counts
     * applied.
     */
    public List<NetCityHireQueryResult.CarInfo> mCarList = new ArrayList<>();
    /**
     * Raw vehicle list from the last successful getCarList; its entries are reused, not copied,
     * when mCarList is rebuilt.
     */
    public List<NetCityHireQueryResult.CarInfo> mSysList = new ArrayList<>();
    /**
     * Cars with a chosen count above zero; the first entry supplies productNo and lineNo for price
     * and order requests.
     */
    public List<NetCityHireQueryResult.CarInfo> mChoiceList = new ArrayList<>();
    public double mPrice;
    /**
     * When true, requests send source "mix", otherwise an empty string.
     */
    public boolean mIsMix = false;
    /**
     * Service-area surcharge taken from the last price response.
     */
    public String mAddPrice = "";
    /**
     * Local table of user info, emptied and rewritten on each successful getUserInfo.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    /**
     * In-memory copy of the last fetched user; it is also passed to the submit record call.
     */
    private UserInfoResultG cachedUserInfo;

    /**
     * Opens the user-info table through a DAO session created from mContext after the base
     * constructor has run.
     */
    public CreateHirePresenter(Context context , CreateQuickView createQuickView, IntercityModel model){
        super(context,createQuickView,model);
        GreenDaoManagerG daoManagerG = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(daoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Queries the bookable window for mDate across all mLineNos. On success it stores mAbleTime,
     * and it opens the picker only when isOpenHour is true, so callers can prefetch without
     * showing UI. A failed result only stops loading.
     */
    public void getHireTime(final boolean isOpenHour){
        Map<String,Object> req = new HashMap<>(4);
        req.put("bookDate",mDate);
        req.put("lineNos",mLineNos);
        req.put("saleType","shift");
        req.put("source",mIsMix?"mix":"");
        mView.loading();
        mModel.getAbleTime(req, new SingleCallBack<BaseResult<HireAbleTime>>() {
            @Override
            public void onResult(BaseResult<HireAbleTime> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mAbleTime = result.getBody();
                    if(isOpenHour){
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
     * 获取可选车辆
     * @param takeTime
     */
    public void getCarList(String takeTime){
        // takeTime must look like "09:45-10:15", as getTakeTime builds it; without a "-" the read
        // of times[1] throws.
        this.mTakeTime = takeTime;
        String[] times = takeTime.split("-");
        Map<String,Object> req = new HashMap<>(6);
        req.put("bookDate",mDate);
        req.put("lineNos",mLineNos);
        req.put("saleType","shift");
        req.put("packTimeStart",times[0]);
        req.put("packTimeEnd",times[1]);
        req.put("source",mIsMix?"mix":"");
        mView.loading();
        mModel.getCarList(req, new SingleCallBack<BaseResult<NetCityHireQueryResult>>() {
            @Override
            public void onResult(BaseResult<NetCityHireQueryResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // Replaces the server list as a whole, then refreshCarData re-applies the
                    // earlier choices to the new cars.
                    mSysList.clear();
                    mSysList.addAll(result.getBody().getData());
                    refreshCarData();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取时间列表
     * @return
     */
    public Map<String,String[]> getTimeMap(){
        // LinkedHashMap keeps hours in insertion order, so the picker lists them earliest first.
        Map<String,String[]> timeMap = new LinkedHashMap<>();
        String maxHour ;
        String maxMin ;
        // For today, the earliest start is the later of now plus the lead time and the configured
        // opening time. Example: now 09:10, takeTime "30" and opening 08:00 give 09:40, so hour
        // "09" and minute "40".
        if(getTodayDate().equals(mDate)){
            long takeTime = 0;
            if(!TextUtil.isEmptyString(mAbleTime.getTakeTime())){
                // Converts the lead time from minutes to milliseconds; an empty value means no
                // lead time.
                takeTime = 1000 * 60 * Integer.parseInt(mAbleTime.getTakeTime());
            }
            long timeNow = System.currentTimeMillis() + takeTime;
            // Builds today's configured opening moment as yyyy-MM-dd HH:mm:00 so it can be
            // compared with the current time.
            long maxTime = DateUtil.getDateTime(getTodayDate() + " " + mAbleTime.getHourStart() + ":" + mAbleTime.getMiniteStart() + ":" + "00");
            long need = Math.max(timeNow,maxTime);
            String dataStr = DateUtil.getDateTimeString(need);
            maxHour = DateUtil.getDateTime(dataStr,"yyyy-MM-dd HH:mm:ss","HH");
            maxMin = DateUtil.getDateTime(dataStr,"yyyy-MM-dd HH:mm:ss","mm");
        }else{
            maxHour = mAbleTime.getHourStart();
            maxMin = mAbleTime.getMiniteStart();
        }

        // The first hour's minutes run from maxMin to 59, the last hour's from 00 to the
        // configured end minute, and middle hours get all 60. Example: 09:40 to 11:15 gives "09时"
        // 40–59, "10时" 00–59 and "11时" 00–15. With a single hour, the first-hour branch is taken.
        String[] abyHoursStr = getAbleHour(maxHour);
        String maxMinIdx;
        for(int i = 0 ; i < abyHoursStr.length ; i ++){
            String[] abyMinutesStr;
            if(i == 0){
                maxMinIdx = maxMin;
                abyMinutesStr = getAbleMinuteStart(maxMinIdx);
            }else if(i == abyHoursStr.length - 1){
                abyMinutesStr = getAbleMinuteEnd();
            }else{
                abyMinutesStr = new String[60];
                for(int ii = 0 ; ii < 60 ; ii ++){
                    abyMinutesStr[ii] = TextUtil.firstZero("" + ii,2) + "分";
                }
            }
            timeMap.put(abyHoursStr[i],abyMinutesStr);
        }
        return timeMap;
    }

    /**
     * Formats the current date as yyyy-MM-dd in the device's default time zone; a new formatter is
     * created on each call.
     */
    public static String getTodayDate(){
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(now);
    }

    /**
     * 获取小时
     * @param start
     * @return
     */
    public String[] getAbleHour(String start){
        // Hours run from start to hourEnd inclusive. For example, "08" to "20" gives 13 labels,
        // "08时" to "20时". When start is past hourEnd, the array is empty.
        int starts = Integer.parseInt(start);
        int ends = Integer.parseInt(mAbleTime.getHourEnd());
        int count = ends - starts + 1;
        String[] hours = new String[Math.max(count, 0)];
        if(count > 0){
            for(int i = 0 ; i < count ; i ++){
                hours[i] = TextUtil.firstZero("" + (starts + i),2) + "时";
            }
        }
        return hours;
    }

    /**
     * 获取分钟-最后一个小时内可使用
     * @return
     */
    public String[] getAbleMinuteEnd(){
        // The end minute is inclusive: "15" gives 16 labels, "00分" through "15分".
        int min = Integer.parseInt(mAbleTime.getMiniteEnd());
        String[] minutes = new String[min + 1];
        for(int i = 0 ; i <= min ; i ++){
            minutes[i] = TextUtil.firstZero("" + i,2) + "分";
        }
        return minutes;
    }

    /**
     * 获取分钟-第一个小时内可使用
     * @return
     */
    public String[] getAbleMinuteStart(String start){
        // Counts up from start to 59: start "40" gives 20 labels, "40分" through "59分", and start
        // "00" gives all 60.
        int min = Integer.parseInt(start);
        int count = 60 - min;
        String[] minutes = new String[count];
        for(int i = 0 ; i < count ; i ++){
            minutes[i] = TextUtil.firstZero("" + (min + i),2) + "分";
        }
        return minutes;
    }

    /**
     * Fetches the current user by token. On success it empties the table before inserting, so the
     * first stored row is always this user. It then updates the cache and pushes the phone number
     * to the view.
     */
    public void getUserInfo(){
        Map<String,String> map = new HashMap<>(1);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    cachedUserInfo = result.getBody();
                    mView.notifyUserPhone(cachedUserInfo.getPhone());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * areaFlag 0 asks for the departure area and any other value for the arrival area. A
     * successful departure response chains an arrival request for the same line, so one call loads
     * both. cityNo is sent empty.
     */
    public void getServiceArea(final int areaFlag, final String lineNo){
        Map<String,String> req = new HashMap<>(3);
        req.put("lineNo",lineNo);
        req.put("areaType",areaFlag==0?"departure":"arrival");
        req.put("cityNo","");
        mView.loading();
        mModel.hireFindLineArea(req, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    if(areaFlag == 0){
                        mStartArea = result.getBody();
                        mView.notifyDepartureArea();
                        getServiceArea(1,lineNo);
                    }else{
                        // The view gets an arrival point only when getDefaultPoint finds exactly
                        // one usable point.
                        PointBean bean = getDefaultPoint(result.getBody());
                        if(bean != null){
                            mView.notifyEndPoint(bean);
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
     * Returns a point only when no entry carries area polygon coordinates and all entries hold
     * exactly one point in total. An entry with a non-empty area list returns null at once.
     * Example: two entries with one point each give two points, so the result is null.
     */
    public PointBean getDefaultPoint(ServiceAreaResult result){
        PointBean bean = null;
        List<ServiceAreaResult.AreaInfo> areas;
        List<ServiceAreaResult.PointInfo> points;
        if(result != null&&result.getAreas()!=null&&result.getAreas().size()!=0){
            List<ServiceAreaResult.PointInfo> allPoints = new ArrayList<>();
            for(int i = 0 ;i < result.getAreas().size() ; i ++ ){
                areas = result.getAreas().get(i).getArea();
                if(areas != null && areas.size() > 0){
                    return bean;
                }
                points = result.getAreas().get(i).getPoint();
                if(points != null){
                    allPoints.addAll(points);
                }
            }
            if(allPoints.size() == 1){
                bean = new PointBean(allPoints.get(0));
            }
        }
        return bean;
    }

    /**
     * 经纬度点
     * @return
     */
    public List<LatLng> getAreaList(){
        // Flattens the polygon vertices of every departure area, in order, into map coordinates;
        // each entry's area list is read without a null check.
        List<LatLng> latLngs = new ArrayList<>();
        if(mStartArea != null && mStartArea.getAreas() != null){
            for(int i = 0; i < mStartArea.getAreas().size(); i ++){
                for(int k = 0; k < mStartArea.getAreas().get(i).getArea().size(); k ++){
                    ServiceAreaResult.AreaInfo info = mStartArea.getAreas().get(i).getArea().get(k);
                    latLngs.add(new LatLng(info.getLatitude(),info.getLongitude()));
                }
            }

        }
        return latLngs;
    }

    /**
     * Looks for the phone first in the memory cache, then in the first stored row, and fetches
     * from the server only when both are empty; a null stored row yields an empty string.
     */
    public void getUserInfoPhone(){
        if(cachedUserInfo != null){

            mView.notifyUserPhone(cachedUserInfo.getPhone());
        }else{
            if(userInfoDao == null){
                getUserInfo();
            }else{
                List<UserInfoResultG> userInfoResultGList = userInfoDao.queryAll();
                if(userInfoResultGList.size() > 0){
                    UserInfoResultG userInfo = userInfoResultGList.get(0);
                    mView.notifyUserPhone(userInfo == null ? "" : userInfo.getPhone());
                }else{
                    getUserInfo();
                }
            }
        }
    }

    /**
     * Checks time, car, boarding point, drop-off point and phone in that order, and stops with a
     * message at the first failure. The first chosen car's productNo is sent for the whole order.
     */
    public void submitCreateHire(PointBean start,PointBean end,String userPhone,String time){
        if(TextUtil.isEmptyString(time)){
            mView.toast("请先选择出行时间");
            return;
        }
        NetCityHireQueryResult.CarInfo car;
        if(mChoiceList.size() == 0){
            ToastUtil.showShortToast(mContext,R.string.please_select_car);
            return;
        }else{
            car = mChoiceList.get(0);
        }
        if(start == null){
            ToastUtil.showShortToast(mContext,R.string.please_select_up);
            return;
        }
        if(end == null){
            ToastUtil.showShortToast(mContext,R.string.please_select_down);
            return;
        }
        if(!TextUtil.isMobileNum(userPhone)){
            ToastUtil.showShortToast(mContext,R.string.please_fill_contact_number);
            return;
        }
        Map<String,Object> req = new HashMap<>(14);
        req.put("productNo",car.getProductNo());
        req.put("contactPhone",userPhone);
        req.put("fromAddress",start.getName());
        req.put("fromLongitude",start.getLng());
        req.put("fromLatitude",start.getLat());
        req.put("toAddress",end.getName());
        req.put("toLongitude",end.getLng());
        req.put("toLatitude",end.getLat());

        // Adds the car's capacity map to tickets once for each chosen unit, so a car with count 2
        // contributes two elements.
        List<Map<String ,String>> capacites = new ArrayList<>();
        Map<String ,String> ca;
        for(int i = 0 ; i < mChoiceList.size(); i ++){
            ca = new IdentityHashMap<>();
            for(int k = 0 ; k < mChoiceList.get(i).getChoiceCount() ; k ++){
                ca.put("capacityNo",mChoiceList.get(i).getCapacityNo());
                capacites.add(ca);
            }
        }
        req.put("tickets",capacites);
        // couponIds is sent as an empty list when no coupon is chosen.
        Map<String,List<String>> coupon = new HashMap<>(1);
        List<String> list = new ArrayList<>();
        if(getCoupon()!=null){
            list.add(getCoupon().getId());
        }
        coupon.put("couponIds",list);
        req.put("coupon",coupon);
        req.put("insuranced",Boolean.FALSE);
        req.put("userToken",BaseApplication.getInstance().getUserToken());
        req.put("departTime",time);
        req.put("source",mIsMix?"mix":"");
        mView.loading();
        mModel.submitHireCreate(req, new SingleCallBack<BaseResult<IntercityCreateResult>>() {
            @Override
            public void onResult(BaseResult<IntercityCreateResult> result) {
                mView.stopLoading();
                // Code "0000" means the order was created. The submission is recorded through the
                // record API and the record upload, then the result goes to the view.
                if(result.getPubResponse().getCode().equals("0000")){
                    BstApiImpl.getInstance().getRecordApi().umRecordSubmit(mContext, BizType.CAR_HIRE.getType(),cachedUserInfo, result.getBody().getOrderNo(), result.getBody().getNowDate(), "","");
                    mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(),BizType.CAR_HIRE.getType(),result.getBody().getOrderNo());
                    mView.createSucceed(result.getBody());
                }else if(!result.getPubResponse().getCode().equals("20062007018")&&!result.getPubResponse().getCode().equals("201220037018")&&!result.getPubResponse().getCode().equals("20037018")){
                    result.isSuccess();
                }else{
                    // Reached only for the three response codes checked above; they open the
                    // pay-waiting popup.
                    mView.waitPayPopup();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * Does nothing when no car is chosen. time uses the same "HH:mm-HH:mm" form as getCarList, and
     * coordinates and counts are sent as strings.
     */
    public void getQueryPrice(PointBean start ,PointBean end,String time){
        if(mChoiceList.size() == 0){
            return;
        }
        NetCityHireQueryResult.CarInfo carInfo = mChoiceList.get(0);
        String[] times = time.split("-");
        Map<String,Object> req = new HashMap<>(10);
        req.put("productNo",carInfo.getProductNo());
        req.put("lineNo",carInfo.getLineNo());
        req.put("upLat",start.getLat()+"");
        req.put("upLng",start.getLng()+"");
        req.put("downLat",end.getLat()+"");
        req.put("downLng",end.getLng()+"");
        req.put("userToken", BaseApplication.getInstance().getUserToken());
        req.put("packTimeStart",times[0]);
        req.put("packTimeEnd",times[1]);
        List<Map<String,String>> list = new ArrayList<>();
        Map<String,String> map;
        for(int i = 0 ; i < mChoiceList.size(); i ++){
            map = new HashMap<>(2);
            map.put("capacityNo",mChoiceList.get(i).getCapacityNo());
            map.put("number",mChoiceList.get(i).getChoiceCount()+"");
            list.add(map);
        }
        req.put("capacites",list);
        mView.loading();
        mModel.getHireQueryPrice(req, new SingleCallBack<BaseResult<HirePriceResult>>() {
            @Override
            public void onResult(BaseResult<HirePriceResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // A successful price response is merged into the car lists by setPrice.
                    setPrice(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 设置价格
     * @param priceResult
     */
    public void setPrice(HirePriceResult priceResult){
        // Indexes priced capacities by capacityNo; when a number appears twice, the later entry
        // wins.
        Map<String,HirePriceResult.PriceCapacityInfo> priceMap = new HashMap<>(priceResult.getCapacites().size());
        for(int i = 0 ; i < priceResult.getCapacites().size() ; i ++){
            priceMap.put(priceResult.getCapacites().get(i).getCapacityNo(),priceResult.getCapacites().get(i));
        }
        // Copies each price onto the displayed car with the same capacityNo; cars not in the
        // response keep their earlier price.
        if(priceResult.getCapacites().size() > 0 && mCarList.size() > 0){
            String stcSysNo;
            HirePriceResult.PriceCapacityInfo capacityInfo;
            for(int i = 0 ; i  < mCarList.size () ; i ++){
                stcSysNo = mCarList.get(i).getCapacityNo();
                if(priceMap.containsKey(stcSysNo)){
                    capacityInfo = priceMap.get(stcSysNo);
                    if(capacityInfo != null){
                        mCarList.get(i).setProviderPrice(capacityInfo.getPrice());
                    }
                }
            }
        }

        // Rebuilds mChoiceList from mCarList, so it holds the same objects that were just priced.
        mChoiceList.clear();
        for(int k = 0 ;k < mCarList.size() ; k ++){
            if(mCarList.get(k).getChoiceCount() > 0){
                mChoiceList.add(mCarList.get(k));
            }
        }

        mAddPrice = priceResult.getServiceAreaPrice();
        mView.refreshPrice();
    }

    /**
     * Rebuilds mLineNos from mHireShiftList in list order, dropping any earlier entries.
     */
    public void setLineNos(){
        mLineNos.clear();
        for(int i = 0 ; i < mHireShiftList.size() ; i ++){
            mLineNos.add(mHireShiftList.get(i).getLineNo());
        }
    }

    /**
     * Callbacks the presenter uses to push state to the screen.
     */
    public interface CreateQuickView extends IBaseView {
        int RESULT_CHOICE_COUPON = 3;
        int RESULT_CONTACT_PHONE = 4;

        void showCarPopup();
        void showPicker();
        void reSetCarData(boolean isShow);
        void reSetShowCarPopup();
        void notifyDepartureArea();
        void notifyEndPoint(PointBean bean);
        void refreshCoupon(boolean isRefreshPrice,int couponCount);
        void showPrice();
        void refreshPrice();
        void createSucceed(IntercityCreateResult result);
        void notifyUserPhone(String phone);
        void waitPayPopup();
        void notifyToProtocol(ProtocolTemplateReq req,String key);
    }

    /**
     * 获取退改规则
     */
    public void getHireRefundRule(String lineNo,final String protocolType){
        // Fetches the refund rules of one line, turns them into a protocol request through
        // IntercityHelper, and passes protocolType through unchanged as the view's key.
        Map<String,String> req = new HashMap<>(1);
        req.put("lineNo",lineNo);
        mView.loading();
        mModel.getHireRefundRule(req, new SingleCallBack<BaseResult<List<CarRefundRuleResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarRefundRuleResult>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    ProtocolTemplateReq protocol = IntercityHelper.setProtocolReqParam(result.getBody());
                    mView.notifyToProtocol(protocol,protocolType);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取服务时间
     * @param startTime
     * @return
     */
    public String getTakeTime(String startTime,String endTime){
        // Strips the last character of each picker label, the hour or minute suffix, so "10时" and
        // "15分" become "10" and "15". It subtracts the lead time from that moment on mDate. With
        // takeTime "30" the result is "09:45-10:15", the window string that getCarList and
        // getQueryPrice split on "-".
        String start = startTime.substring(0,startTime.length() - 1);
        String end = endTime.substring(0,endTime.length() - 1);
        String takeTime = mDate + " " + start + ":" + end + ":" + "00";
        long time = 0;
        if(!TextUtil.isEmptyString(mAbleTime.getTakeTime())){
            time = 1000 * 60 * Integer.parseInt(mAbleTime.getTakeTime());
        }
        time = DateUtil.getDateTime(takeTime) - time;
        long sartTime = time;
        String times = DateUtil.getDateTimeString(sartTime,"HH:mm");
        return times+"-"+start+ ":" + end ;
    }

    /*=============================================优惠券===============================================*/
    /**
     * 获取优惠券
     */
    public void getHireMatchCoupon(String time,double price,String priceKey){
        // Asks the server for coupons matching amount, trade type and line key. On success
        // updateCouponList auto-selects the first coupon; on failure or error the view still shows
        // the price, with no coupon applied.
        CouponRequest couponRequest = getCouponRequest(time,price,priceKey);
        Map<String,Object> couponItemReq = new HashMap<>(4);
        couponItemReq.put("orderTime",couponRequest.getOrderTime());
        couponItemReq.put("orderAmount",couponRequest.getOrderAmount());
        couponItemReq.put("tradeType",couponRequest.getTradeType());
        Map<String,Object> attach = new HashMap<>(1);
        attach.put("coupon_line",couponRequest.getAttachArgs().getCouponLine());
        couponItemReq.put("attachArgs",attach);
        mView.loading();
        mModel.getBaseMatchCoupon(couponItemReq, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    updateCouponList(result.getBody().getCoupons());
                }else{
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
     * 获取优惠券请求参数
     * @return
     */
    public CouponRequest getCouponRequest(String time,double price,String priceKey){
        CouponRequest request = new CouponRequest();
        // orderTime is the current moment, not the trip time; the time argument becomes tradeType
        // and priceKey becomes coupon_line.
        request.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        request.setOrderAmount(price+"");
        request.setTradeType(time);
        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        args.setCouponLine(priceKey);
        request.setAttachArgs(args);
        return request;
    }

    /**
     * 重置优惠券
     * @param list
     */
    private void updateCouponList(List<CouponMatchResultG.CouponMatchInfo> list){
        // Replaces the whole list, then selects its first coupon through refreshCouponData(true,
        // null).
        mCouponList.clear();
        mCouponList.addAll(list);
        refreshCouponData(true,null);
    }

    /**
     * 刷新优惠券
     */
    public void refreshCouponData(boolean isSyncCoupon,CouponMatchResultG.CouponMatchInfo couponMatchInfo){
        // With no coupon given, isSyncCoupon picks the first matched coupon or clears the choice.
        // If the list is empty, the choice is cleared. refreshCoupon always receives
        // true, whatever isSyncCoupon is.
        if(couponMatchInfo == null){
            if(mCouponList.size() > 0){
                if(isSyncCoupon){
                    mChoiceCoupon = mCouponList.get(0);
                }else{
                    mChoiceCoupon = null;
                }
            }else{
                mChoiceCoupon = null;
            }
        }else{
            mChoiceCoupon = couponMatchInfo;
        }
        mView.refreshCoupon(true,mCouponList.size());
        mView.showPrice();
    }

    /**
     * 获取优惠券
     * @return
     */
    public CouponMatchResultG.CouponMatchInfo getCoupon(){
        // Returns the chosen coupon, or null when none is chosen.
        if(mChoiceCoupon != null){
            return mChoiceCoupon;
        }
        return  null;
    }
    /*=============================================优惠券===============================================*/

    public void refreshCarData(){
        // Resets every server car's count to zero, then restores the count from a matching chosen
        // car. If a chosen count exceeds that car's stock, that car keeps zero and a message is
        // shown. mCarList is then refilled from mSysList.
        mCarList.clear();
        boolean isStore = false;
        for(int i = 0 ; i < mSysList.size() ; i ++){//重置购买数量为0
            mSysList.get(i).setChoiceCount(0);
            NetCityHireQueryResult.CarInfo carInfo = mSysList.get(i);
            for(int k = 0 ; k < mChoiceList.size() ; k ++){//重置购买数量为所选数量
                if(mSysList.get(i).isSame(mChoiceList.get(k))){
                    int choice = mChoiceList.get(k).getChoiceCount();
                    if(choice > mSysList.get(i).getStockInt()){//所选数量超过服务端剩余库存
                        isStore = true;
                        break;
                    }else{
                        carInfo.setChoiceCount(choice);
                    }
                }
            }
            mCarList.add(carInfo);
        }
        if(isStore){
            mView.toast("所选车辆库存不足");
            mCarList.clear();
            mCarList.addAll(mSysList);
        }
        // Rebuilds the selection from counts above zero; when nothing remains, the car popup opens
        // again.
        mChoiceList.clear();
        //判断是否有选择的车辆
        for(int i = 0 ; i < mCarList.size() ; i ++){
            if(mCarList.get(i).getChoiceCount() > 0){
                mChoiceList.add(mCarList.get(i));
            }
        }
        mView.reSetCarData(false);
        if(mChoiceList.size() == 0){
            mView.reSetShowCarPopup();
        }
    }

    /**
     * Applies chosen counts to the server cars like refreshCarData, but without a stock check;
     * when several chosen entries match, the last one's count wins. The view then shows the car
     * list.
     */
    public void refreshCarList(){
        mCarList.clear();
        for(int i = 0 ; i < mSysList.size() ; i ++){
            NetCityHireQueryResult.CarInfo info = mSysList.get(i);
            int count = 0;
            for(int k = 0 ; k < mChoiceList.size() ; k ++){
                if(mSysList.get(i).isSame(mChoiceList.get(k))){
                    count = mChoiceList.get(k).getChoiceCount();
                }
            }
            info.setChoiceCount(count);
            mCarList.add(info);
        }
        mView.reSetCarData(true);
    }

    /**
     * Builds one segment per car from seat count, the "座" suffix, level, count and "辆", joined by
     * commas. Example: seats 5, level L and count 2 give "5座L2辆".
     */
    public String getChoiceCarText(List<NetCityHireQueryResult.CarInfo> list){
        StringBuilder car = new StringBuilder();
        for(int i = 0 ; i < list.size() ; i ++){
            car.append(list.get(i).getVehicleSeat()).append("座")
                    .append(list.get(i).getVehicleLevel()).append(list.get(i).getChoiceCount()).append("辆");
            if(i != list.size() - 1){
                car.append(",");
            }
        }
        return car.toString();
    }


    /**
     * Returns the first shift whose line number equals lineNo, or null; lineNo must not be null,
     * since equals is called on it.
     */
    public HireShiftResult.HireShiftInfo getLineShiftInfo(String lineNo){
        HireShiftResult.HireShiftInfo info = null;
        for(int i = 0 ; i < mHireShiftList.size() ; i ++){
            if(lineNo.equals(mHireShiftList.get(i).getLineNo())){
                info = mHireShiftList.get(i);
                break;
            }
        }
        return info;
    }
}
