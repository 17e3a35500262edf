/*
 * Runs the day-charter booking screen. locateCity resolves coordinates to a city, verifyCityServed
 * checks that city against the day-charter city list, and loadDayConfig stores that city's day
 * config in dayConfig before calling notifyDayConfig, so each step starts the next only on
 * success. buildDateTimeSlots turns the stored dayConfig into a date, hour and minute picker, and
 * returns an empty map until a config has arrived. loadProducts checks whether any package exists
 * for a chosen departure and either moves on to car choice or shows a toast. searchNearPoi reports
 * the title of the first point of interest near a location.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.client.data.tmap.TxMapNearPoi;
import com.caltevan.client.http.TxMapApis;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;
import app.databinding.CharterSearchHelper;

public class CharterDayPresenter extends BaseCarPresenter<CharterDayPresenter.CharterView,CharterRequests> {
    /**
     * Set by locateCity only when the located city has a non-empty city number.
     */
    public CityResult cityResult;
    /**
     * Written only by a successful loadDayConfig; buildDateTimeSlots reads it, so slots stay empty
     * until then.
     */
    public CharterDayConfigResult dayConfig;

    public CharterDayPresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
    }

    /**
     * Builds day label to hour label to minute labels; LinkedHashMap keeps days and hours in
     * insertion order, which is the order the picker shows.
     */
    public Map<String,Map<String,String[]>> buildDateTimeSlots(){
        Map<String,Map<String,String[]>> slots = new LinkedHashMap<>();
        if (dayConfig == null){
            return slots;
        }
        int startHour = dayConfig.getStartHourInt();
        int endHour = dayConfig.getEndHourInt();
        int startMinute = dayConfig.getStartMinuteInt();
        int endMinute = dayConfig.getEndMinuteInt();

        // Day i is this value plus i whole days; the 1000L keeps the product in long arithmetic so
        // large offsets do not overflow int.
        long earliestDateTime = DateUtil.getDateTime(dayConfig.getEarliestDate(),"yyyy-MM-dd");
        for (int i = 0;i < dayConfig.getPreSalePeriodInt();i ++){
            Map<String,String[]> minuteMap = new LinkedHashMap<>();

            long timeTemp = earliestDateTime + i * (24 * 60 * 60 * 1000L);
            String showDate = DateUtil.getDateTimeString(timeTemp,"MM月dd日");

            String dateTemp = DateUtil.getDateTimeString(timeTemp,"yyyy-MM-dd");
            String showTemp = showDate;
            // Today and tomorrow replace the month-day label; other days keep it.
            if (DateUtil.getTodayDate().equals(dateTemp)){
                showTemp = "今天";
            }else if (CarDateUtil.getTomorrow().equals(dateTemp)){
                showTemp = "明天";
            }

            // startHour and startMinute are reused across days, so only the earliest day takes
            // earliestTime ("HH:mm") and every other day resets to the configured start; a value
            // that does not split into two parts keeps the configured start, and non-numeric parts
            // make parseInt throw.
            if (dateTemp.equals(dayConfig.getEarliestDate())){
                if (dayConfig.getEarliestTime() != null){
                    String[] earliestTime = dayConfig.getEarliestTime().split(":");
                    if (earliestTime.length == 2){
                        startHour = Integer.parseInt(earliestTime[0]);
                        startMinute = Integer.parseInt(earliestTime[1]);
                    }
                }
            }else {
                startHour = dayConfig.getStartHourInt();
                startMinute = dayConfig.getStartMinuteInt();
            }

            // Hours run up to and including endHour; if startHour is past endHour the day gets an
            // empty hour map.
            for (int j = startHour; j <= endHour;j ++){
                String keyTemp = j + "点";
                if (j < 10){
                    keyTemp = "0" + j + "点";
                }

                String[] valueTemp;
                // The first hour rounds its minute up to the next ten: startMinute 23 gives
                // interval 37/10 = 3 and start 60-30 = 30, so 30, 40 and 50; startMinute 20 gives
                // 20 to 50. Minutes 51 to 59 leave no slot, so that hour is skipped.
                if (j == startHour && startMinute > 0) {
                    if (startMinute > 50){
                        continue;
                    }
                    int interval = (60 - startMinute) / 10;
                    int start = 60 - interval * 10;
                    // When the first hour is also the last, the list is capped at endMinute: start
                    // 30 and endMinute 45 give min(3, 15/10+1) = 2, so 30 and 40; an endMinute
                    // before start drops the hour.
                    if (j == endHour){
                        if (endMinute < start){
                            continue;
                        }
                        interval = Math.min(interval, (endMinute - start) / 10 + 1);
                    }
                    valueTemp = new String[interval];
                    for (int k = 0;k < interval;k ++){
                        String valueItem = (start + k * 10) + "分";
                        valueTemp[k] = valueItem;
                    }
                } else if (j == endHour) {
                    // The last hour runs from 00 to endMinute rounded down to ten: endMinute 35
                    // gives 4 entries, 00 to 30.
                    int index = endMinute / 10 + 1;
                    valueTemp = new String[index];
                    for (int k = 0;k < index;k ++){
                        if (k == 0){
                            // Written as "00" because k*10 would give "0".
                            valueTemp[k] = "00分";
                        }else {
                            valueTemp[k] = (k * 10) + "分";
                        }
                    }
                }else {
                    // Any other hour, including a first hour with startMinute 0, gets all six
                    // ten-minute marks.
                    valueTemp = new String[6];
                    for (int k = 0;k < 6;k ++){
                        if (k == 0){
                            valueTemp[k] = "00分";
                        }else {
                            valueTemp[k] = (k * 10) + "分";
                        }
                    }
                }
                minuteMap.put(keyTemp,valueTemp);
            }

            slots.put(showTemp,minuteMap);
        }
        return slots;
    }

    /**
     * lazyCheckDate becomes the checkDate flag of the chain, while lazyCheckTime is always true
     * here. A failed result gives the view no call.
     */
    public void locateCity(double latitude,double longitude,boolean lazyCheckDate){
        Map<String,String> params = new HashMap<>(3);
        params.put("longitude",longitude + "");
        params.put("latitude",latitude + "");
        params.put("bizType",CharterType.DAY.getType());

        mModel.getCharterLocationCity(params, new SingleCallBack<BaseResult<CityResult>>() {
            @Override
            public void onResult(BaseResult<CityResult> result) {
                if (result.isSuccess()){
                    if (result.getBody() == null || TextUtil.isEmptyString(result.getBody().getCityNo())){
                        mView.notifyNotInCityList();
                        return;
                    }

                    cityResult = result.getBody();
                    verifyCityServed(cityResult,lazyCheckDate,true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Fetches every day-charter city and matches on city number, so cityResult must be non-null;
     * both flags are passed unchanged to loadDayConfig.
     */
    public void verifyCityServed(CityResult cityResult, boolean checkDate, boolean lazyCheckTime){
        Map<String,String> params = new HashMap<>(1);
        params.put("bizType",CharterType.DAY.getType());
        mView.loading();
        mModel.getCharterCities(params, new SingleCallBack<BaseResult<List<CharterCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CharterCityResult>> result) {
                mView.stopLoading();
                // A failed request is treated the same as a city that is not served.
                if (result.isSuccess() && CharterSearchHelper.containsCityNo(cityResult.getCityNo(),result.getBody())){
                    loadDayConfig(cityResult.getCityNo(),checkDate,lazyCheckTime);
                }else {
                    mView.notifyNotInCityList();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * A null city sends an empty departureCityNo; the product list is only tested for being
     * non-empty and is not kept.
     */
    public void loadProducts(CharterCityResult cityResult, String date, String time, String days){
        String cityNo = "";
        if (cityResult != null){
            cityNo = cityResult.getCityNo();
        }
        Map<String,String> params = new HashMap<>(4);
        params.put("departureCityNo",cityNo);
        params.put("departureDate",date);
        params.put("departureTime",time);
        params.put("useDays",days);
        mView.loading();
        mModel.getCharterDayProduct(params, new SingleCallBack<BaseResult<CharterDayProductResult>>() {
            @Override
            public void onResult(BaseResult<CharterDayProductResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // On success the body is assumed non-null.
                    if (result.getBody().getData() != null && result.getBody().getData().size() > 0){
                        mView.jumpToChoiceCar();
                    }else {
                        mView.toast("当前出发时间下暂无可用的套餐，\n请更改后再试");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public void searchNearPoi(String location){
        TxMapApis.getInstance().getNearPoi(location, new SingleCallBack<TxMapNearPoi>() {
            @Override
            public void onResult(TxMapNearPoi result) {
                // Any missing level, or an empty POI list, reports an empty title instead of a
                // name.
                if (result == null || result.getResult() == null
                        || result.getResult().getPois() == null
                        || result.getResult().getPois().size() <= 0){
                    mView.notifyNearPoi("");
                }else {
                    mView.notifyNearPoi(result.getResult().getPois().get(0).getTitle());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * On success the config is stored before the view is told, so notifyDayConfig can read
     * dayConfig; both flags pass through untouched.
     */
    public void loadDayConfig(String cityNo,boolean checkDate,boolean lazyCheckTime){
        Map<String,String> params = new HashMap<>(1);
        params.put("departureCityNo",cityNo + "");
        mView.loading();
        mModel.getCharterDayConfig(params, new SingleCallBack<BaseResult<CharterDayConfigResult>>() {
            @Override
            public void onResult(BaseResult<CharterDayConfigResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    dayConfig = result.getBody();
                    mView.notifyDayConfig(checkDate,lazyCheckTime);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Callbacks the presenter drives in addition to the loading, error and toast calls from
     * IBaseView.
     */
    public interface CharterView extends IBaseView{
        void notifyDayConfig(boolean checkDate,boolean lazyCheckTime);
        void notifyNearPoi(String poi);
        void notifyNotInCityList();
        void jumpToChoiceCar();
    }
}
