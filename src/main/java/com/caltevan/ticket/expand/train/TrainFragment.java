/*
 * Drives the train-ticket search screen. It holds the chosen start and end stations, the travel
 * date and the high-speed and student flags, and sends them to pickers and to the results list
 * through request-coded activity launches. TrainPresenter owns the shared lists (history lines,
 * nearby stations, all stations) and calls back through the TrainView methods to refresh the
 * screen. onActivityResult feeds picker results back into the same setters the user actions use.
 * onCreateView must run first: it wires listeners and builds adapters over the presenter's lists
 * before asking the presenter for data and seeding the location from the cached city.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ticket.binding.HomeBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.train.adapter.TrainHistoryAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainStationAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainPresenter;
import com.caltevan.ticket.main.CalendarActivity;
import com.caltevan.ticket.main.StationActivity;
import com.caltevan.ticket.main.widget.MapPopup;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

/**
 * View side of TrainPresenter; works through the inherited mDataBinding, mPresenter and mContext,
 * all of which the methods below assume are already set.
 */
public class TrainFragment extends BaseTicketFragment<TrainPresenter, HomeBinding>
        implements TrainPresenter.TrainView {
    /**
     * Point used for the nearby-station and city queries; it is either the user's own position or
     * the selected city's centre.
     */
    private LatLng centerLatLng;//中心点
    /**
     * Set only when the location bean reports a real fix, so it stays null until then; used for
     * station distances and as the route origin.
     */
    private LatLng userLatLng;//定位点
    /**
     * Both are null until chosen, and they are cleared in onCreateView. The end picker, the
     * calendar and the search all refuse to go on while the start is null.
     */
    private TrainCityInfo startCity, endCity;
    /**
     * Kept in yyyy-MM-dd form; searchTrains splits it on '-' and reads index 1 as the month.
     */
    private String selectedDate;
    private TrainStationAdapter stationAdapter;
    private TrainHistoryAdapter historyAdapter;
    /**
     * Mirrors the leftCheck toggle and is sent to the results page as isHighSpeed.
     */
    private boolean highSpeed = false; //判断是否为高铁
    /**
     * Read from the arguments in onCreateView; passed to initAdvertView.
     */
    private String bizTabCode;
    /**
     * Passed to the presenter when it requests the maximum discount tag.
     */
    private String switchCode;
    /**
     * Puts both codes in the argument Bundle, which Android keeps across fragment recreation;
     * onCreateView reads them back under the same keys.
     */
    public static TrainFragment newInstance(String bizTab,String switchCode) {
        TrainFragment fragment = new TrainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bizTabCode", bizTab);
        bundle.putString("switchCode", switchCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TrainPresenter initPresenter() {
        // Each presenter gets its own new TrainModel and holds this fragment as its view.
        return new TrainPresenter(mContext, this, new TrainModel());
    }

    /**
     * 绑定控件点击事件
     */
    private void bindClickListeners() {
        // throttleFirst passes the first click and drops any more for one second, so a double tap
        // opens only one picker.
        RxView.clicks(mDataBinding.cornerImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onStartCityClick);
        RxView.clicks(mDataBinding.rightImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onEndCityClick);
        RxView.clicks(mDataBinding.logoView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCollectClick);
        RxView.clicks(mDataBinding.leftImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onDateClick);
        // Search, the two check boxes and the notice bar use the widgets' own listeners rather
        // than throttled streams.
        mDataBinding.searchButton.buttonClicks(this::onSearchClick);
        mDataBinding.leftCheck.setOnCheckListener(true, this::setHighSpeedChecked);
        mDataBinding.rightCheck.setOnCheckListener(false, this::setStudentChecked);
        mDataBinding.notifyView.setOnClickListener(this::openTrainNotice);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyHistoryList() {
        // The adapter wraps presenter.historyLines directly, so a full redraw shows whatever the
        // presenter last put in that list.
        historyAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyStationList() {
        // Passes the adapter the current user position, which is null until a location fix
        // arrives.
        stationAdapter.setStartLatLng(userLatLng);
        // An empty station list hides the whole panel and skips the adapter refresh; a non-empty
        // one shows the panel and redraws every row.
        if (mPresenter.nearbyStations.size() > 0) {
            mDataBinding.shadowLayout.setVisibility(View.VISIBLE);
            stationAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.shadowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyTrainLocation(TrainCityInfo info) {
        setStartData(info);
    }

    @Override
    public void notifyTrainNotice(ProtocolResultG info) {
        // The presenter may answer after the view is gone, so a null binding makes the callback a
        // no-op.
        if (mDataBinding == null) {
            return;
        }
        //有公告才显示，否则隐藏
        if (info == null) {
            mDataBinding.notifyView.setVisibility(View.GONE);
        } else {
            mDataBinding.notifyView.setVisibility(View.VISIBLE);
            String content;
            // The title is preferred; the abstract is shown only when the title is empty.
            if (TextUtil.isEmptyString(info.getTitle())) {
                content = info.getContentAbstract();
            } else {
                content = info.getTitle();
            }
            mDataBinding.notifyView.setNoticeText(content, ContextCompat.getColor(mContext,R.color.orange_3));
            // Replaces the listener set in bindClickListeners; both handlers open the same notice
            // list.
            mDataBinding.notifyView.setOnClickListener(this::openTrainNoticeFromBanner);
        }
    }

    /**
     * 页面跳转返回后，查询处理返回内容
     *
     * @param requestCode 启动类型
     * @param resultCode  返回类型
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The first three branches match on resultCode and the last two on requestCode; each
        // checks the returned extras before use and returns quietly when they are missing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == TicketPageType.MAIN_TRAIN_START.getType()) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            // For example, a picker that finishes with the MAIN_TRAIN_START result code and a
            // TrainCityInfo under "data" becomes the new start.
            TrainCityInfo info = data.getExtras().getParcelable("data");
            if (info != null) {
                setStartData(info);
            }
        } else if (resultCode == TicketPageType.MAIN_TRAIN_END.getType()) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            TrainCityInfo info = data.getExtras().getParcelable("data");
            if (info != null) {
                setEndData(info);
            }
        } else if (resultCode == TicketPageType.MAIN_TRAIN_CALENDAR.getType()) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            // The calendar returns the date as a string, which goes through the same setter as the
            // default date.
            setSelectedDate(data.getExtras().getString("selectDate"));
        } else if (requestCode == TicketPageType.MAIN_TRAIN_SEARCH.getType()) {
            //进入查询页面后返回
            mPresenter.refreshData();
        } else if (requestCode == TicketPageType.MAIN_TRAIN_STATION.getType()){
            if (data == null || data.getExtras() == null) {
                return;
            }
            // A station picked on the full station page becomes the start through the same
            // conversion the list's set-start button uses.
            MapStationInfo info = data.getExtras().getParcelable("station");
            if (info != null) {
                setStationAsStart(info);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_old_train, container, false);
        if (getArguments() != null){
            bizTabCode = getArguments().getString("bizTabCode");
            switchCode = getArguments().getString("switchCode");
        }
        // Clears both stations so that the first setStartData finds no end and asks the presenter
        // for a default one.
        startCity = endCity = null;
        bindClickListeners();
        initButtonColor(mDataBinding.searchButton);
        // Starts on today's date so that a search is possible without opening the calendar.
        setSelectedDate(DateUtil.getTodayDate());
        // Both adapters are built before refreshData and the location queries run, so any notify
        // callback finds them non-null.
        initHistoryList();
        initStationList();
        mPresenter.refreshData();
        mPresenter.loadTrainConfig();
        // The cached city may be null, and reSetLocation ignores null.
        reSetLocation(BaseApplication.getInstance().getCacheCity());//读取缓存城市
        return mDataBinding.getRoot();
    }

    @Override
    public void reSetBundle(Bundle bundle) {
        // Deferred until the view is ready, because the setters below write into mDataBinding.
        setOnReadyViewListener(() -> {
            // Both keys must be present; a Bundle with only one of them does nothing.
            if (bundle.containsKey("startStation") && bundle.containsKey("endStation")) {
                TrainCityInfo start = bundle.getParcelable("startStation");
                if (start != null) {
                    setStartData(start);
                }
                TrainCityInfo end = bundle.getParcelable("endStation");
                if (end != null) {
                    setEndData(end);
                }
                // Falls back to today when no date has been chosen yet.
                if (TextUtil.isEmptyString(selectedDate)) {
                    setSelectedDate(DateUtil.getTodayDate());
                }
                // record is false, so a route supplied from outside is not saved to history; the
                // presence of the bookBack key is what turns that flag on.
                searchTrains(false, bundle.containsKey("bookBack"));
            }
        });
    }

    @Override
    public void reSetLocation(LocationBean locationBean) {
        // A null bean leaves both points and the station list unchanged.
        if (locationBean != null) {
            if (locationBean.isLocation()) {
                userLatLng = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
            }
            // The user's own point becomes the centre only when there is a fix and it lies in the
            // same city; otherwise the city centre from the bean is used, even when userLatLng was
            // just set.
            if (locationBean.isSameCity() && locationBean.isLocation()) {
                centerLatLng = userLatLng;
            } else {
                centerLatLng = new LatLng(locationBean.getCenterLatitude(), locationBean.getCenterLongitude());
            }
            // Both queries use the same centre, so the nearby stations and the default start city
            // agree.
            mPresenter.queryStations(centerLatLng.getLatitude(), centerLatLng.getLongitude());
            mPresenter.queryTrainLocation(centerLatLng.getLatitude(), centerLatLng.getLongitude());
        }
    }

    @Override
    public void resetView(AdvertType advertType, String title, Boolean showMenu, Boolean showTag) {
        // showTag is not forwarded; showMenu is passed in the position that showTopAdvert reads as
        // the discount-tag flag.
        setOnReadyViewListener(() -> showTopAdvert(title, advertType, showMenu));
    }

    /**
     * 刷新终点站
     *
     * @param info 城市信息
     */
    @Override
    public void setEndData(TrainCityInfo info) {
        // info must be non-null, because its station name is read at once.
        endCity = info;
        mDataBinding.rightImage.setText(endCity.getStationName());
    }

    /**
     * 设置起点站
     * @param info 起点
     */
    @Override
    public void setStartData(TrainCityInfo info) {
        // A null start clears both the field and its label and returns before any default end is
        // requested.
        if (info == null) {
            startCity = null;
            mDataBinding.cornerImage.setText("");
            return;
        } else {
            startCity = info;
        }
        mDataBinding.cornerImage.setText(startCity.getStationName());

        // A default end is requested only while no end is set, so changing the start later keeps
        // the chosen end.
        if (endCity == null) {
            mPresenter.setDefaultEnd();
        }
    }
    private void onStartCityClick(Void unit) {
        openStartCityChoice();
    }

    private void openStartCityChoice() {
        // The start picker needs no earlier choice; the page type goes in as an extra and is also
        // used as the request code.
        Intent intent = new Intent(mContext, TrainChoiceCityActivity.class);
        TicketPageType pageType = TicketPageType.MAIN_TRAIN_START;
        intent.putExtra("pageType",pageType.getType());
        customStartActivity(intent, pageType.getType());
    }

    private void onEndCityClick(Void unit) {
        openEndCityChoice();
    }

    private void openEndCityChoice() {

        // The end picker needs a start and gets the start's station name as cityName.
        if (startCity == null) {
            toast("请先设置起点");
            return;
        }
        Intent intent = new Intent(mContext, TrainChoiceCityActivity.class);
        TicketPageType pageType = TicketPageType.MAIN_TRAIN_END;
        intent.putExtra("pageType", pageType.getType());
        intent.putExtra("cityName", startCity.getStationName());
        customStartActivity(intent, pageType.getType());
    }

    private void onCollectClick(Void unit) {
        // The presenter receives both stations, either of which may be null, and decides how to
        // swap them.
        mPresenter.swapStartAndEnd(startCity, endCity);
    }

    private void onDateClick(Void unit) {
        openCalendar();
    }

    private void openCalendar() {
        // Same start-then-end checks as searchTrains, so the calendar always gets both stations.
        if (startCity == null) {
            toast(getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        Intent intent = new Intent(mContext, CalendarActivity.class);
        intent.putExtra("start", startCity);
        intent.putExtra("end", endCity);
        // The current date is sent so the calendar can open on it.
        intent.putExtra("selectDate", selectedDate);
        TicketPageType pageType = TicketPageType.MAIN_TRAIN_CALENDAR;
        intent.putExtra("pageType",pageType.getType());
        customStartActivity(intent, pageType.getType());
    }

    private void onSearchClick(Void unit) {
        submitSearch();
    }

    private void submitSearch(){
        // A button search records the route in history and never sets the book-back flag.
        searchTrains(true, false);
    }
    /**
     * 设置是否是高铁点击事件
     * @param isHigh true--高铁
     */
    private void setHighSpeedChecked(boolean isHigh){
        // Only the label colour changes here; the flag is read when a search starts.
        highSpeed = isHigh;
        if (highSpeed){
            mDataBinding.leftCheck.setTextColor(ContextCompat.getColor(mContext, R.color.blue_tab));
        }else {
            mDataBinding.leftCheck.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }
    }
    /**
     * 设置学生票
     * @param isStudent 学生票
     */
    private void setStudentChecked(boolean isStudent){
        // When the listener reports true, the box is unchecked and the plain query label shown;
        // when it reports false, the box is checked and the student label shown. The button text
        // therefore follows the box state set here.
        if (isStudent){
            mDataBinding.rightCheck.setChecked(false);
            mDataBinding.searchButton.buttonText("查询");
            mDataBinding.rightCheck.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }else {
            mDataBinding.rightCheck.setChecked(true);
            mDataBinding.searchButton.buttonText("查询学生票");
            mDataBinding.rightCheck.setTextColor(ContextCompat.getColor(mContext, R.color.blue_tab));
        }
    }

    /**
     * 查询车次
     *
     * @param record 是否记录
     */
    private void searchTrains(boolean record,boolean back) {
        // The checks run in order (start, end, date), and the first one that fails shows its toast
        // and stops the search.
        if (startCity == null) {
            toast(getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        if (TextUtil.isEmptyString(selectedDate)) {
            toast(getResources().getString(R.string.toast_choice_time));
            return;
        }
        // Index 1 of the split yyyy-MM-dd string is the two-digit month field that the presenter
        // checks.
        String[] month = selectedDate.split("-");
        //首先检测是否选中学生票
        String currentMonth = month[1];
        //校验日期是否正常
        if (mDataBinding.rightCheck.isChecked() && !mPresenter.isStudentMonth(currentMonth)) {
            showStudentDatePopup();
            return;
        }
        // History is saved only when record is true, before the results page opens.
        if (record) {
            mPresenter.saveHistory(startCity, endCity);
        }
        Intent intent = new Intent(mContext, TrainShiftListActivity.class);
        intent.putExtra("startCity", startCity);
        intent.putExtra("endCity", endCity);
        intent.putExtra("selectDate", selectedDate);
        intent.putExtra("isHighSpeed", highSpeed);
        intent.putExtra("isStudent", mDataBinding.rightCheck.isChecked());
        TicketPageType type = TicketPageType.MAIN_TRAIN_SEARCH;
        intent.putExtra("pageType", type.getType());
        // The key is added only for a return-trip booking, so the receiver can test for its
        // presence.
        if (back){
            intent.putExtra("bookBack", true);
        }
        // MAIN_TRAIN_SEARCH is the request code that makes onActivityResult reload data on return.
        customStartActivity(intent,type.getType());
    }

    /**
     * 初始化历史记录
     */
    private void initHistoryList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // History lines scroll horizontally in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.recyclerView.setLayoutManager(manager);
        // The adapter and the presenter share the same list object, which is why notifyHistoryList
        // needs no new data.
        historyAdapter = new TrainHistoryAdapter(mPresenter.historyLines);
        mDataBinding.recyclerView.setAdapter(historyAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击最后一个记录时清空历史记录内容
                if (position != mPresenter.historyLines.size() - 1) {
                    TrainCityLineBean data = mPresenter.historyLines.get(position);
                    // The end is set before the start so that setStartData sees a non-null end and
                    // does not request a default end over the recorded one.
                    setEndData(data.getEndCity());
                    setStartData(data.getStartCity());
                    submitSearch();
                } else {
                    mPresenter.clearHistory();
                }
            }
        });
    }


    /**
     * 初始化车站列表
     */
    private void initStationList() {
        mDataBinding.mostList.setLayoutManager(new LinearLayoutManager(mContext));
        // Shares presenter.nearbyStations, which notifyStationList redraws.
        stationAdapter = new TrainStationAdapter(mPresenter.nearbyStations);
        mDataBinding.mostList.setAdapter(stationAdapter);
        mDataBinding.mostList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The navigate button opens the map chooser, and the set-start button turns the
                // row into the start station.
                if (viewId == R.id.item_main_station_navi) {
                    showStationMap(position);

                }else if (viewId == R.id.item_station_set_start){
                    setStationAsStart(mPresenter.nearbyStations.get(position));
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself opens the full station page with that station
                // preselected.
                openStationActivity(position);
            }
        });
        // Both panels open the full station page with no station preselected.
        RxViewUtils.clicks(mDataBinding.shadowLayout,this::onStartStationMapClick);
        RxViewUtils.clicks(mDataBinding.contentLayout,this::onEndStationMapClick);
    }

    /**
     * 开启全部站点页面
     * @param pos 点击位置
     */
    private void openStationActivity(int pos){
        Intent intent = new Intent(mContext, StationActivity.class);
        // A negative position, as the two panel clicks send with -1, omits the mapStation extra.
        if (pos >= 0){
            intent.putExtra("mapStation", mPresenter.nearbyStations.get(pos));
        }
        // The whole station list is sent, not only the nearby stations.
        intent.putParcelableArrayListExtra("stationList",mPresenter.allStations);
        intent.putExtra("customType",2);
        TicketPageType pageType = TicketPageType.MAIN_TRAIN_STATION;
        intent.putExtra("pageType", pageType.getType());
        customStartActivity(intent,pageType.getType());
    }

    private void onStartStationMapClick(Void unit){
        openStationActivity(-1);
    }

    private void onEndStationMapClick(Void unit){
        openStationActivity(-1);
    }

    /**
     * 设置为出发站
     * @param info 车站信息
     */
    private void setStationAsStart(MapStationInfo info){
        // Copies the alias, name and station number into a new TrainCityInfo so the station takes
        // the normal setStartData path, including the default-end request.
        toast("已设为出发站");
        TrainCityInfo startInfo = new TrainCityInfo();
        startInfo.setAlias(info.getAlias());
        startInfo.setStationName(info.getName());
        startInfo.setStationNo(info.getStationNo());
        setStartData(startInfo);
    }
    /**
     * 显示地图位置选择
     * @param pos 站点Position
     */
    private void showStationMap(int pos){
        List<MapChoice> mapChoices = mPresenter.getMapChoices();
        // When no map choices are available, the popup is never built and only a toast is shown.
        // The route starts at the user's location when one is known, else at the station.
        if (mapChoices != null && mapChoices.size() > 0){
            double latitude = mPresenter.nearbyStations.get(pos).getLatitudeDouble();
            double longitude = mPresenter.nearbyStations.get(pos).getLongitudeDouble();
            // Skips building the popup while the host activity is finishing, since a window cannot
            // be shown on it.
            if (!mContext.isFinishing()){
                MapPopup popup = new MapPopup(mContext, mapChoices);
                // Arguments are the station alias as the label, the origin, and the station's own
                // coordinates as the destination.
                popup.setLatLng(mPresenter.nearbyStations.get(pos).getAlias(),
                        userLatLng != null ? userLatLng : new LatLng(latitude,longitude),
                        new LatLng(mPresenter.nearbyStations.get(pos).getLatitudeDouble(),
                                mPresenter.nearbyStations.get(pos).getLongitudeDouble()));
                popup.showPopup();
            }
        }else {
            toast("没有可用的地图");
        }


    }
    /**
     * 显示顶部公告和广告
     * @param title     标题
     * @param advert    广告
     */
    private void showTopAdvert(String title, AdvertType advert,Boolean tag){
        // An empty title leaves the title view as it was instead of hiding it.
        if (!TextUtil.isEmptyString(title)){
            mDataBinding.titleView.setVisibility(View.VISIBLE);
            mDataBinding.titleView.setTitle(title);
        }
        //顶部广告
        if (advert != null){
            // The advert slots are filled only when an advert type is given; bizTabCode selects
            // the content.
            initAdvertView(advert, bizTabCode, "", "", mDataBinding.bottomBanner,
                    mDataBinding.topBanner, mDataBinding.gridMenu, mDataBinding.advertWidget,true);
        }
        //是否显示优惠标签
        if (tag){
            // The discount arrives through a callback, and showMaxDiscountTag puts it on the
            // search button.
            mPresenter.reqMaxDiscount(switchCode, this::showMaxDiscountTag);
        }
    }

    /**
     * 显示最大优惠标签
     * @param discount  优惠信息
     */
    private void showMaxDiscountTag(String discount){
        // Only the button's tag text changes; the button label is left as it was.
        mDataBinding.searchButton.tagText(discount);
    }

    /**
     * 打开车次公告
     */
    private void openTrainNotice(View view){
        // Opens the notice list filtered by the train business type and the notice category.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType",BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    /**
     * 打开车次公告
     */
    private void openTrainNoticeFromBanner(View view){
        // Builds the same intent as openTrainNotice; it is used as the listener once a notice has
        // been loaded.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType",BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }
    /**
     * 设置选择日期
     *
     * @param date 时间
     */
    private void setSelectedDate(String date) {
        // The raw string is stored before formatting, so searches and the calendar get the
        // yyyy-MM-dd value, not the display text.
        selectedDate = date;
        // A midnight time is appended because the weekday helper is given a full date-time string.
        String week = DateUtil.getDateWeek(date + " 00:00:00");
        String showDate = DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日");
        mDataBinding.leftImage.setText(showDate + "  " + week, ContextCompat.getColor(mContext,R.color.black));
    }


    /**
     * 切换到成人票
     */
    private void resetStudentAndSearch(){
        //取消选定
        mDataBinding.rightCheck.setChecked(false);
        //更新按钮显示
        mDataBinding.searchButton.buttonText("查询");
        //执行查询
        submitSearch();
    }

    /**
     * 显示学生票月份提示框
     */
    private void showStudentDatePopup(){
        // The explanation text comes from the presenter's loaded train config under the
        // student-month key.
        String info = mPresenter.getConfigValue(TrainGlobalConfig.STUDENT_MONTH_DESC.getName());
        // No popup is shown when there is no context or the activity is finishing, and the search
        // stays blocked.
        if (mContext != null && !mContext.isFinishing()){
            // The right button unchecks student, resets the label and searches again (saving
            // history); the left button reopens the calendar.
            new TextPopup(mContext)
                    .setText(info + "，12月1日-3月31日，请修改出发日期。",
                            ContextCompat.getColor(mContext,R.color.black))
                    .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                    .setButton("修改日期", "购买成人票")
                    .setOnRightListener(this::resetStudentAndSearch)
                    .setOnLeftListener(this::openCalendar).
                    showPopup();
        }
    }
}
