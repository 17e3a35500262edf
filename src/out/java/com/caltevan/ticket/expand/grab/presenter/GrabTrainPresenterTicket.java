/*
 * Presenter for a ticket-grab screen: it holds the selected train, extra trains, seats and travel
 * dates, builds the display strings and calendar data from them, and submits a detail check
 * through the model. The constructor reads pre-sale and grab limits from the local greenDAO config
 * table. getHoliday builds the month calendar, and getNewList and cleanData later re-mark it from
 * mCheckedDates. setInitData must run before the holiday response arrives, because that callback
 * compares days with mCurrentDate. getGrabSitList merges the seats of every selected train into
 * one entry per seat class, and initTrainDetail sends the route, priority train and highest
 * selected price before telling the view to proceed or to show a notice.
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
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.train.DateInfo;
import com.caltevan.ticket.data.entity.train.MouthInfo;
import com.caltevan.ticket.data.entity.train.ShiftSeatInfo;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainResult.TrainInfo;
import com.caltevan.ticket.data.enums.GrabCheckType;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.grab.sort.SortShiftSeatPriceComparator;
import com.caltevan.ticket.expand.grab.sort.SortUpTrainTimeCompare;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.CalendarUtil;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Keeps the grab selection in public fields that the view edits directly, and reports results back
 * through GrabTrainView.
 */
