/*
 * Presenter for a bus shift list: it requests shifts, shift details and member cards through
 * BusModel, reports each outcome to a BusShiftListView, and sends usage and load-time events
 * through RecordEvent. getShiftList hands a successful response to distributeShifts. That method
 * fills mNormalShiftList with the full ordered result, mBusShiftList with the list on screen, and
 * mStations with the distinct start stations. The sort and station filter methods rebuild
 * mBusShiftList from mNormalShiftList, so they only have data after a successful load. Config
 * lookups read the local GreenDAO config table.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.client.data.enums.CarShiftState;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.expand.bus.sort.SortPriceDownCompare;
import com.caltevan.ticket.expand.bus.sort.SortPriceUpCompare;
import com.caltevan.ticket.expand.bus.sort.SortTimeDownCompare;
import com.caltevan.ticket.expand.bus.sort.SortTimeUpCompare;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class BusShiftFragmentPresenter extends TicketBasePresenter<BusShiftFragmentPresenter.BusShiftListView, BusModel> {
    /* 加载好的数据源 */
    public List<BusShiftBean> mBusShiftList;
    /* 一般数据源 */
    public List<BusShiftBean> mNormalShiftList;
    /* 出发站列表 */
    public List<String> mStations;
    /* 排序 */
    private boolean timeAscending = true;
    /**
     * Both flags hold the direction last applied, true meaning ascending; they start true, so a
     * first request for ascending order is ignored by the sort methods.
     */
    private boolean priceAscending = true;
    /* 配置数据 */
    private GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configDao;
    /* 价格升序比较器 */
    private SortPriceUpCompare priceUpComparator;
    /* 价格降序比较器 */
    private SortPriceDownCompare priceDownComparator;
    /* 时间升序比较器 */
    private SortTimeUpCompare timeUpComparator;
    /* 时间降序比较器 */
    private SortTimeDownCompare timeDownComparator;

    /**
     * The lists start empty rather than null, so the view can read them before any load; the four
     * comparators are built once and reused by every sort.
     */
    public BusShiftFragmentPresenter(Context context, BusShiftListView busShiftListView, BusModel mBusModel) {
        super(context, busShiftListView, mBusModel);
        mBusShiftList = new ArrayList<>();
        mNormalShiftList = new ArrayList<>();
        mStations = new ArrayList<>();
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
        priceDownComparator = new SortPriceDownCompare();
        priceUpComparator = new SortPriceUpCompare();
        timeUpComparator = new SortTimeUpCompare();
        timeDownComparator = new SortTimeDownCompare();
    }


    /**
     * Returns the first matching row's value, or an empty string when the key has no row.
     */
    public String getConfig(String key) {
        WhereCondition condition = ConfigBusBeanDao.Properties.Key.eq(key);
        List<ConfigBusBean> configBeans = configDao.searchEveryWhere(condition);
        if (configBeans.size() > 0) {
            return configBeans.get(0).getValue();
        } else {
            return "";
        }
    }


    /**
     * A stored value such as "15" gives 15; a missing or empty value falls back to the parsed
     * default of PRE_SALE_DAY.
     */
    public int getPreDate() {
        //预售天数
        String day = getConfig(BusGlobalConfig.PRE_SALE_DAY.getName());
        if (TextUtil.isEmptyString(day)) {
            return Integer.parseInt(BusGlobalConfig.PRE_SALE_DAY.getDefaultValue());
        } else {
            return Integer.parseInt(day);
        }
    }


    /**
     * 查询班次
     */
    public void getShiftList(BusCityInfo orgInfo, BusCityInfo desInfo, String dateStr) {
        // Without an origin nothing is requested and the view is not notified.
        if (null == orgInfo) return;
        final long startTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        // A station-type origin sends its first station's number, any other origin its city
        // number; the target uses its alias when it is a DESTINATION, then the same station or
        // city rule.
        map.put("startNo", orgInfo.getType() == PlaceType.STATION ? orgInfo.getStations().get(0).getStationNo() : orgInfo.getCityNo());
        map.put("startType", orgInfo.getType().getType());
        map.put("targetType", desInfo.getType().getType());
        map.put("targetNo", desInfo.getType() == PlaceType.DESTINATION ? desInfo.getAlias() : (desInfo.getType() == PlaceType.STATION ? desInfo.getStations().get(0).getStationNo() : desInfo.getCityNo()));
        map.put("drvTime", dateStr);

        mView.loadingNoCancel();
        mModel.getCustomSchedules(map, new SingleCallBack<BaseResult<BusShiftResult>>() {
            public void handleResult(BaseResult<BusShiftResult> baseResult) {
                mView.stopLoading();
                long nowTime = System.currentTimeMillis();
                // The round trip in milliseconds is recorded for every response, successful or
                // not, but not when onError runs.
                recordShiftLoadTime(nowTime - startTime);
                if (baseResult.isSuccessWithOutMsg()) {
                    distributeShifts(baseResult.getBody());
                    if (mBusShiftList.size() > 0) {
                        // A result with a single item that carries a train is reported as no data,
                        // so a list holding only one train entry shows the empty state.
                        if (mBusShiftList.size() == 1 && mBusShiftList.get(0).getTrain() != null) {
                            mView.notifyNoData();
                        } else {
                            mView.notifyShiftData();
                        }
                    } else {
                        mView.notifyNoData();
                    }
                } else {
                    // Codes that TicketTextUtil treats as expired show a fixed popup saying the
                    // shift has expired; any other failure shows the server message as a toast.
                    if (TicketTextUtil.isExpire(baseResult.getPubResponse().getCode())) {
                        mView.showPopup("该班次已过期");
                    } else {
                        mView.toast(baseResult.getPubResponse().getMsg());
                    }
                }
            }


            @Override
            public void onResult(BaseResult<BusShiftResult> result) {
                // onResult only forwards to handleResult, which holds the response logic.
                handleResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network failure the lists keep their previous content and the view switches
                // to its no-network state.
                mView.netError(throwable);
                mView.notifyNoNet();
            }
        });
    }


    /**
     * 获取班次详情
     */
    public void getShiftDetail(final BusShiftInfo shiftInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("startStationNo", shiftInfo.getStartStationNo());
        map.put("drvTime", shiftInfo.getDrvTime());
        map.put("signId", shiftInfo.getSignId());
        map.put("stopName", shiftInfo.getStopName());
        map.put("isActualQuery", "1");
        mView.loading();
        mModel.getSignSchedule(map, new SingleCallBack<BaseResult<ShiftDetailResult>>() {

            public void handleResult(BaseResult<ShiftDetailResult> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccessWithOutMsg()) {
                    // The detail body is not read here: success only moves the view to the detail
                    // screen with the shift that was passed in.
                    mView.jumpToShiftDetail(shiftInfo);
                } else {
                    if (TicketTextUtil.isExpire(baseResult.getPubResponse().getCode())) {
                        mView.showPopup("该班次已过期");
                    } else if (baseResult.getPubResponse().getCode().equals("B00034")) {
                        mView.showPopup(baseResult.getPubResponse().getMsg());
                    } else {
                        mView.toast(baseResult.getPubResponse().getMsg());
                    }
                }
            }

            @Override
            public void onResult(BaseResult<ShiftDetailResult> result) {
                handleResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 查询会员卡接口
     */

    public void queryMemberCardByTradeType(final CarBusQuiteInfo lineInfo) {
        // The line number travels inside a nested arguments map under coupon_line, next to the
        // intercity car trade type.
        Map<String, Object> map = new HashMap<>();
        map.put("tradeType", BizType.CAR_INTERCITY.getType());
        Map<String, String> couponMap = new HashMap<>();
        couponMap.put("coupon_line", lineInfo.getLineNo());
        map.put("arguments", couponMap);
        mView.loadingNoCancel();
        mModel.queryMemberCardByTradeType(map, new SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            public void handleResult(BaseResult<List<MemberLineResultG>> baseResult) {
                mView.stopLoading();
                ArrayList<MemberLineResultG> linkList = new ArrayList<>();
                // A failed response or a null body gives an empty list, and onError also sends an
                // empty list, so the view receives a list both on a response and on a network
                // error.
                if (baseResult.isSuccess() && baseResult.getBody() != null) {
                    linkList.addAll(baseResult.getBody());
                }
                mView.notifyQuickMemberCard(lineInfo, linkList);
            }

            @Override
            public void onResult(BaseResult<List<MemberLineResultG>> result) {
                handleResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.notifyQuickMemberCard(lineInfo, new ArrayList<MemberLineResultG>());
            }
        });
    }

    /**
     * 查询会员卡接口
     */

    public void getLineMemberCard(final BusShiftInfo shiftInfo) {
        // Unlike the intercity query, this one sends the start station, stop name and ticket trade
        // type as flat strings and reports through notifyMemberCard.
        Map<String, String> map = new HashMap<>();
        map.put("startStationNo", shiftInfo.getStartStationNo());
        map.put("tradeType", BizTradeType.TICKET.getTradeType());
        map.put("stopName", shiftInfo.getStopName());
        mView.loadingNoCancel();
        mModel.getTicketLineMemberCard(map, new SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            public void handleResult(BaseResult<List<MemberLineResultG>> baseResult) {
                mView.stopLoading();
                ArrayList<MemberLineResultG> linkList = new ArrayList<>();
                // Only a successful response with a body fills the list; otherwise
                // notifyMemberCard gets an empty one.
                if (baseResult.isSuccess() && baseResult.getBody() != null) {
                    linkList.addAll(baseResult.getBody());
                }
                mView.notifyMemberCard(shiftInfo, linkList);
            }

            @Override
            public void onResult(BaseResult<List<MemberLineResultG>> result) {
                handleResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.notifyMemberCard(shiftInfo, new ArrayList<MemberLineResultG>());
            }
        });
    }

    /**
     * 根据价格高低排序
     */

    public void sortByPrice(boolean reveres) {
        // A request equal to the current direction returns without sorting or notifying. The sort
        // runs on a copy of mNormalShiftList, then sortList moves sold-out and unavailable items
        // behind the available ones. Example: prices 30, 20 (sold out) and 10 sorted ascending
        // give 10, 30, 20.
        if (reveres == priceAscending) return;
        priceAscending = reveres;
        List<BusShiftBean> busList = new ArrayList<>();
        busList.addAll(mNormalShiftList);
        if (reveres) {
            Collections.sort(busList, priceUpComparator);
        } else {
            Collections.sort(busList, priceDownComparator);
        }
        mBusShiftList.clear();
        mBusShiftList.addAll(sortList(busList));
        mView.notifySortData();
    }

    /**
     * 根据发车时间排序
     */
    public void sortByTime(boolean reserve) {
        // Same flow as sortByPrice, using the time comparators and timeAscending; the two flags
        // are independent, so switching the sort key does not reset the other one.
        if (reserve == timeAscending) return;
        timeAscending = reserve;
        List<BusShiftBean> busList = new ArrayList<>();
        busList.addAll(mNormalShiftList);
        if (reserve) {
            Collections.sort(busList, timeUpComparator);
        } else {
            Collections.sort(busList, timeDownComparator);
        }
        mBusShiftList.clear();
        mBusShiftList.addAll(sortList(busList));
        mView.notifySortData();
    }


    public void sortByStation(String stationName) {
        // 全部 (all) restores the full loaded order; an empty name returns without notifying the
        // view.
        if (stationName.equals("全部")) {
            mBusShiftList.clear();
            mBusShiftList.addAll(mNormalShiftList);
        } else {
            if (stationName.equals("")) return;
            List<BusShiftBean> shifts = new ArrayList<>();
            List<BusShiftBean> forbids = new ArrayList<>();
            // Only item type 0 entries whose start station name matches are kept, in loaded order,
            // and those with a remaining amount of 0 go after the rest; every other item type is
            // left out while a station is chosen.
            for (BusShiftBean shiftBean : mNormalShiftList) {
                if (shiftBean.getItemType() == 0 && stationName.equals(shiftBean.getTicket().getStartStationName())) {
                    if (shiftBean.getTicket() != null && shiftBean.getTicket().getAmount() == 0) {
                        forbids.add(shiftBean);
                    } else {
                        shifts.add(shiftBean);
                    }
                }

            }
            mBusShiftList.clear();
            mBusShiftList.addAll(shifts);
            mBusShiftList.addAll(forbids);
        }
        mView.notifySortData();
    }

    /**
     * Callbacks the presenter uses to hand back results; each notify method is called after the
     * presenter's lists have been updated.
     */
    public interface BusShiftListView extends TicketBaseView {

        void notifyShiftData();

        void notifyNoData();

        void notifyNoNet();

        void notifySortData();

        void jumpToShiftDetail(BusShiftInfo ticketLine);

        void notifyMemberCard(BusShiftInfo busShiftInfo, ArrayList<MemberLineResultG> memberShipList);

        void notifyQuickMemberCard(CarBusQuiteInfo carBusQuiteInfo, ArrayList<MemberLineResultG> memberShipList);
    }


    /**
     * Splits the list into available and unavailable items and writes them back into the same
     * list, available first, with each group keeping its incoming order. Example: A (available), B
     * (amount 0), C (available) become A, C, B. The argument is cleared and refilled, so the
     * returned list is the one passed in.
     */
    public List<BusShiftBean> sortList(List<BusShiftBean> list) {
        List<BusShiftBean> beans = new ArrayList<>();
        List<BusShiftBean> disBeans = new ArrayList<>();
        for (BusShiftBean shiftBean : list) {
            if (shiftBean.getItemType() == 0) {
                //已过期或者无余票
                if (shiftBean.getTicket() != null && (shiftBean.getTicket().getAmount() == 0 || shiftBean.getTicket().getIsForbid() == BooleanType.TRUE)) {
                    disBeans.add(shiftBean);
                } else {
                    beans.add(shiftBean);
                }
            } else if (shiftBean.getItemType() == 2) {
                CarShiftState shiftState = CarShiftState.typeOf(shiftBean.getCarIntercity().getLineState());
                // Type 2 is unavailable when it cannot be sold or its line state is not
                // SHIFT_SELL; any other type always counts as available.
                if (shiftBean.getCarIntercity() != null && (shiftBean.getCarIntercity().getCanSaleInt() == 0 || shiftState != CarShiftState.SHIFT_SELL)) {
                    disBeans.add(shiftBean);
                } else {
                    beans.add(shiftBean);
                }
            } else {
                beans.add(shiftBean);
            }
        }
        list.clear();
        list.addAll(beans);
        list.addAll(disBeans);
        return list;
    }


    /**
     * 区分专线业务
     */
    private void distributeShifts(BusShiftResult shiftResult) {
        // A null body leaves all lists untouched. Otherwise the three lists are cleared and
        // rebuilt, and mBusShiftList and mNormalShiftList end up in the same order: top items,
        // then available shifts, then unavailable ones.
        if (shiftResult == null) return;
        mBusShiftList.clear();
        mNormalShiftList.clear();
        mStations.clear();
        List<BusShiftBean> normalShifts = new ArrayList<>();
        List<BusShiftBean> topShifts = new ArrayList<>();
        List<BusShiftBean> invalidShifts = new ArrayList<>();

        if (shiftResult.getCarIntercity() != null) {
            for (int i = 0; i < shiftResult.getCarIntercity().size(); i++) {
                CarShiftState shiftState = CarShiftState.typeOf(shiftResult.getCarIntercity().get(i).getLineState());
                // Intercity car lines that cannot be sold or whose state is not SHIFT_SELL go to
                // the unavailable group.
                if (shiftResult.getCarIntercity().get(i).getCanSaleInt() == 0 || shiftState != CarShiftState.SHIFT_SELL) {
                    invalidShifts.add(new BusShiftBean(shiftResult.getCarIntercity().get(i)));
                } else {
                    normalShifts.add(new BusShiftBean(shiftResult.getCarIntercity().get(i)));
                }
            }
        }

        if (shiftResult.getData() != null) {
            for (int i = 0; i < shiftResult.getData().size(); i++) {
                // Regular shifts that are sold out or forbidden are unavailable, while available
                // rolling shifts are pinned to the top group instead of being sorted by time.
                if (shiftResult.getData().get(i).getAmount() == 0 || shiftResult.getData().get(i).getIsForbid() == BooleanType.TRUE) {
                    invalidShifts.add(new BusShiftBean(shiftResult.getData().get(i)));
                } else {
                    //根据“滚动”标识区分班次是否为滚动班次
                    if (shiftResult.getData().get(i).getSchTypeId() == ShiftType.ROLL) {
                        topShifts.add(new BusShiftBean(shiftResult.getData().get(i)));
                    } else {
                        normalShifts.add(new BusShiftBean(shiftResult.getData().get(i)));
                    }
                }
                // Every regular shift, available or not, adds its start station once, in
                // first-seen order, for the station filter.
                if (!mStations.contains(shiftResult.getData().get(i).getStartStationName())) {
                    mStations.add(shiftResult.getData().get(i).getStartStationName());
                }
            }

        }
        /**
         * 包车展示
         */
        if (shiftResult.getCarHire() != null) {
            for (int i = 0; i < shiftResult.getCarHire().size(); i++) {
                // Each car hire is inserted at index 0, so hires come before the rolling shifts in
                // reverse response order; trains are inserted afterwards and end up first.
                // Example: rolling R, hires H1, H2 and trains T1, T2 give T2, T1, H2, H1, R.
                topShifts.add(0, new BusShiftBean(shiftResult.getCarHire().get(i)));
            }
        }
        /**
         * 专列展示
         */
        if (shiftResult.getTrain() != null) {
            for (int i = 0; i < shiftResult.getTrain().size(); i++) {
                topShifts.add(0, new BusShiftBean(shiftResult.getTrain().get(i)));
            }
        }
        // Only the available and unavailable groups are ordered by departure time; the top group
        // keeps its insertion order.
        Collections.sort(normalShifts, timeUpComparator);
        Collections.sort(invalidShifts, timeUpComparator);
        mBusShiftList.addAll(topShifts);
        mBusShiftList.addAll(normalShifts);
        mBusShiftList.addAll(invalidShifts);
        mNormalShiftList.addAll(topShifts);
        mNormalShiftList.addAll(normalShifts);
        mNormalShiftList.addAll(invalidShifts);
    }

    /**
     * 车次加载时间
     */
    public void recordShiftLoadTime(long time) {
        Map<String, Object> maps = new HashMap<>();
        // The elapsed milliseconds are sent as a string under search_time.
        maps.put("search_time", time + "");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_LOAD_TIME.getCode(), maps);
    }

    /**
     * 点击前一天
     */
    public void recordShiftClickBefore() {
        // Each click recorder sends one BUS_SHIFT_USED_CLICK event whose single key, set to "1",
        // names the action; day_before marks moving to the previous date.
        Map<String, Object> maps = new HashMap<>();
        maps.put("day_before", "1");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.getCode(), maps);
    }

    /**
     * 点击今天
     */
    public void recordShiftClickToday() {
        Map<String, Object> maps = new HashMap<>();
        // The today key shares the same event code as the other date buttons, so only the key
        // tells them apart.
        maps.put("today", "1");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.getCode(), maps);
    }


    /**
     * 点击后一天
     */
    public void recordShiftClickNext() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("next_day", "1");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.getCode(), maps);
    }


    /**
     * 时间排序
     */
    public void recordShiftClickTime() {
        Map<String, Object> maps = new HashMap<>();
        // Sort clicks are tracked separately from the sorting itself; time_sorting and
        // price_sorting are sent by their own methods, not by sortByTime or sortByPrice.
        maps.put("time_sorting", "1");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.getCode(), maps);
    }


    /**
     * 价格排序
     */
    public void recordShiftClickPrice() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("price_sorting", "1");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.getCode(), maps);
    }


    /**
     * 选择车站
     */
    public void recordShiftClickStation() {
        Map<String, Object> maps = new HashMap<>();
        // Station selection uses the same click event code as the date and sort actions and is
        // told apart only by the select_station key.
        maps.put("select_station", "1");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.getCode(), maps);
    }
}
