/*
 * Drives the train ticket search screen: the user picks a start station, an end station and a
 * travel date, can switch on high-speed or student filters, and then opens the shift list. Most
 * data arrives asynchronously from TrainPresenterTicket. The fragment calls the presenter's
 * loaders, and the presenter calls back through the TrainView notify and set methods, which read
 * lists the presenter owns (history, stations, banners). Other screens report back through
 * onActivityResult, which routes city, date and station picks into the same setters that history
 * taps, location fixes and re-buy requests use. The view setup order in onCreateView matters,
 * because callbacks touch adapters and bindings.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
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
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.ColorUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.train.adapter.TrainHistoryAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainStationAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.CalendarActivityTicket;
import com.caltevan.ticket.main.StationActivityTicket;
import com.caltevan.ticket.main.TicketBaseFragment;
import com.caltevan.ticket.main.widget.MapPopup;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.FragmentTicketOldTrainBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 火车票查询主界面
 */
public class TrainFragmentTicket extends TicketBaseFragment<TrainPresenterTicket, FragmentTicketOldTrainBinding> implements TrainPresenterTicket.TrainView {
    /**
     * Current route endpoints. A null value means not chosen yet, and both searching and opening
     * the calendar refuse to proceed until both are set.
     */
    private TrainCityInfo startCity, endCity;
    /**
     * Travel date as a yyyy-MM-dd string, because updateSelectedDate parses it with that pattern
     * and searchTrain splits it on dashes.
     */
    private String selectDate;//选中的时间
    private TrainHistoryAdapter historyAdapter;
    private TrainStationAdapter stationAdapter;
    private MapPopup mapPopup;
    /**
     * Mirrors the high-speed toggle via updateHighSpeedState and is forwarded to the shift list as
     * isHighSpeed.
     */
    private boolean highSpeed = false;
    /**
     * User position from the last non-null LocationBean given to reSetLocation; it stays null
     * until then and is handed to the station adapter on every station refresh.
     */
    private LatLng location;

    private void setupBanners() {
        mDataBinding.trainBanner.setBannerRound();
        // The banner reports only a position, so these handlers look the item up in the
        // presenter's matching list.
        mDataBinding.trainBanner.setOnChoiceListener(this::onTopBannerClick);
        mDataBinding.trainBottomBanner.setBannerRound();
        mDataBinding.trainBottomBanner.setOnChoiceListener(this::onBottomBannerClick);
    }

    private void showStationMap(int i) {
        List<MapChoice> maps = mPresenter.initMapData();
        // Navigation needs at least one map choice from the presenter; an empty or null list shows
        // a toast instead of a popup.
        if (maps != null && maps.size() > 0) {
            // Coordinates come from the tapped station's row in the presenter's station list, so i
            // must be a valid index into that list.
            double endLatitude = mPresenter.mStationList.get(i).getLatitudeDouble();
            double endLongitude = mPresenter.mStationList.get(i).getLongitudeDouble();
            mapPopup = new MapPopup(mContext, maps);
            mapPopup.setLatLng(
                    mPresenter.mStationList.get(i).getAlias(),
                    new LatLng(endLatitude, endLongitude),
                    new LatLng(mPresenter.mStationList.get(i).getLatitudeDouble(), mPresenter.mStationList.get(i).getLongitudeDouble()));
            mapPopup.showPopup();
        } else {
            toast("没有可用的地图");
        }
    }

