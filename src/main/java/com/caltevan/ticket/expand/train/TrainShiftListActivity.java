/*
 * Lists train shifts between two cities for one travel date, and lets the user change the date,
 * swap or change cities, sort, filter and open a shift. The route, date and flags are read from
 * the intent into TrainShiftListPresenter. The date bar is built from the presale window, and the
 * shift adapter is bound to the presenter's trainList. Each change of date, route, sort or filter
 * asks the presenter to reload with the stored sort settings. The presenter answers through the
 * notify methods, which fill the list, show an empty or no-network page, or open shift detail.
 * initIntentData must run before initViews, because the date bar and title read presenter fields
 * set there.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ticket.binding.TrainListBinding;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.popup.loading.LoadingPage;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.grab.GrabNoticeActivity;
import com.caltevan.ticket.expand.train.adapter.TrainShiftAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainShiftListPresenter;
import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.caltevan.ticket.expand.train.widget.TrainSort;
import com.caltevan.ticket.main.CalendarActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

/**
 * 列车班次列表
 */
public class TrainShiftListActivity extends BaseTicketActivity<TrainShiftListPresenter, TrainListBinding> implements
        TrainShiftListPresenter.TrainShiftListView {
    /**
     * The text popup currently shown (student notice or purchase-time notice). closePopupOrFinish
     * dismisses it before anything else.
     */
    private TextPopup mPopup;
    private LoadingPage mLoadingPage;//弹窗
    private boolean isStudent;
    private TrainScreenListPopup screenPopup;
    /**
     * Last values reported by the sort view. They are kept so that every later reload (date,
     * retry, filter, city) keeps the same ordering.
     */
    private int sortField;
    private boolean sortReverse;
    private int sortOrder;
    private TrainShiftAdapter shiftAdapter;
    private TrainResult.TrainInfo selectedTrain;
    /**
     * Ticket passed in through "changePresenter" when changing a ticket. It is forwarded unchanged
     * to shift detail and stays null otherwise.
     */
    private TrainOrderDetail.TrainTicket changeTicket;
    /**
     * yyyy-MM-dd strings for each day in the presale window. Index i here is position i in the
     * calendar bar.
     */
    private final List<String> dates = new ArrayList<>();

    @Override
    protected TrainShiftListPresenter initPresenter() {
        return new TrainShiftListPresenter(this, this, new TrainModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_shift_list);
        initIntentData();
        initViews();
    }

    /**
     * Always stores the date in the presenter, even null, but only a non-null date triggers a
     * reload. A date outside the presale list still reloads, while the calendar bar keeps its old
     * selection.
     */
    public void setSelectedDate(String str) {
        mPresenter.travelDate = str;
        if (str != null) {
            for (int j = 0; j < dates.size(); j++) {
                if (str.equals(dates.get(j))) {
                    mDataBinding.calendarBar.setDates(j);
                    break;
                }
            }
            refreshShifts();
        }
    }

    public void showScreenPopup() {
        // A new popup is built on every call, seeded with the presenter's current screenResult.
        // The field keeps only the latest popup, so the back handling can close it.
        screenPopup = new TrainScreenListPopup(mContext)
                .setOnClear(this::onScreenClear)
                .setOnTrainScreenChangedListener(this::onScreenChanged)
                .setData(mPresenter.screenResult, true)
                .showPopup();
    }

    @Override
    public void loadingNoCancel() {
        LogF.e("loading", ":执行loading" + mContext);
        if (mContext == null) {
            return;
        }
        // One LoadingPage is created lazily and reused. Touches outside it cannot dismiss it.
        if (mLoadingPage == null) {
            mLoadingPage = new LoadingPage(mContext);
        }
        mLoadingPage.setCanceledOnTouchOutside(false);
        mLoadingPage.showLoading();
    }

    @Override
    public void notifyNoData() {
        mDataBinding.page.setVisibility(View.VISIBLE);
        mDataBinding.page.setText("没有找到当天该线路车次\n换个日期和城市试试吧").setImage(R.mipmap.ticket_icon_train_shift_no);
    }

    @Override
    public void notifyNoNet() {
        mDataBinding.page.setVisibility(View.VISIBLE);
        mDataBinding.page.setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry))
                .setOnButtonClick(this::onRetryClick);
    }

    @Override
    public void notifyPopup(String msg) {
        showPopup(msg);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyShiftData() {
        mDataBinding.page.setVisibility(View.GONE);
        shiftAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyTrainDetail(int i) {
        // Passes the tapped shift's train and station numbers, the current travel date, the
        // ticket-change flag and changeTicket, which may be null, to the detail screen.
        Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);
        intent.putExtra("trainNo", mPresenter.trainList.get(i).getTrainNo());
        intent.putExtra("fromStationNo", mPresenter.trainList.get(i).getFromStationNo());
        intent.putExtra("toStationNo", mPresenter.trainList.get(i).getToStationNo());
        intent.putExtra("date", mPresenter.travelDate);
        intent.putExtra("isChange", mPresenter.standbyTicket);
        intent.putExtra("changePresenter", changeTicket);
        customStartActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            // Result codes, not request codes, select the branch. The calendar returns its page
            // type, and the city chooser opened from onMenuClick returns 2.
            if (resultCode == TicketPageType.MAIN_TRAIN_CALENDAR.getType()) {
                String selectTime = data.getExtras().getString("selectDate");
                setSelectedDate(selectTime);
                if (isStudent) {
                    // Reduces the chosen yyyy-MM-dd date to its two-digit month. The student-month
                    // check asks the user to change the date when that month is not allowed.
                    String month = DateUtil.getDateTime(selectTime, "yyyy-MM-dd", "MM");
                    if (!mPresenter.isStudentMonth(month) && isStudent) {
                        showModifyDateDialog();
                    }
                }
            } else if (resultCode == 2) {
                TrainCityInfo city = data.getParcelableExtra("data");
                if (city != null) {
                    // The new arrival city replaces toCity and the list reloads directly, without
                    // clearing the current rows first as refreshShifts does.
                    mPresenter.toCity = city;
                    updateTitle();
                    mPresenter.loadTrainList(sortReverse, sortField, sortOrder);
                }
            }
        }
    }

    /**
     * Back is reported as consumed; other keys go to the base handler. Back closes an open popup before leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePopupOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 停止弹窗
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        if (mLoadingPage != null) {
            mLoadingPage.dismissLoading();
        }
    }

    /**
     * Order matters: the text popup is closed first, then the filter popup, and the screen
     * finishes only when neither is showing. A back press therefore closes at most one popup.
     */
    private void closePopupOrFinish() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
            return;
        }
        if (screenPopup != null && screenPopup.isShowing()) {
            screenPopup.dismiss();
            return;
        }

        finish();
    }

    private void initDates() {
        // The presale day count sets how many dates DateUtil.getPreDate returns. Those dates
        // become the bar entries.
        int len = mPresenter.getPreSaleDay();
        dates.clear();
        dates.addAll(DateUtil.getPreDate(len));

        int idx = 0;
        List<String> data = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            // Picks the index whose date equals the travel date, so travelDate must already be
            // non-null. When no date matches, idx stays 0 and the first day is selected.
            idx = mPresenter.travelDate.equals(dates.get(i)) ? i : idx;
            // Each label is the date as month and day in Chinese form, followed by a space and the
            // weekday. The weekday is computed from the date with a midnight time appended.
            String date = DateUtil.getDateTime(dates.get(i), "yyyy-MM-dd", "MM月dd日");
            date += " " + DateUtil.getDateWeek(dates.get(i) + " 00:00:00");
            data.add(date);
        }

        mDataBinding.calendarBar.setDates(idx, data, this::onDateSelected, this::onCalendarClick);
    }

    private void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPresenter.fromCity = bundle.getParcelable("startCity");
            mPresenter.toCity = bundle.getParcelable("endCity");
            mPresenter.travelDate = bundle.getString("selectDate");
            mPresenter.preferHighSpeed = bundle.getBoolean("isHighSpeed");
            isStudent = bundle.getBoolean("isStudent");
            // The "isChange" extra marks a ticket change. It decides both the menu text and what
            // the menu button does in onMenuClick.
            mPresenter.standbyTicket = bundle.getBoolean("isChange");
            //返程选择日期
            if (bundle.containsKey("bookBack") && bundle.getBoolean("bookBack", false)) {
                openCalendar();
            }
            if (mPresenter.standbyTicket) {
                if (bundle.containsKey("isChangeStation") && bundle.getBoolean("isChangeStation")) {
                    mDataBinding.titleView.setMenuText("变更到站", R.color.black);
                }
                if (bundle.containsKey("changePresenter")) {
                    changeTicket = (TrainOrderDetail.TrainTicket) bundle.getSerializable("changePresenter");
                }
            } else {
                // Outside a ticket change the menu offers the return trip, which onMenuClick
                // handles by swapping the two cities.
                mDataBinding.titleView.setMenuText("查返程", R.color.black);
            }
            updateTitle();
            if (mPresenter.preferHighSpeed) {
                mDataBinding.sortView.setSortMore(true);
            }
        }
        // Runs even without extras, so the filter state always starts at its defaults.
        mPresenter.initScreenData();
    }

    private void initViews() {
        // Order matters: the adapter must exist before refreshShifts calls notifyDataSetChanged on
        // it.
        initDates();
        initList();
        initSortListener();
        refreshShifts();

        //监听
        RxView.clicks(mDataBinding.titleView.getBackView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClick);
        mDataBinding.titleView.setOnMenuListener(this::onMenuClick);
    }

    private void initSortListener() {
        mDataBinding.sortView.setOnChangeListener(new TrainSort.OnChangeListener() {
            @Override
            public void onChange(int field, int order, boolean sortMore) {
                // Stores the new sort choice before loading, so later reloads from other triggers
                // reuse it.
                sortField = field;
                sortOrder = order;
                sortReverse = sortMore;
                mPresenter.loadTrainList(sortReverse, sortField, sortOrder);
            }

            @Override
            public void onScreen() {
                showScreenPopup();
            }
        });
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.recyclerView.setLayoutManager(manager);
        // The adapter wraps the presenter's own trainList. Clearing or filling that list and then
        // notifying the adapter is how rows change.
        shiftAdapter = new TrainShiftAdapter(mPresenter.trainList);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onShiftItemClick(position);
            }
        });
        mDataBinding.recyclerView.setAdapter(shiftAdapter);

    }

    private void openCalendar() {
        Intent intent = new Intent(mContext, CalendarActivity.class);
        intent.putExtra("selectDate", mPresenter.travelDate);
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_CALENDAR.getType());
        // The page type is used as the request code. The calendar's result is recognised in
        // onActivityResult by the same value returned as result code.
        startActivityForResult(intent, TicketPageType.MAIN_TRAIN_CALENDAR.getType());
    }

    private void onScreenChanged(boolean hasChanged, TrainScreenResult screenResult, boolean reset) {
        // A reset restores default filters, and a non-null result replaces them. With neither
        // there is nothing to apply, so the method returns without reloading.
        if (reset) {
            mPresenter.initScreenData();
        } else if (screenResult != null) {
            mPresenter.screenResult = screenResult;
        } else {
            return;
        }
        if (hasChanged) {
            refreshShifts();
            // The sort view's "more" marker reflects whether any filter is now active.
            mDataBinding.sortView.setSortMore(mPresenter.hasScreenFilter());
        }
    }

    private void onCalendarClick(View view) {
        openCalendar();
    }

    private void onMenuClick() {
        // Not changing a ticket: the menu swaps origin and destination and reloads. Changing a
        // ticket: it opens the city chooser with page type 2, whose result updates only the
        // destination.
        if (!mPresenter.standbyTicket) {
            TrainCityInfo city = mPresenter.fromCity;
            mPresenter.fromCity = mPresenter.toCity;
            mPresenter.toCity = city;
            updateTitle();
            refreshShifts();
        } else {
            Intent intent = new Intent(mContext, TrainChoiceCityActivity.class);
            intent.putExtra("pageType", 2);
            customStartActivity(intent, 2);
        }
    }

    private void onBackClick(Void unused) {
        closePopupOrFinish();
    }

    private void onScreenClear() {
        mPresenter.initScreenData();
        refreshShifts();
    }


    @SuppressLint("NotifyDataSetChanged")
    private void refreshShifts() {
        // Stops any loading indicator, hides the empty or error page, and empties the list so old
        // shifts are not shown while the new query runs. The reload then uses the stored sort
        // settings.
        stopLoading();
        mDataBinding.page.setVisibility(View.GONE);
        mPresenter.trainList.clear();
        shiftAdapter.notifyDataSetChanged();
        mPresenter.loadTrainList(sortReverse, sortField, sortOrder);
    }

    private void updateTitle() {
        // Needs both fromCity and toCity to be set. Intent data or the city chooser provides them.
        mDataBinding.titleView.setTitle(mPresenter.fromCity.getStationName() + " — " + mPresenter.toCity.getStationName());
    }

    private void onDateSelected(int position) {
        // Bar positions map one-to-one onto the dates list built in initDates.
        mPresenter.travelDate = dates.get(position);
        mDataBinding.calendarBar.setDates(position);
        refreshShifts();
    }

    private void onRetryClick(View view) {
        refreshShifts();
    }

    private void onShiftItemClick(int position) {
        selectedTrain = mPresenter.trainList.get(position);
        // A shift with no seats left is not opened. Students get a notice, and everyone else goes
        // to the grab-ticket notice for this shift.
        if (selectedTrain.getIntTotalSeats() <= 0) {
            if (isStudent) {
                showStudentTicketPopup();
            } else {
                openGrabNotice();
            }
        } else {
            // The purchase-window config falls back to its default when empty. Spaces are removed,
            // and the text is split at its first hyphen into start and end. For example, "a - b"
            // becomes "a-b", so the start is "a" and the end is "b". The value must therefore
            // contain a hyphen.
            String timeLimit = mPresenter.queryConfigValue(TrainGlobalConfig.PURCHASE_LIMIT_TIME.getName());
            if (TextUtil.isEmptyString(timeLimit)) {
                timeLimit = TrainGlobalConfig.PURCHASE_LIMIT_TIME.getDefaultValue();
            }
            timeLimit = timeLimit.replace(" ", "");
            String shiftStartTime = timeLimit.substring(0, timeLimit.indexOf("-"));
            String shiftEndTime = timeLimit.substring(timeLimit.indexOf("-") + 1);
            // Shift detail is loaded only when DateUtil.middleOfTime accepts the two bounds.
            // Otherwise the user is shown the purchase window.
            if (DateUtil.middleOfTime(shiftStartTime, shiftEndTime)) {
                mPresenter.loadTrainDetail(selectedTrain.getTrainNo(), position);
            } else {
                showBuyTimeLimitPopup(timeLimit);
            }
        }
    }

    private void showStudentTicketPopup() {
        // The notice says student tickets support only normal purchase, not presale grabbing.
        // Pressing its button opens the grab-ticket notice for the selected shift.
        mPopup = new TextPopup(this).setText("学生票只支持普通购票，暂不支持预售抢票，正在进行成人票预售抢票", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("", "知道了").setOnRightListener(this::openGrabNotice).showPopup();
    }

    private void showBuyTimeLimitPopup(String timeLimit) {
        mPopup = new TextPopup(this).setText("火车票订购时间限" + timeLimit + "，为您带来的不便，敬请谅解", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("知道了").showPopup();
    }

    private void showModifyDateDialog() {
        String month = mPresenter.queryConfigValue(TrainGlobalConfig.STUDENT_MONTH_DESC.getName());
        // The configured student-month text is followed by a request to change the departure date.
        // Only the left button has a listener here: it opens the calendar. This popup is not
        // stored in mPopup, so closePopupOrFinish does not see it.
        new TextPopup(this).setText(month + "，请修改出发日期。", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setButton("修改日期", "购买成人票")
                .setOnLeftListener(this::openCalendar).showPopup();
    }

    private void openGrabNotice() {
        // Both paths that reach here come from a shift tap, which sets selectedTrain. Without a
        // selected shift there is nothing to pass on.
        if (selectedTrain == null) {
            return;
        }
        Intent grabNoticeIntent = new Intent(this, GrabNoticeActivity.class);
        grabNoticeIntent.putExtra("day", mPresenter.travelDate);
        grabNoticeIntent.putExtra("train", selectedTrain);
        startActivity(grabNoticeIntent);
    }

}
