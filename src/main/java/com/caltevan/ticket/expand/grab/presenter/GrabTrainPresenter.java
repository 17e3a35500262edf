/*
 * Holds the grab-ticket selection state (chosen trains, seat classes, departure dates and the
 * month calendar) and turns it into request parameters, display strings and view navigation. The
 * constructor reads three integer limits from the local greenDAO config table. loadTicketDates
 * fetches holiday data, rebuilds monthList and marks selectedDate, so selectedDate must be set
 * first, for example by selectPriorityTrain. getCheckedMonths and clearSelection then sync the
 * calendar's check flags with checkedDates. getGroupedSeats merges the seats of every checked
 * train, keeping one seat per class, and checkTrainDetail decides between the submit screen and a
 * notice dialog.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainMouthInfo;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.data.enums.GrabCheckType;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.CalendarUtil;

import app.ticket.binding.TrainSeatPriceComparator;
import app.ticket.binding.TrainStartTimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabTrainPresenter extends BaseTicketPresenter<GrabTrainPresenter.GrabTrainView, GrabModel> {


    public interface GrabTrainView extends BaseTicketView{

        /**
         * 显示提示对话框
         */
        void showNoticeDialog();

        /**
         * 跳转到抢票填写订单
         */
        void startToGrabSubmit();
    }


    /**
     * Sent as preSellDays by loadTicketDates and passed to CalendarUtil to size the calendar.
     */
    public int preSaleDays;// 配置的最大预售天数
    public int grabInterval;// 配置的抢票最大时间间隔
    public int grabTrainNum;// 配置的抢票车次最大个数
    public TrainDateInfo selectedDate;// 当前选中日期
    public TrainResult.TrainInfo currentTrain;//当前选中车次
    /**
     * Empty until a successful loadTicketDates replaces it; clearSelection and getCheckedMonths
     * walk it to keep day check flags in line with checkedDates.
     */
    private List<TrainMouthInfo> monthList = new ArrayList<>();
    /**
     * Seats the user has ticked; getMaxTicketPrice reads their prices and getGroupedSeats matches
     * them against merged seats by seat name.
     */
    public ArrayList<TrainShiftSeatInfo> checkedSeats = new ArrayList<>();
    public ArrayList<TrainDateInfo> checkedDates = new ArrayList<>();//选中的日期
    /**
     * The entry whose check type is GOOD_CHECK is treated as the priority train by getPriorTrainNo
     * and joinTrainNos.
     */
    public ArrayList<TrainResult.TrainInfo> checkedTrains = new ArrayList<>();
    public GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainStore;
    public TrainStartTimeComparator helper;
    private final TrainSeatPriceComparator seatComparator;
    public GrabTrainPresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        // The store must be created before the getConfigValue calls below, because getConfigValue
        // queries through it.
        this.configTrainStore = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        String maxDays = this.getConfigValue(TrainGlobalConfig.PRE_SALE_DAY.getName());
        // Each config row must exist and hold integer text: getConfigValue returns an empty string
        // for a missing name, and Integer.parseInt rejects that with NumberFormatException, so the
        // presenter cannot be built.
        this.preSaleDays = Integer.parseInt(maxDays);
        String timeInterval = this.getConfigValue(TrainGlobalConfig.GRAB_TIME_INTERVAL.getName());
        this.grabInterval = Integer.parseInt(timeInterval);
        String maxTrains = this.getConfigValue(TrainGlobalConfig.GRAB_AXUTRAIN_NUM.getName());
        this.grabTrainNum = Integer.parseInt(maxTrains);
        this.helper = new TrainStartTimeComparator();
        this.seatComparator = new TrainSeatPriceComparator();
    }

    /**
     * 分组同一车次同一席别, 过滤出最高票价的席别
     * @param trainSeats
     * @return
     */
    private List<TrainShiftSeatInfo> filterHighestPriceSeat(List<TrainShiftSeatInfo> trainSeats) {
        // Returns at most one seat: empty input gives an empty list, and otherwise the single
        // highest-priced entry is kept.
        List<TrainShiftSeatInfo> results = new ArrayList<>();
        if (trainSeats.size() == 1) {
            results.add(trainSeats.get(0));
        } else if (trainSeats.size() >= 1) {
            TrainShiftSeatInfo temp = trainSeats.get(0);
            for (int i=1; i<trainSeats.size(); i++) {
                TrainShiftSeatInfo itemInfo = trainSeats.get(i);
                // The comparison is strict, so on equal prices the earlier seat wins; with prices
                // 100, 300, 200 the result is a clone of the 300 entry, while a winning first seat
                // is returned as the original object.
                if (temp.getPriceInt() < itemInfo.getPriceInt()) {
                    temp = itemInfo.cloneInfo();
                }
            }
            results.add(temp);
        }
        return results;
    }

	/**
     * 获取优先车次，没有则取第一个车次
     * @return
     */
    private String getPriorTrainNo() {
        // The first GOOD_CHECK train wins; with none, index 0 is used, so checkedTrains must not
        // be empty when this runs.
        for (TrainResult.TrainInfo info : checkedTrains) {
            if (info.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                return info.getTrainNo();
            }
        }
        return checkedTrains.get(0).getTrainNo();
    }

    /**
     * 获取最大票价
     * @return
     */
    private double getMaxTicketPrice() {
        // Starting at 0.0 makes an empty or null checkedSeats yield 0.0; integer prices widen to
        // double, so 300 is later sent as "300.0".
        double maxPrice = 0.0;
        if (checkedSeats != null && checkedSeats.size() > 0) {
            for(TrainShiftSeatInfo item:checkedSeats) {
                maxPrice = Math.max(item.getPriceInt(), maxPrice);
            }
        }
        return maxPrice;
    }

    /**
     * 获取本地保存的配置信息
     * @param configName
     * @return
     */
    public String getConfigValue(String configName) {
        // Only the first row with a matching Name is used, and an empty string stands for no
        // match.
        WhereCondition condition =  ConfigTrainBeanDao.Properties.Name.eq(configName);
        List<ConfigTrainBean> results = this.configTrainStore.searchEveryWhere(condition);
        if(results.size() > 0) {
            return results.get(0).getValue();
        } else {
            return "";
        }
    }

    /**
     * 拼接出发日期
     * @param dates
     * @return
     */
    public String joinDateTexts(List<TrainDateInfo> dates) {
        StringBuilder result = new StringBuilder();
        if (dates != null && dates.size() > 0) {
            for (TrainDateInfo info:dates) {
                String fullText = info.getFullText();
                // Dates with an empty full text are skipped, so they add no empty slot between
                // commas.
                if (!TextUtil.isEmptyString(fullText)) {
                    result.append(fullText);
                    result.append(",");
                }
            }
            // Drops the trailing comma: texts "A" and "B" build "A,B," and become "A,B".
            if (result.length() > 1) {
                result = new StringBuilder(result.substring(0, result.length() - 1));
            }
        }
        return result.toString().trim();
    }

    /**
     * 拼接车次列表
     * @param priorTrains
     * @param checkedTrains
     */
    public String joinTrainNos(List<TrainResult.TrainInfo> priorTrains, List<TrainResult.TrainInfo> checkedTrains) {
        StringBuilder result = new StringBuilder();
        // Only the first GOOD_CHECK train of priorTrains is written, tagged with the
        // four-character marker that highlightPriorityText looks for.
        for (TrainResult.TrainInfo trainInfo:priorTrains) {
            if (trainInfo.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                result.append(trainInfo.getTrainNo());
                result.append("(优先),");
                break;
            }
        }
        // Only CHECKED trains are appended, so a GOOD_CHECK train in this list is not repeated;
        // priority G1 with checked G3 and G5 gives "G1(优先),G3,G5".
        for (TrainResult.TrainInfo trainInfo:checkedTrains) {
            if (trainInfo.getCheckType() == GrabCheckType.CHECKED.getValue()) {
                result.append(trainInfo.getTrainNo());
                result.append(",");
            }
        }
        if (result.length() > 1) {
            result = new StringBuilder(result.substring(0, result.length() - 1));
        }
        return result.toString().trim();
    }

    /**
     * 清除选择的席别、车次和日期
     */
    public void clearSelection() {
        checkedSeats.clear();
        checkedTrains.clear();
        // Unchecks the calendar copy of every checked date and removes that date from
        // checkedDates; a date with no equal entry in monthList stays in checkedDates.
        if (checkedDates.size() > 0) {
            for (int i = 0; i < checkedDates.size(); i++) {
                boolean isFind = false;
                TrainDateInfo dateInfo = checkedDates.get(i);
                for (int j = 0; j < monthList.size(); j++) {
                    TrainMouthInfo monthInfo = monthList.get(j);
                    ArrayList<TrainDateInfo> allDates = monthList.get(j).getList();
                    for (int k = 0; k < allDates.size(); k++) {
                        TrainDateInfo itemDate = allDates.get(k);
                        if (itemDate.equals(dateInfo)) {
                            // The day is replaced by an unchecked clone rather than changed in
                            // place.
                            TrainDateInfo newDate = itemDate.cloneInfo();
                            newDate.setChecked(false);
                            allDates.set(k, newDate);
                            monthInfo.setList(allDates);
                            monthList.set(j, monthInfo);
                            checkedDates.remove(i);
                            // Stepping i back after remove(i) keeps the element that moved into
                            // slot i from being skipped.
                            --i;
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * 校验车次详情接口
     * @param train
     * @param selectedDate
     */
    public void checkTrainDetail(TrainResult.TrainInfo train, String selectedDate) {
        Map<String, String> params = new HashMap<>(5);
        params.put("fromStationNo", train.getFromStationNo());
        params.put("toStationNo", train.getToStationNo());
        params.put("drvDate", selectedDate);
        // The train number comes from the checked trains via getPriorTrainNo, not from the train
        // argument, which supplies only the station numbers.
        params.put("trainNo", this.getPriorTrainNo());
        params.put("maxTicketPirce", String.valueOf(this.getMaxTicketPrice()));
        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                // Only a successful reply with at most one schedule leads to submission; a failed
                // result or more schedules shows the notice dialog instead.
                if (result.isSuccess() && result.getBody().getScheduleNum() <= 1) {
                    mView.startToGrabSubmit();
                } else {
                    mView.showNoticeDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 高亮优先车次
     * @param formatResult
     */
    public SpannableStringBuilder highlightPriorityText(String formatResult) {
        // The text must contain the marker, as joinTrainNos output does when a GOOD_CHECK train
        // exists; the span covers its four characters, and EXCLUSIVE_INCLUSIVE lets text typed
        // right after the marker take the colour too.
        int priorIndex = formatResult.indexOf("(优先)");
        SpannableStringBuilder builder = new SpannableStringBuilder(formatResult);
        ForegroundColorSpan startColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ticket_grey_1));
        builder.setSpan(startColorSpan, priorIndex, priorIndex + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 拼接日期字符串
     * @return
     */
    public String joinDateStrings() {
        StringBuilder builder = new StringBuilder();
        for (TrainDateInfo item:checkedDates) {
            // Each date is prefixed with a comma and the first character is cut afterwards: dates
            // d1 and d2 build ",d1,d2" and become "d1,d2"; no dates gives "".
            builder.append(",");
            builder.append(item.getDateString());
        }
        if (builder.length() > 0) {
            builder = new StringBuilder(builder.substring(1, builder.length()));
        }
        return builder.toString();
    }

    /**
     * 拼接席别列表
     * @param seatSet
     * @return
     */
    public String joinSeatNames(List<TrainShiftSeatInfo> seatSet) {
        StringBuilder builder = new StringBuilder();
        for (TrainShiftSeatInfo info:seatSet) {
            builder.append(info.getSeatName());
            builder.append(",");
        }
        // Removes the trailing comma, so seats YZ and EDZ give "YZ,EDZ".
        if (builder.length() > 1) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        return builder.toString();
    }

    /**
     * 选择优先车次
     */
    public void selectPriorityTrain(String dateString) {
        // Does nothing without a current train, so neither checkedTrains nor the dates change.
        if (currentTrain == null) {
            return;
        }
        currentTrain.setCheckType(GrabCheckType.GOOD_CHECK.getValue());
        // Each call appends, so calling twice adds the same train twice.
        this.checkedTrains.add(currentTrain);
        //清除原来的日期
        checkedDates.clear();
        selectedDate = CalendarUtil.getDate(dateString);
        selectedDate.setChecked(true);
        this.checkedDates.add(selectedDate);
    }

    /**
     * 座席分组
     * @return
     */
    public List<TrainShiftSeatInfo> getGroupedSeats() {
        // One bucket per seat class, filled from every checked train and reduced to its highest
        // price below.
        List<TrainShiftSeatInfo> sitYZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitRZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitYDZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitEDZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitYW = new ArrayList<>();
        List<TrainShiftSeatInfo> sitRW = new ArrayList<>();
        List<TrainShiftSeatInfo> sitDW = new ArrayList<>();
        List<TrainShiftSeatInfo> sitWZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitSWZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitTDZ = new ArrayList<>();
        List<TrainShiftSeatInfo> sitOTHER = new ArrayList<>();

        //拆分座席信息
        for(TrainResult.TrainInfo train:checkedTrains) {
            List<TrainShiftSeatInfo> seats = train.getSeatList();
            if (seats != null && seats.size() > 0) {
                for (TrainShiftSeatInfo seat:seats) {
                    if(seat.getSeatClass() == SeatType.YZ) {
                        sitYZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.RZ) {
                        sitRZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.YDZ) {
                        sitYDZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.EDZ) {
                        sitEDZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.YW) {
                        sitYW.add(seat);
                    } else if(seat.getSeatClass() == SeatType.RW) {
                        sitRW.add(seat);
                    } else if(seat.getSeatClass() == SeatType.DW) {
                        sitDW.add(seat);
                    } else if(seat.getSeatClass() == SeatType.WZ) {
                        sitWZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.SWZ) {
                        sitSWZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.TDZ) {
                        sitTDZ.add(seat);
                    } else if(seat.getSeatClass() == SeatType.OTHER) {
                        sitOTHER.add(seat);
                    } else {
                        // Seats whose class matches none of the listed types are dropped from the
                        // result.
                        continue;
                    }
                }
            }
        }

        //每种席别只保留最高票价
        List<TrainShiftSeatInfo> allSeats = new ArrayList<>();
        // Two trains with YZ at 100 and 150 and one EDZ at 300 leave YZ(150) and EDZ(300), which
        // are then ordered by seatComparator.
        allSeats.addAll(filterHighestPriceSeat(sitYZ));//硬座
        allSeats.addAll(filterHighestPriceSeat(sitRZ));//软座
        allSeats.addAll(filterHighestPriceSeat(sitYDZ));//一等座
        allSeats.addAll(filterHighestPriceSeat(sitEDZ));//二等座
        allSeats.addAll(filterHighestPriceSeat(sitYW));//硬卧
        allSeats.addAll(filterHighestPriceSeat(sitRW));//软卧
        allSeats.addAll(filterHighestPriceSeat(sitDW));//动卧
        allSeats.addAll(filterHighestPriceSeat(sitWZ));//无座
        allSeats.addAll(filterHighestPriceSeat(sitSWZ));//商务座
        allSeats.addAll(filterHighestPriceSeat(sitTDZ));//特等座
        allSeats.addAll(filterHighestPriceSeat(sitOTHER));//其他

        Collections.sort(allSeats, seatComparator);

        // Cloning checkedSeats first means the loop below only reads them.
        List<TrainShiftSeatInfo> cloneSeats = new ArrayList<>();
        for(TrainShiftSeatInfo seatInfo:checkedSeats) {
            cloneSeats.add(seatInfo.cloneInfo());
        }

        for (TrainShiftSeatInfo seatInfo:cloneSeats) {
            for (int k=0; k<allSeats.size(); k++) {
                // A checked entry is a clone, so the seat objects in a train's own seat list,
                // which filterHighestPriceSeat may return directly, keep their check flag; each
                // checked seat marks only the first merged seat with the same name.
                TrainShiftSeatInfo itemInfo = allSeats.get(k).cloneInfo();
                if (seatInfo.getSeatName().equals(itemInfo.getSeatName())) {
                    itemInfo.setCheck(true);
                    allSeats.set(k, itemInfo);
                    break;
                }
            }
        }
        return allSeats;
    }

    /**
     * 获取可选出发日期
     */
    public void loadTicketDates() {
        Map<String, String> params = new HashMap<>(1);
        // The request asks for holiday data covering the configured number of presale days.
        params.put("preSellDays", "" + this.preSaleDays);
        mModel.getHoliday(params, new SingleCallBack<BaseResult<HolidayResult>>() {
            @Override
            public void onResult(BaseResult<HolidayResult> result) {
                if (result.isSuccess()) {
                    // On success the whole calendar is rebuilt; a failed result leaves monthList
                    // and checkedDates untouched and tells the view nothing.
                    monthList = CalendarUtil.getTicketDateSectionNew(preSaleDays, result.getBody().getData());
                    for (int i = 0; i< monthList.size(); i++) {
                        TrainMouthInfo monthInfo = monthList.get(i);
                        ArrayList<TrainDateInfo> allDates = monthInfo.getList();
                        for (int j= 0; j<allDates.size(); j++) {
                            TrainDateInfo dateInfo = allDates.get(j);
                            // selectedDate must be set before this callback runs, since equals is
                            // called on it for every day; the break marks at most one day per
                            // month.
                            if (selectedDate.equals(dateInfo)) {
                                dateInfo.setChecked(true);
                                allDates.set(j, dateInfo);
                                break;
                            }
                        }
                        monthInfo.setList(allDates);
                        monthList.set(i, monthInfo);
                    }
                    // Resets the checked dates to just selectedDate so they match the freshly
                    // built calendar.
                    GrabTrainPresenter.this.checkedDates.clear();
                    GrabTrainPresenter.this.checkedDates.add(selectedDate);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 选中的日期
     * @return
     */
    public List<TrainMouthInfo> getCheckedMonths() {
        // Matched dates are removed from this copy, so each checked date marks at most one day
        // while checkedDates itself keeps all its entries.
        ArrayList<TrainDateInfo> checkedDatesCopy = new ArrayList<>();
        for (TrainDateInfo itemInfo:this.checkedDates) {
            checkedDatesCopy.add(itemInfo.cloneInfo());
        }
        List<TrainMouthInfo> resultList = new ArrayList<>();
        for (int i= 0; i< monthList.size(); i++) {
            TrainMouthInfo monthInfo = monthList.get(i);
            ArrayList<TrainDateInfo> allDays = monthInfo.getList();
            for (int j=0; j<allDays.size(); j++) {
                TrainDateInfo itemInfo = allDays.get(j);
                TrainDateInfo clone = itemInfo.cloneInfo();
                boolean isFind = false;
                for (int k = 0; k< checkedDatesCopy.size(); k++) {
                    TrainDateInfo findInfo = checkedDatesCopy.get(k);
                    // A day ends up checked only if it equals a checked date still in the copy;
                    // every other day is stored unchecked.
                    if (clone.equals(findInfo)) {
                        clone.setChecked(true);
                        isFind = true;
                        checkedDatesCopy.remove(k);
                        break;
                    } else {
                        clone.setChecked(false);
                    }
                }
                if (!isFind) {
                    clone.setChecked(false);
                }
                // Clones are written back through the lists of the month objects that monthList
                // holds, and those same month objects are returned, so the result and monthList
                // share them.
                allDays.set(j, clone);
            }
            monthInfo.setList(allDays);
            resultList.add(monthInfo);
        }
        return resultList;
    }

    /**
     * 切换出发到点
     */
    public void swapStations() {
        // All six values are read before any are written so none is overwritten mid-swap;
        // currentTrain must not be null, and calling this twice restores the original direction.
        String fromPassType = currentTrain.getFromPassType();
        String fromStation = currentTrain.getFromStation();
        String fromNo = currentTrain.getFromStationNo();

        String toStationNo = currentTrain.getToStationNo();
        String toStation = currentTrain.getToStation();
        String toPassType = currentTrain.getToPassType();

        currentTrain.setFromPassType(toPassType);
        currentTrain.setFromStation(toStation);
        currentTrain.setFromStationNo(toStationNo);

        currentTrain.setToPassType(fromPassType);
        currentTrain.setToStation(fromStation);
        currentTrain.setToStationNo(fromNo);
    }


}