    private void openNotice(View view) {
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    private void onBannerClick(BannerBeanG data) {
        // A banner without a jump target is inert, and it returns before the click is counted.
        if (TextUtil.isEmptyString(data.getJumpUrl())) {
            return;
        }
        mPresenter.addClickCount(data.getAdNo());
        if (data.getJumpType() == BizJumpType.H5) {
            // When the page head type is H5, the title is left empty; otherwise the banner name
            // becomes the web page title.
            String title = data.getPageHead() == BizHeadType.H5 ? "" : data.getName();
            customStartWeb(title, data.getJumpUrl());
        } else {
            // Any non-H5 jump type treats the jump URL as a key for PushCustomType and opens the
            // matching in-app screen.
            jumpToActivity(PushCustomType.valuesOf(data.getJumpUrl()));
        }
    }

    /**
     * Converts a map station into a start city by copying alias, name and station number only.
     * setStartData may then request a default end city if none is set.
     */
    private void setStartFromStation(MapStationInfo info) {
        toast("已设为出发站");
        TrainCityInfo cityInfo = new TrainCityInfo();
        cityInfo.setAlias(info.getAlias());
        cityInfo.setStationName(info.getName());
        cityInfo.setStationNo(info.getStationNo());
        setStartData(cityInfo);
    }

    private void updateSelectedDate(String date) {
        selectDate = date;
        // getDateWeek is given a full timestamp, so midnight is appended to the bare date; the
        // display then shows the date reformatted as MM月dd日, two spaces, and the weekday.
        String week = DateUtil.getDateWeek(date + " 00:00:00");
        String day = DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日");
        mDataBinding.trainDate.setText(day + "  " + week, ContextCompat.getColor(mContext, R.color.black));
    }

    private void onSearchClick(Void unused) {
        searchWithHistory();
    }

    /**
     * Sets the checkbox to the opposite of the flag it receives, and the search button label and
     * checkbox colour follow the new state: checked shows the student label in blue, unchecked
     * shows the plain label in grey.
     */
    private void updateStudentTicketState(boolean isChecked) {
        if (!isChecked) {
            mDataBinding.trainStudentTicket.setChecked(true);
            mDataBinding.trainSearch.setText("查询学生票");
            mDataBinding.trainStudentTicket.setTextColor(ContextCompat.getColor(mContext, com.caltevan.lib.R.color.blue_tab));
        } else {
            mDataBinding.trainStudentTicket.setChecked(false);
            mDataBinding.trainSearch.setText("查询");
            mDataBinding.trainStudentTicket.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }
    }

    /**
     * Validates start, end and date in that order and stops at the first missing one with its own
     * toast. isSave controls whether the route is written to history, and isBackTicket adds the
     * bookBack flag for the shift list.
     */
    private void searchTrain(boolean isSave, boolean isBackTicket) {
        if (startCity == null) {
            toast(getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        if (TextUtil.isEmptyString(selectDate)) {
            toast(getResources().getString(R.string.toast_choice_time));
            return;
        }
        // For a yyyy-MM-dd date this takes the middle part, the two-digit month, which the
        // presenter checks against the allowed student travel months.
        String month = selectDate.split("-")[1];
        if (mDataBinding.trainStudentTicket.isChecked() && !mPresenter.isStudentMonth(month)) {
            showStudentMonthPopup();
            return;
        }
        if (isSave) {
            mPresenter.saveSearchHistory(startCity, endCity);
        }
        Intent intent = new Intent(mContext, TrainShiftList.class);
        intent.putExtra("startCity", startCity);
        intent.putExtra("endCity", endCity);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("isHighSpeed", highSpeed);
        intent.putExtra("isStudent", mDataBinding.trainStudentTicket.isChecked());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_SEARCH.getType());
        if (isBackTicket) {
            intent.putExtra("bookBack", true);
        }
        // Started with the search request code, so returning from the shift list reaches the
        // requestCode branch in onActivityResult and reloads history.
        customStartActivity(intent, PageType.MAIN_TRAIN_SEARCH.getType());
    }

    private void setupHistoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // History chips scroll horizontally and are backed directly by the presenter's list, so
        // notifyHistoryList only has to refresh the adapter.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.trainHistoryRecycle.setLayoutManager(layoutManager);
        historyAdapter = new TrainHistoryAdapter(mPresenter.mTrainCityLineBeans);
        mDataBinding.trainHistoryRecycle.setAdapter(historyAdapter);
        mDataBinding.trainHistoryRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last entry in the history list acts as a clear-history item, and every other
                // position is a saved route.
                if (position != mPresenter.mTrainCityLineBeans.size() - 1) {
                    TrainCityLineBean cityLineBean = mPresenter.mTrainCityLineBeans.get(position);
                    // The end city is set before the start so that setStartData sees a non-null
                    // end and skips fetching a default end city that would then be overwritten.
                    setEndData(cityLineBean.getEndCity());
                    setStartData(cityLineBean.getStartCity());
                    searchWithHistory();
                } else {
                    mPresenter.clearHistory();
                }
            }
        });
    }

    /**
     * A negative position opens the station screen without a preselected station; otherwise that
     * station from the presenter's list is passed along. The screen's result comes back on the
     * station request code.
     */
    private void openStationDetail(int position) {
        Intent intent = new Intent(mContext, StationActivityTicket.class);
        if (position >= 0) {
            intent.putExtra("mapStation", mPresenter.mStationList.get(position));
        }
        intent.putExtra("customType", 2);
        customStartActivity(intent, PageType.MAIN_TRAIN_STATION.getType());
    }

    private void openNoticeList(View view) {
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    private void onDateClick(Void unused) {
        openCalendar();
    }

    private void updateHighSpeedState(boolean isChecked) {
        // The flag is stored before the colour change, so a search started right after reads the
        // new value.
        highSpeed = isChecked;
        if (highSpeed) {
            mDataBinding.trainHighSpeed.setTextColor(ContextCompat.getColor(mContext, com.caltevan.lib.R.color.blue_tab));
        } else {
            mDataBinding.trainHighSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }
    }

    private void setupStationList() {
        mDataBinding.trainStationRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        stationAdapter = new TrainStationAdapter(mPresenter.mStationList);
        mDataBinding.trainStationRecycle.setAdapter(stationAdapter);
        // A tap on the row body opens station details, while taps on child views are told apart by
        // view id: the navigation icon shows the map chooser and the set-start button makes that
        // station the departure.
        mDataBinding.trainStationRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openStationDetail(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_main_station_navi) {
                    showStationMap(position);
                } else if (id == R.id.item_station_set_start) {
                    setStartFromStation(mPresenter.mStationList.get(position));
                }
            }
        });
        RxViewUtils.clicks(mDataBinding.trainStationMore, this::onStationMoreClick);
        RxViewUtils.clicks(mDataBinding.trainStationNext, this::onStationNextClick);
    }

    private void onBottomBannerClick(int position) {
        // Guards against a null or empty list and against a position past its end, since the
        // banner may report clicks before the presenter's list matches it.
        if (mPresenter.mBottomBannerList == null || mPresenter.mBottomBannerList.isEmpty() || position >= mPresenter.mBottomBannerList.size())
            return;
        onBannerClick(mPresenter.mBottomBannerList.get(position));
    }

    private void onExchangeClick(Void unused) {
        // The presenter performs the swap and is expected to push the results back through
        // setStartData and setEndData; the fields are not changed here.
        mPresenter.changeStartAndEndCity(startCity, endCity);
    }

    private void bindClicks() {
        // throttleFirst drops repeat taps within one second of the first, so a double tap cannot
        // open the same screen twice.
        RxView.clicks(mDataBinding.trainStart).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onStartCityClick);
        RxView.clicks(mDataBinding.trainEnd).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onEndCityClick);
        RxView.clicks(mDataBinding.trainChange).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onExchangeClick);
        RxView.clicks(mDataBinding.trainDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onDateClick);
        RxView.clicks(mDataBinding.trainSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSearchClick);
        // Asks the presenter for the configured search button colours, which arrive later through
        // notifyButtonColor.
        mPresenter.getButtonColor();
        mDataBinding.trainHighSpeed.setOnCheckListener(true, this::updateHighSpeedState);
        mDataBinding.trainStudentTicket.setOnCheckListener(false, this::updateStudentTicketState);
        mDataBinding.trainNotify.setOnClickListener(this::openNoticeList);
    }

    private void onTopBannerClick(int position) {
        if (mPresenter.mBannerList == null || mPresenter.mBannerList.isEmpty() || position >= mPresenter.mBannerList.size())
            return;
        onBannerClick(mPresenter.mBannerList.get(position));
    }

    private void onEndCityClick(Void unused) {
        openEndCityPicker();
    }

    private void openCalendar() {
        // The calendar needs both endpoints, which it receives along with the current date; the
        // picked date comes back on the calendar result code.
        if (startCity == null) {
            toast(getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        Intent intent = new Intent(mContext, CalendarActivityTicket.class);
        intent.putExtra("start", startCity);
        intent.putExtra("end", endCity);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_CALENDAR.getType());
        customStartActivity(intent, PageType.MAIN_TRAIN_CALENDAR.getType());
    }

    private void onStartCityClick(Void unused) {
        openStartCityPicker();
    }

    private void openStartCityPicker() {
        Intent intent = new Intent(mContext, TrainChoiceCity.class);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_START.getType());
        customStartActivity(intent, PageType.MAIN_TRAIN_START.getType());
    }

    private void onStationNextClick(Void unused) {
        openStationDetail(-1);
    }

    private void openEndCityPicker() {
        // The end picker receives the start station's name, so it cannot open until a start is
        // chosen.
        if (startCity == null) {
            toast("请先设置起点");
            return;
        }
        Intent intent = new Intent(mContext, TrainChoiceCity.class);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_END.getType());
        intent.putExtra("cityName", startCity.getStationName());
        customStartActivity(intent, PageType.MAIN_TRAIN_END.getType());
    }

    private void onStationMoreClick(Void unused) {
        openStationDetail(-1);
    }

    @Override
    protected TrainPresenterTicket initPresenter() {
        return new TrainPresenterTicket(mContext, this, new TrainModel());
    }

    private void searchWithHistory() {
        searchTrain(true, false);
    }

    private void showStudentMonthPopup() {
        String desc = mPresenter.getConfig(TrainGlobalConfig.STUDENT_MONTH_DESC.getName());
        // The message joins the configured description with a fixed date-range sentence. The right
        // button drops student mode and searches as an adult, and the left button goes back to the
        // calendar.
        new TextPopup(mContext).setText(desc + "，12月1日-3月31日，请修改出发日期。", ContextCompat.getColor(mContext, R.color.black)).setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setButton("修改日期", "购买成人票")
                .setOnRightListener(this::resetStudentTicket)
                .setOnLeftListener(this::openCalendar)
                .showPopup();
    }

    private void resetStudentTicket() {
        mDataBinding.trainStudentTicket.setChecked(false);
        mDataBinding.trainSearch.setText("查询");
        // Searching again after unchecking the student box means the month check in searchTrain no
        // longer applies, so this search goes through.
        searchWithHistory();
    }

    @SuppressLint("HandlerLeak")
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 refreshes the top banner and message 1 the bottom one; an empty image
                // list hides that banner entirely.
                case 0:
                    if (mPresenter.mBannerPid.size() > 0) {
                        mDataBinding.trainBanner.setVisibility(View.VISIBLE);
                        mDataBinding.trainBanner.setListByUrl(mPresenter.mBannerPid);
                    } else {
                        mDataBinding.trainBanner.setVisibility(View.GONE);
                    }
                    break;

                case 1:
                    if (mPresenter.mBottomBannerPid.size() > 0) {
                        mDataBinding.trainBottomBanner.setVisibility(View.VISIBLE);
                        mDataBinding.trainBottomBanner.setListByUrl(mPresenter.mBottomBannerPid);
                    } else {
                        mDataBinding.trainBottomBanner.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void notifyBanner() {
        bannerHandler.sendEmptyMessage(0);
    }

    @Override
    public void notifyBottomBanner() {
        bannerHandler.sendEmptyMessage(1);
    }

    @Override
    public void notifyButtonColor(String startColor, String endColor) {
        try {
            // Both colours must be present. If building the gradient throws, for example on an
            // unparsable colour string, the pair is logged and the button keeps its current
            // background.
            if (!TextUtil.isEmptyString(startColor) && !TextUtil.isEmptyString(endColor))
                mDataBinding.trainSearch.setBackground(ColorUtil.getGradientRadius(24, startColor, endColor));
        } catch (Exception ex) {
            LogF.e("colorError", startColor + "," + endColor);
        }

    }

    @Override
    public void notifyHistoryList() {
        // historyAdapter is created in setupHistoryList, which onCreateView runs before the first
        // getSearchHistory call.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyStationList() {
        // The user position is set on the adapter before any refresh, so each row can be drawn
        // relative to it; the whole station section is hidden when the list is empty.
        stationAdapter.setStartLatLng(location);
        if (mPresenter.mStationList.size() > 0) {
            mDataBinding.trainStationLayout.setVisibility(View.VISIBLE);
            stationAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.trainStationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyTrainLocation(TrainCityInfo info) {
        setStartData(info);
    }

    @Override
    public void setStartData(TrainCityInfo info) {
        // A null start clears both the field and the label, and skips the default end lookup.
        if (info == null) {
            startCity = null;
            mDataBinding.trainStart.setText("");
            return;
        }
        startCity = info;
        mDataBinding.trainStart.setText(info.getStationName());
        // When no end is set yet, the presenter is asked for a default end city, which is expected
        // to arrive through setEndData.
        if (endCity == null) {
            mPresenter.getDefaultEndCity();
        }
    }

    @Override
    public void setEndData(TrainCityInfo info) {
        endCity = info;
        mDataBinding.trainEnd.setText(info.getStationName());
    }

    @Override
    public void notifyTrainNotice(ProtocolResultG bean) {
        // Returns early when the binding has not been inflated yet, because the notice may arrive
        // from the presenter at any time.
        if (mDataBinding == null)
            return;
        if (bean == null) {
            mDataBinding.trainNotify.setVisibility(View.GONE);
        } else {
            mDataBinding.trainNotify.setVisibility(View.VISIBLE);
            String title;
            // A blank title falls back to the content abstract, so the notice bar shows either the
            // title or the abstract, never both.
            if (TextUtil.isEmptyString(bean.getTitle())) {
                title = bean.getContentAbstract();
            } else {
                title = bean.getTitle();
            }
            mDataBinding.trainNotify.setNoticeText(title, ContextCompat.getColor(mContext, R.color.orange_3));
            mDataBinding.trainNotify.setOnClickListener(this::openNotice);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Start, end and calendar picks are matched on resultCode, which those screens evidently
        // set to their page type, while search and station returns are matched on requestCode. The
        // resultCode tests run first, so one of those page types wins over a request-code match.
        if (resultCode == PageType.MAIN_TRAIN_START.getType()) {
            if (data == null
                    || data.getExtras() == null)
                return;
            TrainCityInfo cityInfo = data.getExtras().getParcelable("data");
            if (cityInfo != null) {
                setStartData(cityInfo);
            }
        } else if (resultCode == PageType.MAIN_TRAIN_END.getType()) {
            if (data == null
                    || data.getExtras() == null)
                return;
            TrainCityInfo cityInfo = data.getExtras().getParcelable("data");
            if (cityInfo != null) {
                setEndData(cityInfo);
            }
        } else if (resultCode == PageType.MAIN_TRAIN_CALENDAR.getType()) {
            if (data == null
                    || data.getExtras() == null)
                return;
            String date = data.getExtras().getString("selectDate");
            // The returned date goes straight to updateSelectedDate, which stores it and rewrites
            // the date label.
            updateSelectedDate(date);
        } else if (requestCode == PageType.MAIN_TRAIN_SEARCH.getType()) {
            mPresenter.getSearchHistory();
        } else if (requestCode == PageType.MAIN_TRAIN_STATION.getType()) {
            if (data == null
                    || data.getExtras() == null)
                return;
            MapStationInfo cityInfo = data.getExtras().getParcelable("station");
            if (cityInfo != null)
                setStartFromStation(cityInfo);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before anything else, because bindClicks and the list setup below
        // dereference it.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_old_train, container, false);
        // A recreated view starts with no endpoints and today's date, so older selections are
        // dropped.
        endCity = null;
        startCity = null;
        bindClicks();
        selectDate = DateUtil.getTodayDate();
        updateSelectedDate(selectDate);

        // The adapters are created before the presenter loaders run, because history and station
        // callbacks call notifyDataSetChanged on them.
        setupHistoryList();
        setupStationList();
        mPresenter.getSearchHistory();
        mPresenter.getTrainNotice();
        setupBanners();
        LocationBean locationBean = BaseApplication.getInstance().getLocationCity();
        // Starts the location-based start city and station lookups when a location is known, and
        // always loads both banners.
        reSetLocation(locationBean);
        mDataBinding.trainAdventBanner.initAdvent(mContext, "AD_PLACEMENT_ID").loadAD();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the ad banner this screen is being destroyed.
        mDataBinding.trainAdventBanner.onDestroy();
    }

    /**
     * Pre-fills the route from a bundle and searches immediately. It returns without changes
     * unless both startStation and endStation keys are present, and it passes isSave false so the
     * route is not added to history.
     */
    public void reBuyTicket(Bundle bundle) {
        if (!bundle.containsKey("startStation") || !bundle.containsKey("endStation"))
            return;
        TrainCityInfo startCity = bundle.getParcelable("startStation");
        if (null != startCity) {
            setStartData(startCity);
        }
        TrainCityInfo endCity = bundle.getParcelable("endStation");
        if (null != endCity) {
            setEndData(endCity);
        }
        // The date is filled with today only when none is set, so an existing selected date is
        // kept for the re-buy search.
        if (TextUtil.isEmptyString(selectDate)) {
            selectDate = DateUtil.getTodayDate();
            updateSelectedDate(selectDate);
        }
        // Only the presence of the bookBack key matters here, not its value.
        if (bundle.containsKey("bookBack")) {
            searchTrain(false, true);
        } else {
            searchTrain(false, false);
        }

    }

    /**
     * A null location leaves the previous position and station data untouched, but the top and
     * bottom banners are still reloaded.
     */
    public void reSetLocation(LocationBean information) {
        if (information != null) {
            location = new LatLng(information.getLatitude(), information.getLongitude());
            mPresenter.getTrainStartCityData(information.getLatitude(), information.getLongitude());
            mPresenter.getStationData(information.getLatitude(), information.getLongitude());
        }
        mPresenter.getBannerData(BannerType.BANNER_TOP);
        mPresenter.getBannerData(BannerType.BANNER_BOTTOM);
    }
}
