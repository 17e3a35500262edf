/*
 * Loads and filters train schedules between two cities for a travel date, and holds the result
 * lists and filter state for a view. loadTrainList builds its request either from defaults (shaped
 * by preferHighSpeed) or from the current screenResult. On success it refills trainList,
 * fromStations and toStations, creating default filter options through initScreenData when none
 * exist. loadTrainDetail reads station numbers from the trainList entry at a position, so the list
 * must be loaded first. Config values such as the presale day count and student months come from a
 * local greenDAO table looked up by name.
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
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.entity.train.TrainScreenShiftType;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeInfo;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainShiftListPresenter extends BaseTicketPresenter<TrainShiftListPresenter.TrainShiftListView, TrainModel> {

    /**
     * Cleared and refilled in place on each successful list load; loadTrainDetail indexes it by
     * position, so positions must refer to the current contents.
     */
    public List<TrainResult.TrainInfo> trainList = new ArrayList<>();
    /**
     * Wrapper over the local config table, built once from the DAO session and queried by name in
     * queryConfigValue.
     */
    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configStore;

    /**
     * Boarding and arrival station options from the last successful list response; initScreenData
     * turns these into filter option lists.
     */
    public List<TrainResult.StationModel> fromStations = new ArrayList<>();
    public List<TrainResult.StationModel> toStations = new ArrayList<>();
    /**
     * When no filter is chosen, this makes loadTrainList request types 1 and 2, and makes
     * initScreenData pre-check those two tags.
     */
    public boolean preferHighSpeed = false;//优先显示高铁动车
    /**
     * When true, the list request carries isStandbyTicket=1; otherwise that key is left out.
     */
    public boolean standbyTicket = false;

    /**
     * Both must be set before loadTrainList, which reads their station numbers into the request.
     */
    public TrainCityInfo fromCity, toCity;
    public String travelDate;
    /**
     * Null until initScreenData runs or a filter is assigned; null tells loadTrainList to send
     * default filters.
     */
    public TrainScreenResult screenResult;

    public TrainShiftListPresenter(Context context, TrainShiftListView shiftListView, TrainModel ticketModel) {
        super(context, shiftListView, ticketModel);
        configStore = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    public interface TrainShiftListView extends BaseTicketView {

        int RESULT_END_CITY = 0x02;


        void notifyTrainDetail(int position);

        void notifyShiftData();

        void notifyNoData();

        void notifyNoNet();

        void notifyPopup(String msg);
    }

    /**
     * Falls back to the enum's default when the stored value is missing or empty; a non-numeric
     * value makes Integer.parseInt throw NumberFormatException.
     */
    public int getPreSaleDay() {
        TrainGlobalConfig config = TrainGlobalConfig.PRE_SALE_DAY;
        String value = queryConfigValue(config.getName());
        if (TextUtil.isEmptyString(value)) {
            value = config.getDefaultValue();
        }
        return Integer.parseInt(value);
    }

    /**
     * Returns the value of the first row whose name matches, or an empty string when none match,
     * so callers treat empty as unset.
     */
    public String queryConfigValue(String name) {
        WhereCondition where = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> list = configStore.searchEveryWhere(where);
        if (list.size() > 0) {
            return list.get(0).getValue();
        } else {
            return "";
        }
    }

    /**
     * 加载列车详情
     */
    public void loadTrainDetail(String trainNo, final int position) {
        // Station numbers come from the list entry at position, while the date is the presenter's
        // travelDate.
        Map<String, String> params = new HashMap<>(4);
        params.put("fromStationNo", trainList.get(position).getFromStationNo());
        params.put("toStationNo", trainList.get(position).getToStationNo());
        params.put("drvDate", travelDate);
        params.put("trainNo", trainNo);
        mView.loading();
        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyTrainDetail(position);
                } else {
                    // Of the failures, only this code produces a popup; any other failed result
                    // just stops the spinner.
                    if ("10340023".equals(result.getPubResponse().getCode())) {
                        mView.notifyPopup("没有找到给定的车次的信息！");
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
     * 加载列车列表
     */
    public void loadTrainList(boolean isStudent, int startTiming, int endTiming) {
        Map<String, Object> params = new HashMap<>(20);
        params.put("fromStationNo", fromCity.getStationNo());
        params.put("toStationNo", toCity.getStationNo());
        params.put("drvDate", travelDate);
        params.put("ticketPrefer", isStudent ? "1" : "0");
        // The two timing ints are sent as their decimal strings, e.g. 3 becomes "3".
        params.put("drvDatePrefer", startTiming + "");
        params.put("spentSpanPrefer", endTiming + "");
        // Without a filter, every filter key is still sent as a list, all empty except trainType,
        // which holds "1" and "2" when preferHighSpeed is set.
        if (screenResult == null) {//未选择车次筛选条件
            List<String> shiftTypeList;//车次类型
            if (preferHighSpeed) {//优先选择高铁动车，则筛选条件优先显示高铁动车标签（1:"高铁/城际（G/C）",2:"动车（D）",3:"普通（K/T/Z）",4:"其他"）
                shiftTypeList = new ArrayList<>();
                shiftTypeList.add("1");
                shiftTypeList.add("2");
            } else {
                shiftTypeList = new ArrayList<>();
            }
            params.put("trainType", shiftTypeList);
            params.put("departureRange", new ArrayList<>());//出发时间
            params.put("arrivalRange", new ArrayList<>());//到达时间
            params.put("startStationNos", new ArrayList<>());//出发车站
            params.put("endStationNos", new ArrayList<>());//到达车站
        } else {//已选车次筛选条件
            params.put("trainType", screenResult.getTrainType());
            params.put("departureRange", screenResult.getStartTime());
            params.put("arrivalRange", screenResult.getEndTime());
            params.put("startStationNos", screenResult.getStartStation());
            params.put("endStationNos", screenResult.getEndStation());
        }

        if (standbyTicket) {
            params.put("isStandbyTicket", 1);
        }
        // Uses the non-cancellable spinner, unlike loadTrainDetail.
        mView.loadingNoCancel();
        mModel.getTrainList(params, new SingleCallBack<BaseResult<TrainResult>>() {
            @Override
            public void onResult(BaseResult<TrainResult> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    trainList.clear();
                    trainList.addAll(result.getBody().getScheduleList());
                    // initScreenData runs before fromStations and toStations are refreshed, so its
                    // station lists come from the previous response; the next two setters replace
                    // them with the new lists and also rely on screenResult being non-null here.
                    if (screenResult == null) {
                        initScreenData();
                    }
                    screenResult.setStartStationList(result.getBody().getFromList());
                    screenResult.setEndStationList(result.getBody().getToList());
                    fromStations.clear();
                    fromStations.addAll(result.getBody().getFromList());
                    toStations.clear();
                    toStations.addAll(result.getBody().getToList());
                    if (trainList.size() > 0) {
                        mView.notifyShiftData();
                    } else {
                        mView.notifyNoData();
                    }
                } else {
                    // A failure with this code is shown as an empty result; any other failure
                    // toasts the server message.
                    if ("10340023".equals(result.getPubResponse().getCode())) {
                        mView.notifyNoData();
                    } else {
                        mView.toast(result.getPubResponse().getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A network error also switches the view to its no-network state.
                mView.netError(e);
                mView.notifyNoNet();
            }
        });
    }

    /**
     * 初始化车次筛选条件
     */
    public void initScreenData() {
        // Replaces any existing filter with fresh defaults: four train types coded 1 to 4, four
        // six-hour slots coded 1 to 4 for departure and for arrival, and the current station
        // lists.
        screenResult = new TrainScreenResult();
        List<TrainScreenShiftType> shiftTypeList = new ArrayList<>();
        //1:"高铁/城际（G/C）",2:"动车（D）",3:"普通（K/T/Z）",4:"其他"
        if (preferHighSpeed) {//优先选择高铁动车，则筛选条件优先显示高铁动车标签
            shiftTypeList.add(new TrainScreenShiftType("高铁/城际（G/C）", "1", true));
            shiftTypeList.add(new TrainScreenShiftType("动车（D）", "2", true));
            shiftTypeList.add(new TrainScreenShiftType("普通（K/T/Z）", "3"));
            shiftTypeList.add(new TrainScreenShiftType("其他", "4"));
        } else {
            shiftTypeList.add(new TrainScreenShiftType("高铁/城际（G/C）", "1"));
            shiftTypeList.add(new TrainScreenShiftType("动车（D）", "2"));
            shiftTypeList.add(new TrainScreenShiftType("普通（K/T/Z）", "3"));
            shiftTypeList.add(new TrainScreenShiftType("其他", "4"));
        }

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

        List<TrainResult.StationModel> startStationList = new ArrayList<>();
        // Iterates over a copy, but the StationModel objects are the same ones held in
        // fromStations, so clearing checked here also clears it there.
        for (TrainResult.StationModel item : new ArrayList<>(fromStations)) {
            item.setChecked(false);
            startStationList.add(item);
        }
        List<TrainResult.StationModel> endStationList = new ArrayList<>();
        for (TrainResult.StationModel item : new ArrayList<>(toStations)) {
            item.setChecked(false);
            endStationList.add(item);
        }

        screenResult.setShiftList(shiftTypeList);
        screenResult.setStartTimeList(startTimeList);
        screenResult.setEndTimeList(endTimeList);
        screenResult.setStartStationList(startStationList);
        screenResult.setEndStationList(endStationList);
    }

    /**
     * True when month equals one entry of the comma-separated config value, e.g. "7,8" with month
     * "8" gives true; entries are not trimmed, so "7, 8" would not match "8", and an empty config
     * gives false.
     */
    public boolean isStudentMonth(String month) {
        String studentMonth = queryConfigValue(TrainGlobalConfig.STUDENT_MONTH.getName());
        if (!TextUtil.isEmptyString(studentMonth)) {
            String[] monthArray = studentMonth.split(",");
            for (String item : monthArray) {
                if (month.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when a filter exists and at least one of its five selected-value lists is non-null
     * and non-empty.
     */
    public boolean hasScreenFilter() {
        return screenResult != null &&
                ((screenResult.getTrainType() != null && screenResult.getTrainType().size() > 0) ||
                        (screenResult.getStartTime() != null && screenResult.getStartTime().size() > 0) ||
                        (screenResult.getEndTime() != null && screenResult.getEndTime().size() > 0) ||
                        (screenResult.getStartStation() != null && screenResult.getStartStation().size() > 0) ||
                        (screenResult.getEndStation() != null && screenResult.getEndStation().size() > 0));
    }
}
