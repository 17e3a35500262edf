/*
 * Drives the bus-ticket home screen: the user picks a start city, a destination and a date, then
 * searches for bus shifts, while banners, a notice bar, recent search lines and nearby stations
 * fill the rest of the page. BusPresenterTicket loads the data into its public lists and calls
 * back the notify methods here, which redraw the matching views. Banner refreshes pass through a
 * Handler as messages 0 and 1 before touching the views. City and date pickers are separate
 * activities whose results come back through onActivityResult and land in setStartData, setEndData
 * or setDate. The chosen cities live in static fields, so every instance shares them, and
 * onCreateView resets them to null.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.ColorUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusCityLineBean;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.expand.bus.adapter.BusHistoryAdapter;
import com.caltevan.ticket.expand.bus.adapter.BusStationAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusPresenterTicket;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.CalendarActivityTicket;
import com.caltevan.ticket.main.StationActivityTicket;
import com.caltevan.ticket.main.TicketBaseFragment;
import com.caltevan.ticket.main.widget.MapPopup;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.FragmentTicketBusBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 汽车票首页
 */
public class BusFragmentTicket extends TicketBaseFragment<BusPresenterTicket, FragmentTicketBusBinding>
        implements BusPresenterTicket.BusView {
    /**
     * Static, so the value outlives and is shared across fragment instances; the open, calendar
     * and search paths all check it for null first.
     */
    private static BusCityInfo startCity;//出发市
    private static BusCityInfo endCity;//到达市
    /**
     * Kept in yyyy-MM-dd form, as setDate receives it; this raw string, not the formatted label,
     * goes to the calendar and shift-list pages.
     */
    private String selectedDate;
    /**
     * Only set from a non-null location in reSetLocation; the station list and the map popup both
     * use it as the user's origin.
     */
    private LatLng startLatLng;//经纬度
    private BusHistoryAdapter historyAdapter;
    /**
     * Banner updates go through this Handler. Message 0 refreshes the top banner from mBannerPid,
     * message 1 the bottom banner from mBottomBannerPid; an empty list hides that banner instead
     * of showing an empty carousel.
     */
    private Handler bannerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) { // 顶部轮播图

                if (mPresenter.mBannerPid.size() > 0) {
                    mDataBinding.busBanner.setVisibility(View.VISIBLE);
                    mDataBinding.busBanner.setListByUrl(mPresenter.mBannerPid);
                } else {
                    mDataBinding.busBanner.setVisibility(View.GONE);
                }
                return;
            }
            if (msg.what == 1) { //底部轮播图

                if (mPresenter.mBottomBannerPid.size() > 0) {
                    mDataBinding.busBottomBanner.setVisibility(View.VISIBLE);
                    mDataBinding.busBottomBanner.setListByUrl(mPresenter.mBottomBannerPid);
                } else {
                    mDataBinding.busBottomBanner.setVisibility(View.GONE);
                }
            }
        }
    };
    private BusStationAdapter stationAdapter;
    private MapPopup mapPopup;

    @Override
    protected BusPresenterTicket initPresenter() {
        return new BusPresenterTicket(mContext, this, new BusModel());
    }

    @Override
    public void notifyBanner() { //通知顶部轮播图更新
        // The message value 0 selects the top-banner branch in bannerHandler.
        bannerHandler.sendEmptyMessage(0);
    }

    @Override
    public void notifyBottomBanner() { //通知底部轮播图更新
        // The message value 1 selects the bottom-banner branch in bannerHandler.
        bannerHandler.sendEmptyMessage(1);
    }

    @Override
    public void notifyBusLocation(BusCityInfo cityInfo) {
        // The presenter may report a location after the view is gone, so a null binding drops the
        // update.
        if (mDataBinding == null)
            return;
        setStartData(cityInfo);
    }

    @Override
    public void notifyBusNotice(ProtocolResultG result) {
        if (mDataBinding == null)
            return;
        // A null result means there is no notice to show, so the whole bar is hidden.
        if (result == null) {
            mDataBinding.busNotify.setVisibility(View.GONE);
            return;
        }
        mDataBinding.busNotify.setVisibility(View.VISIBLE);
        String noticeMsg;
        // Falls back to the abstract only when the title is empty, so a notice with a title always
        // shows its title.
        if (TextUtil.isEmptyString(result.getTitle()))
            noticeMsg = result.getContentAbstract();
        else
            noticeMsg = result.getTitle();
        mDataBinding.busNotify.setNoticeText(noticeMsg, ContextCompat.getColor(mContext, R.color.orange_3));
    }

    @Override
    public void notifyButtonColor(String startColor, String endColor) {
        try {
            // Both gradient ends are needed; if either is missing the button keeps its current
            // background.
            if (TextUtil.isEmptyString(startColor) || TextUtil.isEmptyString(endColor))
                return;
            mDataBinding.busSearch.setBackground(ColorUtil.getGradientRadius(24, startColor, endColor));
        } catch (Exception e) {
            LogF.e("colorError", startColor + "," + endColor);
        }
    }

    @Override
    public void notifyHistoryList() {
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyStationList() {
        // The adapter gets the latest location before any redraw, so rows bound after this use the
        // current origin.
        stationAdapter.setStartLatLng(startLatLng);
        if (mPresenter.mStationList.size() > 0) {
            mDataBinding.busStationLayout.setVisibility(View.VISIBLE);
            stationAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.busStationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the calls below, since each of them reads or writes its
        // views.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_bus, container, false);
        // Clears the static cities so a new view never shows a route left from an earlier
        // instance.
        endCity = null;
        startCity = null;
        bindClicks();
        setDate(DateUtil.getTodayDate());
        initHistoryList();
        initStationList();
        mPresenter.getSearchHistory();//历史记录
        mPresenter.getBusNotice();//通知
        // The banner click listeners are set here, before reSetLocation asks the presenter for
        // banner data.
        initBanners();
        // Starts from the location the application already holds; a null location still loads
        // banners and clears the destination.
        reSetLocation(BaseApplication.getInstance().getLocationCity());
        mDataBinding.busAdventBanner.initAdvent(mContext, "YOUR_AD_PLACEMENT_ID").loadAD();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad banner is released explicitly; the base onDestroy is not shown releasing it.
        mDataBinding.busAdventBanner.onDestroy();
    }

    /**
     * Used to buy the same route again. Runs only when the bundle holds both station keys, and if
     * no date was ever set it falls back to today.
     */
    public void reBuyTicket(Bundle bundle) {
        // 再次购票
        if (bundle.containsKey("startStation") && bundle.containsKey("endStation")) {
            BusCityInfo startStation = bundle.getParcelable("startStation");
            BusCityInfo endStation = bundle.getParcelable("endStation");
            if (TextUtil.isEmptyString(selectedDate))
                setDate(DateUtil.getTodayDate());
            // Passes record=false, so a repeated purchase does not add entries to the search or
            // city history.
            startSearch(false, startStation, endStation, selectedDate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The start, destination and calendar branches are chosen by resultCode, which the picker
        // pages return as their page type; only the search branch compares requestCode.
        if (resultCode == PageType.MAIN_BUS_START.getType()) {
            if (data != null && data.getExtras() != null) {
                BusCityInfo busCityInfo = data.getExtras().getParcelable("data");
                //设置出发数据
                if (busCityInfo != null) {
                    setStartData(busCityInfo);
                }
            }
            return;
        }
        if (resultCode == PageType.MAIN_BUS_END.getType()) {
            if (data != null && data.getExtras() != null) {
                BusCityInfo busCityInfo = data.getExtras().getParcelable("data");
                //设置目的地
                if (busCityInfo != null) {
                    setEndData(busCityInfo);
                }
            }
            return;
        }

        if (resultCode == PageType.MAIN_BUS_CALENDAR.getType()) {
            if (data != null && data.getExtras() != null) {
                String selectDate = data.getExtras().getString("selectDate");
                // The picked date is recorded in the presenter before it becomes the displayed
                // date.
                mPresenter.recordCalendar(selectDate);
                //设置时间
                setDate(selectDate);
            }
            return;
        }
        // Returning from the shift list reloads history, because startSearch may have saved a new
        // line before opening it.
        if (requestCode == PageType.MAIN_BUS_SEARCH.getType()) {
            mPresenter.getSearchHistory();
        }
    }

    /**
     * Called when the location changes. A null location leaves startLatLng and the station data as
     * they were, but banners are reloaded and the destination is always cleared.
     */
    public void reSetLocation(LocationBean locationBean) {
        // 位置改变了，更新当前数据
        if (locationBean != null) {
            this.startLatLng = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
            mPresenter.getBusStartCityData(locationBean.getLatitude(), locationBean.getLongitude());
            mPresenter.getStationData(locationBean.getLatitude(), locationBean.getLongitude());
        }
        mPresenter.getBannerData(BannerType.BANNER_TOP);
        mPresenter.getBannerData(BannerType.BANNER_BOTTOM);
        // Clearing the destination forces the user to pick it again for the new start area.
        setEndData(null);
    }

    /**
     * 设置出发市
     */
    @Override
    public void setStartData(BusCityInfo info) {
        // Logs the chosen city as JSON before storing it, which helps trace rebuy and location
        // flows.
        LogF.e("reBuyTicket", JasonParsons.parseToString(info));
        startCity = info;
        if (mDataBinding.busStart != null) {
            mDataBinding.busStart.setText(startCity.getAlias());
        }
    }

    /**
     * 设置到达市
     */
    @Override
    public void setEndData(BusCityInfo info) {

        // A null info clears both the stored destination and its label; otherwise the city's alias
        // is shown.
        if (info == null) {
            endCity = null;
            mDataBinding.busEnd.setText("");
        } else {
            endCity = info;
            mDataBinding.busEnd.setText(endCity.getAlias());
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // throttleFirst passes the first click and drops any other within one second, so a double
        // tap at 0s and 0.4s opens only one page.
        RxView.clicks(mDataBinding.busStart).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onStartClick);
        RxView.clicks(mDataBinding.busEnd).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onEndClick);
        RxView.clicks(mDataBinding.busChange).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onChangeCityClick);
        RxView.clicks(mDataBinding.busDate).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onDateClick);
        RxView.clicks(mDataBinding.busSearch).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::search);
        // The search button color is requested here so notifyButtonColor can restyle the button
        // once its click handler is bound.
        mPresenter.getButtonColor();
        RxView.clicks(mDataBinding.busNotify).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openNotice);
    }

    private void onStartClick(Void aVoid) {
        openStartCityChoice();
    }

    private void onEndClick(Void aVoid) {
        openEndCityChoice();
    }

    private void onChangeCityClick(Void aVoid) {
        // Swapping is left to the presenter, which receives the current pair and reports the
        // swapped cities back through setStartData and setEndData.
        mPresenter.changeStartAndEndCity(startCity, endCity);
    }

    private void onDateClick(Void aVoid) {
        openCalendar();
    }

    private void search(Void aVoid) {
        search();
    }

    private void openNotice(Void aVoid) {
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        // The notice list page is filtered by business type TICKET and notice type NOTICE.
        intent.putExtra("bizType", BizType.TICKET.getType());
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    /**
     * 打开出发地选择页
     */
    private void openStartCityChoice() {
        Intent intent = new Intent(mContext, BusChoiceCity.class);
        // The page type tells the shared picker which role it serves and is also the request code,
        // so the result lands in the matching branch.
        intent.putExtra("pageType", PageType.MAIN_BUS_START.getType());
        customStartActivity(intent, PageType.MAIN_BUS_START.getType());
    }

    /**
     * 打开目的地选择页
     */
    private void openEndCityChoice() {
        // A destination list needs a start city with a non-empty cityNo; that start city is passed
        // to the picker.
        if (startCity == null || TextUtil.isEmptyString(startCity.getCityNo())) {
            toast("请先设置起点");
            return;
        }
        Intent intent = new Intent(mContext, BusChoiceCity.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_END.getType());
        intent.putExtra("city", startCity);
        customStartActivity(intent, PageType.MAIN_BUS_END.getType());
    }

    private void openCalendar() {
        // No page is opened once the host activity is gone or finishing.
        if (mContext == null || mContext.isFinishing())
            return;
        if (startCity == null) {
            toast(mContext.getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(mContext.getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        Intent intent = new Intent(mContext, CalendarActivityTicket.class);
        intent.putExtra("start", startCity);
        intent.putExtra("end", endCity);
        // The current date is passed so the calendar opens with it already selected.
        intent.putExtra("selectDate", selectedDate);
        intent.putExtra("pageType", PageType.MAIN_BUS_CALENDAR.getType());
        customStartActivity(intent, PageType.MAIN_BUS_CALENDAR.getType());
    }

    private void search() {
        // A search started from the button is recorded in history.
        startSearch(true, startCity, endCity, selectedDate);
    }

    /**
     * 设置date
     */
    private void setDate(String date) {
        selectedDate = date;
        // The weekday is computed from the date at midnight, while the label turns yyyy-MM-dd into
        // MM月dd日 followed by two spaces and the weekday.
        String week = DateUtil.getDateWeek(date + " 00:00:00");
        date = DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日");
        mDataBinding.busDate.setText(date + "  " + week, ContextCompat.getColor(mContext, R.color.black));
    }

    private void startSearch(boolean record, BusCityInfo startCity, BusCityInfo endCity, String startTime) {
        // Checks run in a fixed order: start city, then destination, then date, and only the first
        // missing one is reported.
        if (startCity == null) {
            showPopup("请设置出发地");
            return;
        }
        if (endCity == null) {
            showPopup("请设置目的地");
            return;
        }
        if (startTime == null) {
            toast(mContext.getResources().getString(R.string.toast_choice_time));
            return;
        }
        // Saves the route line, then each city with 0 for start and 1 for destination.
        if (record) {
            mPresenter.saveSearchHistory(startCity, endCity);
            mPresenter.saveCityHistory(startCity, 0);
            mPresenter.saveCityHistory(endCity, 1);
        }
        Intent intent = new Intent(mContext, BusShiftList.class);
        intent.putExtra("startCity", startCity);
        intent.putExtra("endCity", endCity);
        intent.putExtra("selectDate", startTime);
        intent.putExtra("pageType", PageType.MAIN_BUS_SEARCH.getType());
        customStartActivity(intent, PageType.MAIN_BUS_SEARCH.getType());
    }

    private void initHistoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.busHistoryRecycle.setLayoutManager(layoutManager);
        historyAdapter = new BusHistoryAdapter(mPresenter.mCityLine);
        mDataBinding.busHistoryRecycle.setAdapter(historyAdapter);
        mDataBinding.busHistoryRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last entry of mCityLine acts as the clear-history item: with four entries,
                // positions 0 to 2 fill both cities and search, and position 3 clears the history.
                if (position != mPresenter.mCityLine.size() - 1) {
                    BusCityLineBean cityLine = mPresenter.mCityLine.get(position);
                    setStartData(cityLine.getStartCity());
                    setEndData(cityLine.getEndCity());
                    // This search records the line again, so a reused route is saved once more.
                    search();
                    return;
                }
                mPresenter.clearHistory();
            }
        });
    }

    private void initStationList() {
        mDataBinding.busStationRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        stationAdapter = new BusStationAdapter(mPresenter.mStationList);
        mDataBinding.busStationRecycle.setAdapter(stationAdapter);
        mDataBinding.busStationRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens the detail page for that station.
                openStationDetail(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the navigation child view opens the map chooser; other child clicks are
                // ignored.
                if (view.getId() == R.id.item_main_station_navi) {
                    // 导航
                    showStationMap(position);
                }
            }
        });
        // 点击跳转
        RxViewUtils.clicks(mDataBinding.busStationMore, this::onStationMoreClick);
        RxViewUtils.clicks(mDataBinding.busStationNext, this::onStationNextClick);
    }

    private void onStationMoreClick(Void aVoid) {
        // -1 opens the station page without a preselected station.
        openStationDetail(-1);
    }

    private void onStationNextClick(Void aVoid) {
        openStationDetail(-1);
    }

    private void openStationDetail(int position) {
        Intent intent = new Intent(mContext, StationActivityTicket.class);
        // A negative position adds no mapStation extra, so the page opens with no station
        // preselected.
        if (position >= 0) {
            intent.putExtra("mapStation", mPresenter.mStationList.get(position));
        }
        intent.putExtra("customType", 1);
        customStartActivity(intent, PageType.MAIN_BUS_STATION.getType());
    }

    private void initBanners() {
        mDataBinding.busBanner.setBannerRound();
        mDataBinding.busBanner.setOnChoiceListener(this::onTopBannerClick);
        mDataBinding.busBottomBanner.setBannerRound();
        mDataBinding.busBottomBanner.setOnChoiceListener(this::onBottomBannerClick);
    }

    private void onTopBannerClick(int position) {
        // The click position is checked against the bean list because the banner shows mBannerPid,
        // a separate list that can differ in size.
        if (mPresenter.mBannerList != null && !mPresenter.mBannerList.isEmpty() && position < mPresenter.mBannerList.size()) {
            BannerBeanG beanG = mPresenter.mBannerList.get(position);
            onBannerClick(beanG);
        }
    }

    private void onBottomBannerClick(int position) {
        // The same bounds check as the top banner, applied to the bottom banner lists.
        if (mPresenter.mBottomBannerList != null && !mPresenter.mBottomBannerList.isEmpty() && position < mPresenter.mBottomBannerList.size()) {
            BannerBeanG beanG = mPresenter.mBottomBannerList.get(position);
            onBannerClick(beanG);
        }
    }

    private void onBannerClick(BannerBeanG beanG) {
        // A banner without a jump URL or marked NO_JUMP does nothing on click.
        if (TextUtil.isEmptyString(beanG.getJumpUrl()))
            return;
        if (beanG.getJumpType() == BizJumpType.NO_JUMP)
            return;
        if (beanG.getJumpType() == BizJumpType.H5) {
            // Only H5 banners count a click here. The web page title stays empty when the page
            // header type is H5, otherwise the banner name is used.
            mPresenter.addClickCount(beanG.getAdNo());
            customStartWeb(beanG.getPageHead() == BizHeadType.H5 ? "" : beanG.getName(), beanG.getJumpUrl());
            return;
        }
        // Other jump types map the jump URL onto a PushCustomType and open that in-app page.
        jumpToActivity(PushCustomType.valuesOf(beanG.getJumpUrl()));
    }

    /**
     * 弹出车站地图选择框
     */
    private void showStationMap(final int position) {
        // At least one map app choice must be present, otherwise the user is told none is
        // available.
        List<MapChoice> list = mPresenter.initMapData();
        if (list == null || list.size() <= 0) {
            toast("没有可用的地图");
            return;
        }
        double startLatitude = startLatLng.latitude;
        double startLongitude = startLatLng.longitude;
        mapPopup = new MapPopup(mContext, list);
        // The route runs from the user's location to the tapped station's coordinates, with the
        // station alias as the destination label.
        mapPopup.setLatLng(mPresenter.mStationList.get(position).getAlias(), new LatLng(startLatitude, startLongitude), new LatLng(mPresenter.mStationList.get(position).getLatitudeDouble(), mPresenter.mStationList.get(position).getLongitudeDouble()));
        mapPopup.showPopup();
    }

}
