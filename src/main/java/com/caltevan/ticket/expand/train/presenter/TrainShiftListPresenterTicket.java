/*
 * Looks up train schedules between two cities for a date, and holds the filter choices and station
 * lists that go with the results. The caller sets mStartCityData, mEndCityData and mSelectDate
 * before getShiftList, because those fields are read without null checks. Each successful list
 * response refills mTrainShiftList and the station lists, and creates mScreenData if it does not
 * exist yet. getTrainDetail reads from mTrainShiftList, so a list must be loaded first. Config
 * values such as the pre-sale days and the student months are read from a local greenDAO table.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainScreenShiftType;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainResult.StationModel;
import com.caltevan.ticket.data.entity.train.TrainResult.TrainInfo;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeInfo;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 12306车次列表操作层
 */
public class TrainShiftListPresenterTicket
        extends TicketBasePresenter<TrainShiftListPresenterTicket.TrainShiftListView, TrainModel>{

    /**
     * The same list instance is kept and refilled in place by handleTrainListResult, and
     * getTrainDetail indexes into it by position.
     */
    public  List<TrainInfo>         mTrainShiftList         = new ArrayList<>();//车次列表
    /**
     * Stays null until getScreenData runs or a list result arrives. While it is null, getShiftList
     * sends default filters and isNeedCheckedScreen returns false.
     */
    public  TrainScreenResult       mScreenData ;//筛选数据
    /**
     * Copied from the last list response's from-station list, and used by getScreenData to rebuild
     * the start-station options.
     */
    public  List<StationModel>      mScreenStartStationList = new ArrayList<>();//筛选出发车站列表
    public  List<StationModel>      mScreenEndStationList   = new ArrayList<>();//筛选到达车站列表
    /**
     * When true, the default filter sends trainType ["1","2"], and getScreenData builds the first
     * two shift types with an extra true argument.
     */
    public  boolean                 mIsHighSpeed            = false;//是否为高铁
    /**
     * When true, the list query also carries isStandbyTicket=1.
     */
    public  boolean                 mIsChange               = false;//是否改签
    public  String                  mSelectDate;//选择日期
    public  TrainCityInfo           mStartCityData;//出发城市
    public  TrainCityInfo           mEndCityData;//到达城市

    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainDao;


    public TrainShiftListPresenterTicket(Context context, TrainShiftListView view, TrainModel model) {
        super(context, view, model);
        // The DAO wrapper is built once from the session's ConfigTrainBeanDao and is used only by
        // getConfig.
        configTrainDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    /**
     * 获取配置参数值
     */
    public String getConfig(String name) {
        // Returns the value of the first row whose Name equals name, or "" when no row matches.
        WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> dataList = configTrainDao.searchEveryWhere(condition);
        return dataList.size() > 0 ? dataList.get(0).getValue() : "";
    }

    /**
     * 获取可预售的天数，未配置时取默认值
     */
    public int getPreDate() {
        String value = getConfig(TrainGlobalConfig.PRE_SALE_DAY.getName());

        // A missing or empty config falls back to the enum default. Either string is passed to
        // Integer.parseInt, so a non-numeric value throws NumberFormatException.
        return TextUtil.isEmptyString(value) ? Integer.parseInt(TrainGlobalConfig.PRE_SALE_DAY.getDefaultValue()) : Integer.parseInt(value);

    }
    /**
     * 车次筛选：车次类型、出发/到达时段、出发/到达车站
     */
    public void getScreenData() {
        // Replaces any existing filter object, so all earlier selections are discarded.
        mScreenData = new TrainScreenResult();
        List<TrainScreenShiftType> shiftList = new ArrayList<>();
        // The codes "1" to "4" are the same values that getShiftList sends as trainType; the
        // high-speed default sends "1" and "2".
        if (mIsHighSpeed) {
            shiftList.add(new TrainScreenShiftType("高铁/城际（G/C）", "1", true));
            shiftList.add(new TrainScreenShiftType("动车（D）", "2", true));
            shiftList.add(new TrainScreenShiftType("普通（K/T/Z）", "3"));
            shiftList.add(new TrainScreenShiftType("其他", "4"));
        } else {
            shiftList.add(new TrainScreenShiftType("高铁/城际（G/C）", "1"));
            shiftList.add(new TrainScreenShiftType("动车（D）", "2"));
            shiftList.add(new TrainScreenShiftType("普通（K/T/Z）", "3"));
            shiftList.add(new TrainScreenShiftType("其他", "4"));
        }

        // Four six-hour slots numbered 1 to 4; the arrival slots below are identical.
        List<TrainScreenTimeInfo> startTimeList = new ArrayList<>();
        startTimeList.add(new TrainScreenTimeInfo("00:00-06:00", 1));
        startTimeList.add(new TrainScreenTimeInfo("06:00-12:00", 2));
        startTimeList.add(new TrainScreenTimeInfo("12:00-18:00", 3));
        startTimeList.add(new TrainScreenTimeInfo("18:00-24:00", 4));

        List<TrainScreenTimeInfo> endTimeList = new ArrayList<>();
        endTimeList.add(new TrainScreenTimeInfo("00:00-06:00", 1));
        endTimeList.add(new TrainScreenTimeInfo("06:00-12:00", 2));
        endTimeList.add(new TrainScreenTimeInfo("12:00-18:00", 3));
        endTimeList.add(new TrainScreenTimeInfo("18:00-24:00", 4));

        List<StationModel> startStationList = new ArrayList<>();
        // The loop runs over a copy of the list, but the StationModel objects are shared, so
        // setChecked(false) also clears them in mScreenStartStationList.
        for (StationModel startStation : new ArrayList<>(mScreenStartStationList)) {
            startStation.setChecked(false);
            startStationList.add(startStation);
        }

        List<StationModel> endStationList = new ArrayList<>();
        for (StationModel endStation : new ArrayList<>(mScreenEndStationList)) {
            endStation.setChecked(false);
            endStationList.add(endStation);
        }


        mScreenData.setShiftList(shiftList);
        mScreenData.setStartTimeList(startTimeList);
        mScreenData.setEndTimeList(endTimeList);
        mScreenData.setStartStationList(startStationList);
        mScreenData.setEndStationList(endStationList);

    }
    /**
     * 查询车次列表
     */
    public void getShiftList( boolean isHighSpeedPreferred,
                                 int bookingType,
                                 int sortType){
        // mStartCityData and mEndCityData are dereferenced directly, so they must be set before
        // this call.
        Map<String, Object> params = new HashMap<>();
        params.put("fromStationNo"      , mStartCityData.getStationNo());
        params.put("toStationNo"        , mEndCityData.getStationNo());
        params.put("drvDate"            , mSelectDate);
        // The boolean is sent as "1" or "0", and the ints become strings; for example, sortType 2
        // is sent as "2".
        params.put("ticketPrefer"       , (isHighSpeedPreferred? "1": "0"));
        params.put("drvDatePrefer"      , bookingType + "");
        params.put("spentSpanPrefer"    , sortType + "");

        // With a filter object present, its getters supply the five filter lists; otherwise empty
        // lists are sent, apart from the high-speed train types.
        if (mScreenData != null) {
            params.put("trainType"          , mScreenData.getTrainType());
            params.put("departureRange"     , mScreenData.getStartTime());
            params.put("arrivalRange"       , mScreenData.getEndTime());
            params.put("startStationNos"    , mScreenData.getStartStation());
            params.put("endStationNos"      , mScreenData.getEndStation());
        } else {
            // Arrays.asList is wrapped in an ArrayList so that every branch puts a mutable list.
            List<String> trainType = mIsHighSpeed ? new ArrayList<>(Arrays.asList("1", "2")) : new ArrayList<>();
            params.put("trainType"          , trainType);
            params.put("departureRange"     , new ArrayList<String>());
            params.put("arrivalRange"       , new ArrayList<String>());
            params.put("startStationNos"    , new ArrayList<String>());
            params.put("endStationNos"      , new ArrayList<String>());
        }

        if (mIsChange) {
            params.put("isStandbyTicket"    , 1);
        }

        // stopLoading is called only in handleTrainListResult. The error path calls netError and
        // notifyNoNet instead.
        mView.loadingNoCancel();
        mModel.getTrainList(params, new SingleCallBack<BaseResult<TrainResult>>() {

            @Override
            public void onResult(BaseResult<TrainResult> result) {
                handleTrainListResult(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView. netError(ex);
                mView.notifyNoNet();
            }
        });
    }
    /**
     * 获取车次明细信息
     */
    public void getTrainDetail(final String trainNo, final int position){

        Map<String,String> params = new HashMap<>();
        // position indexes mTrainShiftList, so it must be a valid index into the last loaded list.
        // The station numbers come from the chosen train, not from the city fields.
        params.put("fromStationNo"      , mTrainShiftList.get(position).getFromStationNo());
        params.put("toStationNo"        , mTrainShiftList.get(position).getToStationNo());
        params.put("drvDate"            , mSelectDate);
        params.put("trainNo"            , trainNo);
        mView.loading();

        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {

            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                handleTrainDetailResult(result, position);
            }

            @Override
            public void onError(Throwable ex) {
                mView. netError(ex);
            }
        });

    }

    /**
     * On failure, only the code "10340023" gets a popup; other failure codes trigger no view call
     * from this method.
     */
    private void handleTrainDetailResult(BaseResult<TrainDetailResult> result, int position){
        mView.stopLoading();
        if (result.isSuccess()) {
            mView.notifyTrainDetail(position);
        } else {
            if ("10340023".equals(result.getPubResponse().getCode())) {
                mView.notifyPopup("没有找到给定的车次的信息！");
            }
        }
    }
    /**
     * 筛选：是否已筛选
     */
    public boolean isNeedCheckedScreen() {
        // Returns true as soon as any of the five filter lists is non-empty, checked in order:
        // train type, departure time, arrival time, start station, end station.
        if (mScreenData == null) {
            return false;
        }

        List<String> stringList = mScreenData.getTrainType();
        if (stringList != null && stringList.size() > 0) {
            return true;
        }

        stringList = mScreenData.getStartTime();
        if (stringList != null && stringList.size() > 0) {
            return true;
        }

        stringList = mScreenData.getEndTime();
        if (stringList != null && stringList.size() > 0) {
            return true;
        }

        stringList = mScreenData.getStartStation();
        if (stringList != null && stringList.size() > 0) {
            return true;
        }

        stringList = mScreenData.getEndStation();
        return stringList != null && stringList.size() > 0;
    }

    /**
     * 处理车次列表返回结果
     * */
    private void handleTrainListResult(BaseResult<TrainResult> result) {
        // On success, the list is replaced, a filter is created if missing, and the station
        // options are overwritten with the response's lists.
        mView.stopLoading();
        if (result.isSuccessWithOutMsg()) {
            mTrainShiftList.clear();
            mTrainShiftList.addAll(result.getBody().getScheduleList());
            if (mScreenData == null) {
                getScreenData();
            }
            mScreenData.setStartStationList(result.getBody().getFromList());
            mScreenData.setEndStationList(result.getBody().getToList());
            // The station lists are also kept in mScreenStartStationList and
            // mScreenEndStationList, so a later getScreenData rebuilds its options from the latest
            // response.
            mScreenStartStationList.clear();
            mScreenStartStationList.addAll(result.getBody().getFromList());
            mScreenEndStationList.clear();
            mScreenEndStationList.addAll(result.getBody().getToList());

            // A successful but empty schedule list is reported as no data, not as an error.
            if (mTrainShiftList.size() > 0) {
                mView.notifyShiftData();
            } else {
                mView.notifyNoData();
            }
        } else {
            // The same code "10340023" that triggers a popup in the detail call is shown here as
            // the no-data state; other failures toast the server message.
            if ("10340023".equals(result.getPubResponse().getCode())) {
                mView.notifyNoData();
            } else {
                mView.toast(result.getPubResponse().getMsg());
            }
        }

    }

    /**
     * 判断给定值是否在配置的学生票月份中
     * */
    public boolean isStudentMonth(String data) {
        // The config holds a comma-separated list that is matched exactly without trimming. For
        // example, "1,2,7" matches "7", while "1, 7" does not, because the piece is " 7".
        String value = getConfig(TrainGlobalConfig.STUDENT_MONTH.getName());

        if (!TextUtil.isEmptyString(value)) {
            String[] studentMonths = value.split(",");
            for (int i = 0; i < studentMonths.length; i++) {
                if (data.equals(studentMonths[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Callbacks that the presenter uses to tell the screen which state to show after a query.
     */
    public interface TrainShiftListView extends TicketBaseView {

        void notifyShiftData();


        void notifyNoData();


        void notifyTrainDetail(int position);

        void notifyPopup(String msg);

        void notifyNoNet();
    }
}
