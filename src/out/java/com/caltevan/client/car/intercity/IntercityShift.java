/*
 * Lists intercity shifts between a start and end city or station for one day and leads into
 * booking. initCreate reads the cities, date and hire-only flag, builds the date strip, recycler
 * and title, then loads with a cleared list. The presenter fills mQuickShiftList and
 * mHireShiftList; notifyShiftList adds a hire header while hire shifts exist. A tap on a sellable
 * row needs login, then opens quick-order creation directly for candidate shifts, or first queries
 * member cards and opens the card screen when any are returned. Login results come back to
 * onActivityResult, which resumes the stored row or the hire flow.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftBinding;
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter;
import com.caltevan.client.car.intercity.presenter.IntercityShiftPresenter;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.enums.CarOrderType;
import com.caltevan.client.data.enums.CarShiftState;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.popup.loading.LoadingPage;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntercityShift
        extends BaseCarActivity<IntercityShiftPresenter, ActivityCarIntercityShiftBinding>
        implements IntercityShiftPresenter.ShiftView {

    //出发城市
    private CarCityResult startCity;

    //到达城市
    private CarCityResult endCity;

    //选择的日期
    private String selectedDate = "";

    //仅包天
    private boolean onlyHire = false;

    //日期列表
    private final List<String> dateList = new ArrayList<>();

    //包天视图
    private FrameLayout headerLayout;

    //班次适配器
    private IntercityShiftAdapter shiftAdapter;

    //点击索引
    private int clickedPosition = 0;

    //加载
    private LoadingPage loadingPage;

    //添加日历
    private void initCalendar() {
        // The presenter's day count becomes yyyy-MM-dd strings in dateList; clearing first keeps a
        // rebuild from appending duplicates.
        int preDate = mPresenter.getPreDate();
        dateList.clear();
        dateList.addAll(DateUtil.getPreDate(preDate));
        List<String> list = new ArrayList<>();
        // Stays 0, the first strip entry, when selectedDate is not among the dates.
        int current = 0;
        for (int i = 0; i < dateList.size(); i++) {
            if (selectedDate.equals(dateList.get(i))) {
                current = i;
            }
            // Each label is the date as MM月dd日, a space and the weekday text; getDateWeek expects
            // a full timestamp, so midnight is appended.
            String date = DateUtil.getDateTime(dateList.get(i), "yyyy-MM-dd", "MM月dd日");
            String week = DateUtil.getDateWeek(dateList.get(i) + " 00:00:00");
            list.add(date + " " + week);
        }
        mDataBinding.intercityShiftCalendar.setDates(
                current, list, this::onDateItemSelected, this::onCalendarClick);
    }

    //初始化
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_shift);
        // Without extras the cities stay null, and setupTitle reads them next.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            selectedDate = data.getString("selectDate");
            onlyHire = data.getBoolean("isOnlyHire");
            startCity = (CarCityResult) data.getSerializable("startCity");
            endCity = (CarCityResult) data.getSerializable("endCity");
        }
        // Strip, adapter and title are built before loadShifts, which calls shiftAdapter.
        setupTitle();
        //刷新
        loadShifts(true);
    }

    private void setupTitle() {
        initCalendar();
        setupRecycler();
        // A station's area name is shown only when the city is a station and its station info is
        // present; otherwise the city name is used, and the same rule applies to the end point.
        String start = startCity.isStation() && startCity.getStationInfo() != null
                ? startCity.getStationInfo().getAreaName() : startCity.getCityName();
        String end = endCity.isStation() && endCity.getStationInfo() != null
                ? endCity.getStationInfo().getAreaName() : endCity.getCityName();
        String title = mPresenter.reSetTitle(start, end);
        mDataBinding.intercityShiftTitle.setTitle(title);
    }

    @Override
    protected IntercityShiftPresenter initPresenter() {
        return new IntercityShiftPresenter(mContext, this, new IntercityModel());
    }

    private View createHireHeader() {
        // The header's frame doubles as a marker: headerLayout is non-null exactly while the hire
        // header is attached, and the add and remove paths keep it that way.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.include_car_intercity_shift_hire_new, null);
        headerLayout = view.findViewById(R.id.hire_shift_layout_new);
        headerLayout.setOnClickListener(this::onHireClick);
        return view;
    }

    @Override
    public void loadingNoCancel() {
        // One LoadingPage is created on first use and reused; touches outside it do not dismiss
        // it.
        if (loadingPage == null) {
            loadingPage = new LoadingPage(mContext);
        }
        loadingPage.setCanceledOnTouchOutside(false);
        loadingPage.showLoading();
    }

    @Override
    public void stopLoading() {
        // Closes the base class's loading state as well as this screen's own LoadingPage.
        super.stopLoading();
        if (loadingPage != null) {
            loadingPage.dismissLoading();
        }
    }

    @Override
    public void resetRefresh() {
        // Stops the pull-to-refresh animation only when it is running.
        if (mDataBinding.intercityShiftRefresh.isRefreshing()) {
            mDataBinding.intercityShiftRefresh.stopRefresh();
        }
    }

    private void gotoLogin(PageType type) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // The page type's value is both the extra and the code passed to customStartActivity;
        // onActivityResult compares requestCode with the same values.
        intent.putExtra("pageType", type.getType());
        customStartActivity(intent, type.getType());
    }

    private void loadShifts(boolean loading) {
        mDataBinding.intercityShiftNo.setVisibility(View.GONE);
        // A full load empties the list and redraws at once so old shifts vanish; pull-to-refresh
        // passes false and keeps them visible until new data arrives.
        if (loading) {
            mPresenter.mQuickShiftList.clear();
            shiftAdapter.notifyDataSetChanged();
        }
        mPresenter.getShiftList(startCity, endCity, selectedDate, onlyHire, loading);
    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.intercityShiftRecycler.setLayoutManager(manager);
        shiftAdapter = new IntercityShiftAdapter(mContext, mPresenter.mQuickShiftList);
        mDataBinding.intercityShiftRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Rows whose line state is anything other than SHIFT_SELL ignore taps.
                if (mPresenter.mQuickShiftList.get(position).getLineState()
                        != CarShiftState.SHIFT_SELL) {//判断班次是否可售
                    return;
                }
                // Stored before the login check so onActivityResult can resume with this row after
                // login.
                clickedPosition = position;
                if (!BaseApplication.getInstance().isLogin()) {
                    gotoLogin(PageType.INTERCITY_QUICK_SHIFT);
                    return;
                }
                QuickShiftInfo info = mPresenter.mQuickShiftList.get(position);
                // Candidate shifts skip the member-card lookup; the others wait for
                // notifyQuickMemberCard.
                if (mPresenter.mQuickShiftList.get(position).isCandidate()) {//是否支持候补
                    openQuickCreate(info);
                } else {
                    clickedPosition = position;
                    mPresenter.queryMemberCardByTradeType(info);
                }
            }
        });
        setupRefresh();
        mDataBinding.intercityShiftRecycler.setAdapter(shiftAdapter);
    }

    private void openQuickCreate(QuickShiftInfo info) {
        Intent intent = new Intent(this, CreateQuickActivity.class);
        // The product number and the intercity order type are all the creation screen receives
        // here.
        intent.putExtra("productNo", info.getProductNo());
        intent.putExtra("bizType", CarOrderType.CAR_INTERCITY.getType());
        customStartActivity(intent);
    }

    private void setupRefresh() {
        mDataBinding.intercityShiftRefresh.setOnRefreshListener(this::refreshDelayed);
    }

    private void refreshDelayed() {
        // The reload runs 500 ms after the pull gesture and keeps the current list while loading.
        new MyHandler(mContext).postDelayed(this::refreshShifts, 500);
    }

    private void refreshShifts() {
        loadShifts(false);
    }

    private void onDateItemSelected(int index) {
        // The index matches dateList because the labels were built in that order.
        selectedDate = dateList.get(index);
        mDataBinding.intercityShiftCalendar.setDates(index);
        loadShifts(true);
    }

    private void reloadShifts(View v) {
        loadShifts(true);
    }

    private void onDateSelected(String date, View v) {
        setSelectDate(date);
    }

    private void onCalendarClick(View v) {
        openCalendar();
    }

    private void openCalendar() {
        Intent calendarIntent = new Intent(mContext, CalendarActivity.class);
        calendarIntent.putExtra("selectDate", selectedDate);
        // Request code 3 is sent, while onActivityResult tests for result code 3.
        startActivityForResult(calendarIntent, 3);
    }

    @Override
    public void notifyNoData() {
        // Worked example: midnight of selectedDate plus 86,400,000 ms gives the next day's
        // midnight.
        long tomorrowTime = DateUtil.getDateTime(selectedDate + " 00:00:00") + 24 * 60 * 60 * 1000;
        String tomorrow = DateUtil.getDateTimeString(tomorrowTime, "yyyy-MM-dd");
        String week = DateUtil.getDateWeek(DateUtil.getDateTimeString(tomorrowTime));
        String day = DateUtil.getDateTimeString(tomorrowTime, "MM月dd日");
        // The today and tomorrow labels come from string resources and are appended in full-width
        // brackets; other weekdays are omitted.
        day = week.equals(getString(R.string.today)) || week.equals(getString(R.string.tomorrow))
                ? day + "（" + week + "）" : day;
        // lastDay is the day after the strip's final date; it equals tomorrow only when the final
        // date is selected, and then the button text stays empty.
        String lastDay = DateUtil.getDateTimeString(DateUtil.getDateTime(dateList.get(
                dateList.size() - 1) + " 00:00:00") + 24 * 60 * 60 * 1000, "yyyy-MM-dd");
        String text = "";
        if (!tomorrow.equals(lastDay)) {
            text = "查看" + day + "的票";
        }
        mDataBinding.intercityShiftNo.setVisibility(View.VISIBLE);
        mDataBinding.intercityShiftNo.setText(getString(R.string.no_ticket)).setButton(text)
                .setImage(R.mipmap.car_order_default)
                .setOnButtonClick(v -> onDateSelected(tomorrow, v));
        //不显示包天
        if (headerLayout != null) {
            // With no shifts the hire header is removed and the marker cleared, matching
            // notifyShiftList.
            shiftAdapter.removeAllHeaderView();
            headerLayout = null;
        }
    }

    @Override
    public void notifyNoNet() {
        mDataBinding.intercityShiftNo.setVisibility(View.VISIBLE);
        mDataBinding.intercityShiftNo.setText(getString(R.string.network_error))
                .setImage(R.mipmap.car_net_default).setButton(getString(R.string.click_retry))
                .setOnButtonClick(this::reloadShifts);
    }

    @Override
    public void notifyShiftList() {
        // The hire header is added only when absent, so repeated results do not stack headers; an
        // empty hire list removes it.
        if (mPresenter.mHireShiftList.size() > 0) {
            if (headerLayout == null) {
                shiftAdapter.addHeaderView(createHireHeader());
            }
        } else if (headerLayout != null) {
            shiftAdapter.removeAllHeaderView();
            headerLayout = null;
        }
        mDataBinding.intercityShiftNo.setVisibility(View.GONE);
        shiftAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyQuickMemberCard(QuickShiftInfo info) {
        // Ends the loading shown during the member-card query before leaving this screen.
        stopLoading();
        // With cards, the card screen gets the shift's product, city names, provider price and the
        // cards; with none, quick-order creation opens directly.
        if (mPresenter.mCardList.size() > 0) {
            Intent intent = new Intent(mContext, IntercityShiftCard.class);
            intent.putExtra("productNo", info.getProductNo());
            intent.putExtra("departureCityName", info.getDepartureCityName());
            intent.putExtra("arrivalCityName", info.getArrivalCityName());
            intent.putExtra("providerPrice", info.getProviderPrice());
            intent.putParcelableArrayListExtra("cards", mPresenter.mCardList);
            customStartActivity(intent);
        } else {
            openQuickCreate(info);
        }
    }

    private void onHireClick(View v) {
        if (!(BaseApplication.getInstance().isLogin())) {
            gotoLogin(PageType.INTERCITY_HIRE_SHIFT);
        } else {
            openHireCreate();
        }
    }

    private void openHireCreate() {
        // Does nothing when no hire shifts are loaded; otherwise passes the hire list,
        // selectedDate and the hire order type.
        if (mPresenter.mHireShiftList.size() > 0) {
            Intent intent = new Intent(this, CreateHireActivity.class);
            intent.putParcelableArrayListExtra("hireShift", mPresenter.mHireShiftList);
            intent.putExtra("date", selectedDate);
            intent.putExtra("bizType", CarOrderType.CAR_HIRE.getType());
            customStartActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 is checked first, whatever the request code, so a calendar result is never
        // read as a login return.
        if (resultCode == 3) {//设置日期相关
            if (data == null || data.getExtras() == null) return;
            setSelectDate(data.getExtras().getString("selectDate"));
        } else if (requestCode == PageType.INTERCITY_QUICK_SHIFT.getType()) {//登录
            if (!(BaseApplication.getInstance().isLogin())) return;
            // Resumes with the row stored at tap time, choosing the same candidate or member-card
            // path as the click handler.
            QuickShiftInfo info = mPresenter.mQuickShiftList.get(clickedPosition);
            if (mPresenter.mQuickShiftList.get(clickedPosition).isCandidate()) {//是否支持候补
                openQuickCreate(info);
            } else {
                mPresenter.queryMemberCardByTradeType(info);
            }
        } else if (requestCode == PageType.INTERCITY_HIRE_SHIFT.getType()) {//登录
            // Each login branch continues only if the user is now logged in.
            if (!(BaseApplication.getInstance().isLogin())) return;
            openHireCreate();
        }
    }

    public void setSelectDate(String selectDate) {
        selectedDate = selectDate;
        // A null date is still stored, but no reload follows.
        if (null == selectedDate) return;
        // A date outside the strip leaves the highlight unchanged but is still loaded, with the
        // list cleared first.
        for (int i = 0; i < dateList.size(); i++) {
            if (selectedDate.equals(dateList.get(i))) {
                mDataBinding.intercityShiftCalendar.setDates(i);
                break;
            }
        }
        loadShifts(true);
    }

}