public class GrabTrainPresenterTicket
        extends TicketBasePresenter<GrabTrainPresenterTicket.GrabTrainView, GrabModel> {

    /**
     * Number of pre-sale days parsed from config; it is sent as preSellDays and sizes the calendar
     * built in getHoliday.
     */
    public int mTrainPreDays;
    /**
     * Stays empty until a successful getHoliday replaces it, so cleanData and getNewList find no
     * days before then.
     */
    private List<MouthInfo> mMouthInfoList = new ArrayList<>();

    /**
     * Departure day set by setInitData and marked checked when the holiday calendar arrives; it is
     * null until setInitData runs with a non-null mCheckedModel.
     */
    public DateInfo mCurrentDate;

    /**
     * Train the grab starts from; setInitData and setChangeData read it without a null check of
     * their own, except setInitData's early return.
     */
    public TrainInfo mCheckedModel;

    /**
     * Seats the user has chosen; getMaxPrice and the check marks in getGrabSitList are derived
     * from it.
     */
    public ArrayList<ShiftSeatInfo> mCheckedSitList = new ArrayList<>();
    public ArrayList<DateInfo> mCheckedDates = new ArrayList<>();
    public ArrayList<TrainInfo> mCheckedShiftList = new ArrayList<>();

    //车次配置
    public GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> mConfigTrainDao;

    //抢票时间间隔
    public int mLimitDay;
    /**
     * Parsed from config in the constructor alongside mLimitDay.
     */
    public int mShiftLimit;
    public SortUpTrainTimeCompare mSortUpTrainTimeCompare;

    /**
     * Orders the merged seat list returned by getGrabSitList.
     */
    private SortShiftSeatPriceComparator mSortShiftSeatPriceComparator;


    /**
     * If a config name has no row, getConfig returns "" and Integer.parseInt throws
     * NumberFormatException, so construction fails.
     */
    public GrabTrainPresenterTicket(Context context, GrabTrainView grabTrainView, GrabModel grabModel) {
        super(context, grabTrainView, grabModel);
        // Must be assigned before the getConfig calls below, which query through this DAO.
        this.mConfigTrainDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        this.mTrainPreDays =
                Integer.parseInt(getConfig(TrainGlobalConfig.PRE_SALE_DAY.getName()));
        this.mLimitDay = Integer.parseInt(getConfig(TrainGlobalConfig.GRAB_TIME_INTERVAL.getName()));
        this.mShiftLimit = Integer.parseInt(getConfig(TrainGlobalConfig.GRAB_AXUTRAIN_NUM.getName()));
        this.mSortUpTrainTimeCompare = new SortUpTrainTimeCompare();
        this.mSortShiftSeatPriceComparator = new SortShiftSeatPriceComparator();
    }

    /**
     *
     * 算法描述：
     * 第一步：将所有已选车次的座席按席别(yz,rz,edz,ydz,yw,dw,rw,wz,swz,tdz,other)分类，每类取价格最大的席别存入集合（checkedSitList）
     * 第二步：从集合中剔除座席名称重复的席别
     * 第三步：按照SortShiftSeatPriceComparator排序
     * 第四步：将mCheckedSitList中已选的座席在结果中以克隆标记为选中（clone().setCheck(true)）
     * 第五步：重新放入list中
     */

    public List<ShiftSeatInfo> getGrabSitList(){

        // One list per seat class; after classification each non-empty list contributes exactly
        // one seat, the one with the highest getPriceInt.
        List<ShiftSeatInfo> yzList = new ArrayList<>();//硬座序列
        List<ShiftSeatInfo> rzList = new ArrayList<>();//软座序列
        List<ShiftSeatInfo> edzList = new ArrayList<>();//二等座序列
        List<ShiftSeatInfo> ydzList = new ArrayList<>();//一等座序列
        List<ShiftSeatInfo> ywList = new ArrayList<>();//硬卧序列
        List<ShiftSeatInfo> rwList = new ArrayList<>();//软卧序列
        List<ShiftSeatInfo> dwList = new ArrayList<>();//动卧序列
        List<ShiftSeatInfo> wzList = new ArrayList<>();//无座序列
        List<ShiftSeatInfo> swzList = new ArrayList<>();//商务座序列
        List<ShiftSeatInfo> tdzList = new ArrayList<>();//特等座序列
        List<ShiftSeatInfo> otherList = new ArrayList<>();//其他席别序列

        //分类
        for(TrainInfo trainInfo:mCheckedShiftList){
            // A train with a null or empty seat list adds nothing.
            List<ShiftSeatInfo> seatInfoList = trainInfo.getSeatList();
            if(seatInfoList!=null&&seatInfoList.size()>0){

                for(ShiftSeatInfo seatInfo:seatInfoList){
                    // A seat whose class matches none of the eleven listed values is not put in
                    // any list and so never reaches the result.
                    if(seatInfo.getSeatClass()== SeatType.YZ){//硬座
                        yzList.add(seatInfo);
                    }else if(seatInfo.getSeatClass()==SeatType.RZ){//软座

                        rzList.add(seatInfo);


                    }else if(seatInfo.getSeatClass()==SeatType.YDZ){//一等座

                        ydzList.add(seatInfo);

                    }else if(seatInfo.getSeatClass()==SeatType.EDZ){//二等座

                        edzList.add(seatInfo) ;

                    }else if(seatInfo.getSeatClass()==SeatType.YW){//硬卧

                        ywList.add(seatInfo);


                    }else if(seatInfo.getSeatClass()==SeatType.RW){//软卧

                        rwList.add(seatInfo);


                    }else if(seatInfo.getSeatClass()==SeatType.DW){//高级软卧/动卧

                        dwList.add(seatInfo);

                    }else if(seatInfo.getSeatClass()==SeatType.WZ){//无座

                        wzList.add(seatInfo);


                    }else if(seatInfo.getSeatClass()==SeatType.SWZ){//商务座

                        swzList.add(seatInfo);



                    }else if(seatInfo.getSeatClass()==SeatType.TDZ){//特等座

                        tdzList.add(seatInfo);


                    }else if(seatInfo.getSeatClass()==SeatType.OTHER){//其他

                        otherList.add(seatInfo);
                    }
                }

            }
        }

        //每个座序进行大价格判断
        List<ShiftSeatInfo> checkedSitList = new ArrayList<>();
        //硬座
        if(yzList.size()==1){
            // A lone seat of a class is added as the original object from the train, not as a
            // clone.
            checkedSitList.add(yzList.get(0));
        }else if(yzList.size()>=1){
            ShiftSeatInfo dearestSeat = yzList.get(0);
            for(int i=1;i<yzList.size();i++){
                ShiftSeatInfo seat = yzList.get(i);
                // Strict comparison keeps the earliest seat on a tie: prices 50, 80, 80 yield a
                // clone of the first 80-priced seat.
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                ){
                    // Only a replacement is cloned; if the first seat stays the most expensive,
                    // the original object is added.
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //软座
        if(rzList.size()==1){
            checkedSitList.add(rzList.get(0));
        }else if(rzList.size()>=1){
            ShiftSeatInfo dearestSeat = rzList.get(0);
            for(int i=1;i<rzList.size();i++){
                ShiftSeatInfo seat = rzList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //一等座
        if(ydzList.size()==1){
            checkedSitList.add(ydzList.get(0));
        }else if(ydzList.size()>=1){
            ShiftSeatInfo dearestSeat = ydzList.get(0);
            for(int i=1;i<ydzList.size();i++){
                ShiftSeatInfo seat = ydzList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //二等座
        if(edzList.size()==1){
            checkedSitList.add(edzList.get(0));
        }else if(edzList.size()>=1){
            ShiftSeatInfo dearestSeat = edzList.get(0);
            for(int i=1;i<edzList.size();i++){
                ShiftSeatInfo seat = edzList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //硬卧
        if(ywList.size()==1){
            checkedSitList.add(ywList.get(0));
        }else if(ywList.size()>=1){
            ShiftSeatInfo dearestSeat = ywList.get(0);
            for(int i=1;i<ywList.size();i++){
                ShiftSeatInfo seat = ywList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //软卧
        if(rwList.size()==1){
            checkedSitList.add(rwList.get(0));
        }else if(rwList.size()>=1){
            ShiftSeatInfo dearestSeat = rwList.get(0);
            for(int i=1;i<rwList.size();i++){
                ShiftSeatInfo seat = rwList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }


        //动卧
        if(dwList.size()==1){
            checkedSitList.add(dwList.get(0));
        }else if(dwList.size()>=1){
            ShiftSeatInfo dearestSeat = dwList.get(0);
            for(int i=1;i<dwList.size();i++){
                ShiftSeatInfo seat = dwList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //无座
        if(wzList.size()==1){
            checkedSitList.add(wzList.get(0));
        }else if(wzList.size()>=1){
            ShiftSeatInfo dearestSeat = wzList.get(0);
            for(int i=1;i<wzList.size();i++){
                ShiftSeatInfo seat = wzList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }


        //商务座
        if(swzList.size()==1){
            checkedSitList.add(swzList.get(0));
        }else if(swzList.size()>=1){
            ShiftSeatInfo dearestSeat = swzList.get(0);
            for(int i=1;i<swzList.size();i++){
                ShiftSeatInfo seat = swzList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }



        //特等座
        if(tdzList.size()==1){
            checkedSitList.add(tdzList.get(0));
        }else if(tdzList.size()>=1){
            ShiftSeatInfo dearestSeat = tdzList.get(0);
            for(int i=1;i<tdzList.size();i++){
                ShiftSeatInfo seat = tdzList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        //其他
        if(otherList.size()==1){
            checkedSitList.add(otherList.get(0));
        }else if(otherList.size()>=1){
            ShiftSeatInfo dearestSeat = otherList.get(0);
            for(int i=1;i<otherList.size();i++){
                ShiftSeatInfo seat = otherList.get(i);
                if(dearestSeat.getPriceInt()<seat.getPriceInt()
                        ){
                    dearestSeat = seat.clone();
                }
            }

            checkedSitList.add(dearestSeat);
        }

        // Classes are merged first and only then deduplicated by name, so two classes that share a
        // seat name collapse into one entry.
        List<ShiftSeatInfo> seatInfoList = distinctSeatsByName(checkedSitList);
        // The deduplicated list comes back ordered by name; this re-sort imposes the price
        // ordering.
        Collections.sort(seatInfoList,mSortShiftSeatPriceComparator);

        // The copies are only read for their seat names in the loop below.
        List<ShiftSeatInfo> seatInfoCopyList = new ArrayList<>();
        for(ShiftSeatInfo checkedSeat:mCheckedSitList) {
            seatInfoCopyList.add(checkedSeat.clone());
        }


        // For each chosen seat, the first result entry with the same name is replaced by a clone
        // with check set, so the seats taken from the trains are not changed; chosen names absent
        // from the result mark nothing.
        for(ShiftSeatInfo checkedSeat:seatInfoCopyList){
            for (int j = 0; j < seatInfoList.size(); j++) {
                ShiftSeatInfo sortShiftSeatInfo = seatInfoList.get(j).clone();
                if (checkedSeat.getSeatName().equals(sortShiftSeatInfo.getSeatName())) {
                    sortShiftSeatInfo.setCheck(true);
                    seatInfoList.set(j, sortShiftSeatInfo);
                    break;
                }
            }
        }

        // Empty when no selected train has seats of a known class.
        return seatInfoList;
    }



    /**
     * Largest getPriceInt among the chosen seats, starting from 0.0, so an empty selection gives
     * 0.0 and no result is ever below zero.
     */
    private double getMaxPrice(){
        double maxPrice = 0.0;
        if(mCheckedSitList!=null&&mCheckedSitList.size()>0){
            for (ShiftSeatInfo shiftSeatInfo:mCheckedSitList){
                double price = shiftSeatInfo.getPriceInt();
                maxPrice = Math.max(price,maxPrice);
            }

        }


        return maxPrice;
    }


    /*** 去除座席名称相同的座席*/
    private ArrayList<ShiftSeatInfo> distinctSeatsByName(List<ShiftSeatInfo> seatInfos) {
        // The TreeSet treats seats with equal names as one element and keeps the first one added;
        // getSeatName must not return null or compareTo throws NullPointerException.
        Set<ShiftSeatInfo> shiftSeatInfoSet = new TreeSet<>(new Comparator<ShiftSeatInfo>(){
            @Override
            public int compare(ShiftSeatInfo o1, ShiftSeatInfo o2) {
                return o1.getSeatName().compareTo(o2.getSeatName());
            }
        });
        // Iterating the set yields seats in ascending name order, so the input order is lost.
        shiftSeatInfoSet.addAll(seatInfos);
        return new ArrayList<>(shiftSeatInfoSet);
    }

    //查询优选的车次，如果没有优先，则默认排在第一位的车次
    private String getPriorTrainNo(){
        //优先抢票车
        for(TrainInfo trainInfo:mCheckedShiftList){
            // The first train marked GOOD_CHECK wins, even if a later one is also marked.
            if(trainInfo.getCheckType()==GrabCheckType.GOOD_CHECK.getValue()){
                return trainInfo.getTrainNo();
            }
        }

        // Throws IndexOutOfBoundsException when no train is selected, which makes initTrainDetail
        // fail before sending.
        return mCheckedShiftList.get(0).getTrainNo();
    }

    /***
     * 恢复数据
     */
    public void cleanData(){
        // Seats and trains are cleared outright; dates also need their check mark removed from the
        // calendar.
        mCheckedSitList.clear();

        mCheckedShiftList.clear();

        if (mCheckedDates.size() > 0) {

            for (int i = 0; i < mCheckedDates.size(); i++) {

                DateInfo dateChecked = mCheckedDates.get(i);

                for (int j = 0; j < mMouthInfoList.size(); j++) {
                    MouthInfo mouthInfo = mMouthInfoList.get(j);

                    ArrayList<DateInfo> newDateList = mMouthInfoList.get(j).getList();
                    boolean isInnerBreak = false;
                    for (int k = 0; k < newDateList.size(); k++) {
                        DateInfo dateInfo = newDateList.get(k);
                        if (dateInfo.equals(dateChecked)) {
                            // The month list receives an unchecked clone, so the DateInfo object
                            // that was there keeps its own flag.
                            DateInfo clone = dateInfo.clone();
                            clone.setChecked(false);
                            newDateList.set(k, clone);
                            mouthInfo.setList(newDateList);
                            mMouthInfoList.set(j, mouthInfo);
                            // After removal the next entry shifts into index i, and the decrement
                            // makes the outer loop visit it instead of skipping it; a date found
                            // in no month stays in mCheckedDates.
                            mCheckedDates.remove(i);
                            i--;
                            isInnerBreak = true;
                            break;
                        }
                    }
                    if (isInnerBreak) {
                        break;
                    }
                }
            }
        }

    }

    public void setChangeData(){
        // All six values are read before any setter runs; writing first would overwrite the from
        // side before it is copied to the to side. Calling twice restores the original direction.
        String fromPassType = mCheckedModel.getFromPassType();
        String fromStation = mCheckedModel.getFromStation();
        String fromStationNo = mCheckedModel.getFromStationNo();
        String toStationNo = mCheckedModel.getToStationNo();
        String toStation = mCheckedModel.getToStation();
        String toPassType = mCheckedModel.getToPassType();

        mCheckedModel.setFromPassType(toPassType);
        mCheckedModel.setFromStation(toStation);
        mCheckedModel.setFromStationNo(toStationNo);
        mCheckedModel.setToPassType(fromPassType);
        mCheckedModel.setToStation(fromStation);
        mCheckedModel.setToStationNo(fromStationNo);
    }



    /**
     * Each date is prefixed with a comma and the leading comma is dropped: dates a and b give
     * ",a,b" and then "a,b"; no dates give "".
     */
    public String getCheckedDates(){
        StringBuilder checkdates = new StringBuilder();

        for (DateInfo date : mCheckedDates) {
            checkdates.append(",").append(date.getDateString());
        }

        if(checkdates.length()>0)
            checkdates = new StringBuilder(checkdates.substring(1,checkdates.length()));

        return  checkdates.toString();
    }


    /**
     * Dates with empty full text are skipped; a null or empty list gives "".
     */
    public String getChoiceDateName(List<DateInfo> dates) {
        StringBuilder builder = new StringBuilder();
        if (dates != null && dates.size() > 0) {
            for (DateInfo seatInfo : dates) {
                String fullText = seatInfo.getFullText();
                if (!TextUtil.isEmptyString(fullText)) {
                    builder.append(fullText).append(",");
                }
            }
            // Every append adds text plus a comma, so this removes the trailing comma: "Mon" and
            // "Tue" become "Mon,Tue".
            if (builder.length() > 1) {
                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
            }
        }
        return builder.toString().trim();
    }


    /**
     * checkedList must not be null, since its size is read first.
     */
    public String getShiftName(List<TrainInfo> shiftlist, List<TrainInfo> checkedList){
        StringBuilder shifts = new StringBuilder();
        // Only the first CHECKED train in shiftlist is taken, and it gets the priority suffix only
        // when checkedList has entries.
        if (checkedList.size() > 0) {
            for (TrainInfo trainInfo : shiftlist) {
                if (trainInfo.getCheckType() == GrabCheckType.CHECKED.getValue()) {
                    shifts.append(trainInfo.getTrainNo()).append("(优先)").append(",");
                    break;
                }
            }
        } else {
            for (TrainInfo trainInfo : shiftlist) {
                if (trainInfo.getCheckType() == GrabCheckType.CHECKED.getValue()) {
                    shifts.append(trainInfo.getTrainNo()).append(",");
                    break;
                }
            }
        }

        // With shiftlist holding a checked G1 and checkedList holding a checked G2 and an
        // unchecked G3, the result is "G1(优先),G2".
        for (TrainInfo trainInfo : checkedList) {
            if (trainInfo.getCheckType() == GrabCheckType.CHECKED.getValue()) {
                shifts.append(trainInfo.getTrainNo()).append(",");
            }
        }
        // Drops the trailing comma left by the last append.
        if (shifts.length() > 1) {
            shifts = new StringBuilder(
                    shifts.substring(0, shifts.length() - 1));
        }

        return shifts.toString().trim();
    }



    /***
     * 获取座位名称，逗号隔开
     */
    public String  getSitName(List<ShiftSeatInfo> list){
        StringBuilder sitname =new StringBuilder();

        // The list must not be null; names are joined in list order, and an empty list gives "".
        for(ShiftSeatInfo seatInfo:list){
            sitname.append(seatInfo.getSeatName()).append(",");
        }

        if(sitname.length()>1)
           sitname = new StringBuilder(sitname.substring(0, sitname.length() - 1));
        return sitname.toString();
    }


    /***
     * 查询config
     */
    public String getConfig(String name){
        // Looks up config rows whose Name column equals the given name and uses the value of the
        // first row returned.
        WhereCondition wc = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> configTrainBeans = mConfigTrainDao.searchEveryWhere(wc);

        if(configTrainBeans.size()>0){

            return configTrainBeans.get(0).getValue();
        }

        // An empty string signals a missing key; callers that parse it as a number fail on it.
        return "";
    }

    /***
     * 将车次文字中的“(优先)”标记着色
     */
    public SpannableStringBuilder getTip(String tripName){
        SpannableStringBuilder style = null;
        // The text must contain the marker, since indexOf returns -1 otherwise and the span below
        // would start at -1.
        int index = tripName.indexOf("(优先)");
        style = new SpannableStringBuilder(tripName);

        // The span covers the four characters of "(优先)"; SPAN_EXCLUSIVE_INCLUSIVE means text
        // inserted at its end is colored too.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                R.color.ticket_train_station_no)), index, index + 4, Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }


    /*** 设置初始数据*/
    public void setInitData(String date) {
        // With no model set, nothing changes and mCurrentDate stays as it was.
        if (mCheckedModel == null)
            return;
        // Marks the starting train as the priority train that getPriorTrainNo picks first.
        mCheckedModel.setCheckType(GrabCheckType.GOOD_CHECK.getValue());
        mCheckedShiftList.add(mCheckedModel);
        mCheckedDates.clear();
        // The parsed day becomes the only checked date, and getHoliday later uses it to mark the
        // calendar.
        mCurrentDate = CalendarUtil.getDate(date);
        mCurrentDate.setChecked(true);
        mCheckedDates.add(mCurrentDate);
    }

    /** 获取节假日*/
    public void getHoliday() {
        Map<String, String> map = new HashMap<>();
        // The day count is sent as a decimal string.
        map.put("preSellDays", "" + mTrainPreDays);
        mModel.getHoliday(map, new SingleCallBack<BaseResult<HolidayResult>>() {
            @Override
            public void onResult(BaseResult<HolidayResult> response) {
                if (response.isSuccess()) {

                    // Replaces the whole calendar, so check marks made on the previous one are
                    // lost.
                    mMouthInfoList = CalendarUtil.getTicketDateSectionNew(mTrainPreDays, response.getBody().getData());

                    for (int i = 0; i < mMouthInfoList.size(); i++) {
                        MouthInfo mouthInfo = mMouthInfoList.get(i);
                        ArrayList<DateInfo> dates = mouthInfo.getList();
                        for (int j = 0; j < dates.size(); j++) {
                            DateInfo dateInfo = dates.get(j);
                            // Marks the matching day in place, and only the first match in each
                            // month.
                            if (mCurrentDate.equals(dateInfo)) {
                                dateInfo.setChecked(true);
                                dates.set(j, dateInfo);
                                break;
                            }
                        }
                        mouthInfo.setList(dates);
                        mMouthInfoList.set(i, mouthInfo);
                    }

                    // Reset to just the current day to match the freshly built calendar, dropping
                    // any other dates chosen before the response.
                    mCheckedDates.clear();

                    mCheckedDates.add(mCurrentDate);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A response that arrives but is not a success changes nothing and tells the view
                // nothing; only transport errors reach it here.
                mView.netError(e);
            }
        });
    }
    /*** 获取新的time list*/
    public List<MouthInfo> getNewList() {
        List<MouthInfo> mouthInfoList = new ArrayList<>();
        // Working copies let matched dates be removed without shrinking mCheckedDates.
        List<DateInfo> checkedDatesCopy = new ArrayList<>();
        for (DateInfo dateInfo : mCheckedDates) {
            checkedDatesCopy.add(dateInfo.clone());
        }
        for (int i = 0; i < mMouthInfoList.size(); i++) {
            MouthInfo mouthInfo = mMouthInfoList.get(i);
            ArrayList<DateInfo> list = mouthInfo.getList();
            for (int j = 0; j < list.size(); j++) {
                // Each day is rebuilt as a clone whose check flag reflects mCheckedDates alone,
                // ignoring its previous flag.
                DateInfo dateInfo = list.get(j).clone();
                boolean isFind = false;
                // A selected date is removed from checkedDatesCopy once matched, so each one checks
                // at most one day. Any day without a match ends up unchecked.
                for (int k = 0; k < checkedDatesCopy.size(); k++) {
                    if (dateInfo.equals(checkedDatesCopy.get(k))) {
                        dateInfo.setChecked(true);
                        checkedDatesCopy.remove(k);
                        isFind = true;
                        break;
                    } else {
                        dateInfo.setChecked(false);
                    }
                }
                // When the copies are used up, the inner loop does not run, and this line is what
                // clears the flag.
                if (!isFind) {
                    dateInfo.setChecked(false);
                }
                list.set(j, dateInfo);
            }
            mouthInfo.setList(list);
            // The returned list holds the same MouthInfo objects as mMouthInfoList, so the
            // presenter's calendar gets the cloned days too.
            mouthInfoList.add(mouthInfo);
        }
        return mouthInfoList;
    }

    /** 提交任务*/
    public void initTrainDetail(TrainInfo mCheckedModel,String maxDate){
        Map<String, String> map = new HashMap<>();
        // Station numbers come from the parameter, which hides the field of the same name; maxDate
        // is sent as drvDate.
        map.put("fromStationNo", mCheckedModel.getFromStationNo());
        map.put("toStationNo", mCheckedModel.getToStationNo());
        map.put("drvDate", maxDate);
        // Throws before the request is made when no train is selected.
        map.put("trainNo",getPriorTrainNo());
        // String.valueOf of the double gives text such as "80.0", or "0.0" with no seats chosen.
        map.put("maxTicketPirce", String.valueOf(getMaxPrice()));
        mModel.getTrainDetail(map, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> response) {
                //请求成功且班次数不超过1时直接抢票，否则弹窗提示
                if (response.isSuccess() && response.getBody().getScheduleNum() <= 1) {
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
     * initTrainDetail calls startToGrabSubmit on success with at most one schedule and
     * showNoticeDialog in every other non-error case.
     */
    public interface GrabTrainView extends TicketBaseView{
        void showNoticeDialog();
        void startToGrabSubmit();
    }

}
