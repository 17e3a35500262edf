/*
 * Shows the train shifts between two stations on a chosen date, and lets the user re-sort, filter,
 * change the date or swap the route before opening a shift's detail page or the grab-notice page.
 * initCreate binds the layout, reads the launch extras into the presenter, then builds the date
 * strip, list and sort bar and makes the first query. The presenter holds the search state
 * (cities, date, change flag, filter data) and the mTrainShiftList that the adapter shows
 * directly, so reloadShiftList empties that list and redraws before asking the presenter again.
 * The presenter answers through the TrainShiftListView callbacks, and onActivityResult feeds back
 * choices made on the calendar and city pages.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.model.LoadingPage;
import com.caltevan.lib.model.TrainSort;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.grab.GrabNoticeActivityTicket;
import com.caltevan.ticket.expand.train.adapter.TrainShiftAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainShiftListPresenterTicket;
import com.caltevan.ticket.expand.train.widget.ScreenTrainListPopup;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.CalendarActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainShiftListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrainShiftList extends TicketBaseActivity<TrainShiftListPresenterTicket,ActivityTrainShiftListBinding>
        implements TrainShiftListPresenterTicket.TrainShiftListView {

    /**
     * Wraps the presenter's mTrainShiftList itself, so changes to that list appear once
     * notifyDataSetChanged is called.
     */
    private TrainShiftAdapter shiftAdapter;
    /**
     * Raw dates in yyyy-MM-dd form behind the date strip; index i here is tab i of
     * trainShiftListCalendar, which is how onDateSelected and setSelectDate map between a tab and
     * a date.
     */
    private List<String> dateList = new ArrayList<>();

    /**
     * Sort state last reported by the sort bar, all starting at 0/false; passed on every shift
     * query so reloads keep the user's ordering.
     */
    private int sortType,sortOrder;
    private boolean sortAscending;
    private LoadingPage loadingPage;
    private TextPopup textPopup;
    private ScreenTrainListPopup screenPopup;
    /**
     * Ticket being changed, read from the "changePresenter" extra only in change mode and
     * forwarded to the detail page; null otherwise.
     */
    private TrainOrderDetail.TrainTicket changeTicket;

    /**
     * Shift last tapped; openGrabNotice reads it, also when called later from the student popup's
     * button.
     */
    private TrainResult.TrainInfo selectedTrain;

    /**
     * Student search flag: sold-out taps show a notice popup first, and a calendar pick triggers
     * the student-month check.
     */
    private boolean isStudent;

    /**
     * 读取页面参数
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras none of the search fields are set here; only getScreenData below still
        // runs.
        if (bundle!=null){
            mPresenter.mStartCityData = bundle.getParcelable("startCity");
            mPresenter.mEndCityData = bundle.getParcelable("endCity");
            mPresenter.mSelectDate = bundle.getString("selectDate");
            mPresenter.mIsHighSpeed = bundle.getBoolean("isHighSpeed");
            isStudent = bundle.getBoolean("isStudent");
            mPresenter.mIsChange = bundle.getBoolean("isChange");
            // A "bookBack" launch opens the calendar at once, so the user picks a date first; the
            // pick comes back through onActivityResult.
            if (bundle.containsKey("bookBack") && bundle.getBoolean("bookBack",false))
                openCalendar();
            // The menu label depends on the mode, and onMenuClick branches on the same mIsChange
            // flag: city chooser in change mode, route swap otherwise.
            if (mPresenter.mIsChange){
                if (bundle.containsKey("isChangeStation")&&bundle.getBoolean("isChangeStation")){
                    mDataBinding.trainShiftListTitle
                            .setMenuText("变更到站",R.color.black);
                }
                if (bundle.containsKey("changePresenter")){
                    changeTicket = (TrainOrderDetail.TrainTicket)
                            bundle.getSerializable("changePresenter");
                }
            }else {
                mDataBinding.trainShiftListTitle.setMenuText("查返程",R.color.black);
            }
            // Reads the station names of both cities just taken from the extras.
            refreshTitle();
            // High-speed searches mark the sort bar's filter state from the start, the same flag
            // onTrainScreen later sets from isNeedCheckedScreen.
            if (mPresenter.mIsHighSpeed){
                mDataBinding.trainShiftSort.setSortMore(true);
            }
        }

        // Fetches filter options even when there are no extras; the filter popup is later seeded
        // with mScreenData.
        mPresenter.getScreenData();
    }

    /**
     * 点击车次：无票时走抢票，有票时在可购票时间内查询车次详情
     * @param pos  车次索引
     */
    private void handleTrainClick(int pos){
        // pos comes from the list tap and indexes the presenter's list, the same list the adapter
        // displays.
        selectedTrain = mPresenter.mTrainShiftList.get(pos);
        // Zero or fewer seats counts as sold out: students get a popup whose button still leads to
        // grab notice, others go straight there.
        if (selectedTrain.getIntTotalSeats()<=0){
            if (isStudent){
                showStudentTicketPopup();
            }else
                openGrabNotice();
        } else{
            // The purchase window comes from config, falling back to the enum default when empty,
            // and must hold a start and end around a '-'. For example "06:00 - 23:00" loses its
            // spaces to become "06:00-23:00" and splits into "06:00" and "23:00".
            String timeLite = mPresenter.getConfig(TrainGlobalConfig.PURCHASE_LIMIT_TIME.getName());
            timeLite = TextUtil.isEmptyString(timeLite) ? TrainGlobalConfig.PURCHASE_LIMIT_TIME.getDefaultValue() :
                    timeLite;
            timeLite = timeLite.replace(" ","");
            // Only inside that window is the detail requested; notifyTrainDetail takes the same
            // position index to build the detail page.
            if (DateUtil.middleOfTime(
                    timeLite.substring(0,timeLite.indexOf("-")),
                    timeLite.substring(timeLite.indexOf("-")+1))){
                mPresenter.getTrainDetail(selectedTrain.getTrainNo(),pos);
            }else{
                showPurchaseLimitPopup(timeLite);
            }
        }
    }

    /**
     * 重新加载车次数据
     */
    private void retryLoad(View view){
        // Bound as the no-network button's handler, which is why it takes a View it doesn't use.
        reloadShiftList();
    }

    /**
     * 火车票订购时间限制提示
     */
    private void showPurchaseLimitPopup(String timeLite){
        // Kept in textPopup so a back press dismisses it before closing the page.
        textPopup = new TextPopup(this)
                .setText("火车票订购时间限"+timeLite+"，" +
                                "为您带来的不便，敬请谅解",
                        ContextCompat.getColor(mContext,R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("知道了")
                .showPopup();
    }

    /**
     * 点击筛选车次点击回调
     * @param screenResult  筛选条件回调
     */
    private void onTrainScreen(boolean isShow, TrainScreenResult screenResult,
                               boolean isShowLoading) {
        // isShowLoading refetches filter data; otherwise the popup's result replaces mScreenData,
        // and a null result returns here without reloading.
        if (isShowLoading){
            mPresenter.getScreenData();
        }else{
            if (screenResult == null) return;
            mPresenter.mScreenData = screenResult;
        }
        // isShow runs a fresh query with the current filters and updates the sort bar's filter
        // marker.
        if (isShow){
            reloadShiftList();
            mDataBinding.trainShiftSort.setSortMore(mPresenter.isNeedCheckedScreen());
        }
    }

    /**
     * 初始化页面控件并加载车次
     */
    private void initViews() {
        // Order matters: initRecycler must create the adapter before reloadShiftList notifies it,
        // and the date strip reads the mSelectDate set by readIntentExtras.
        initDateList();
        initRecycler();
        initSortListener();
        reloadShiftList();
        // throttleFirst drops further back taps within one second, so a quick double tap doesn't
        // dismiss a popup and then finish the page.
        RxView.clicks(mDataBinding.trainShiftListTitle.getBackView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClick);
        mDataBinding.trainShiftListTitle.setOnMenuListener(
                this::onMenuClick);
    }

    /**
     * 点击日历上的日期回调
     * @param position  点击日期索引
     */
    private void onDateSelected(int position) {
        // The strip is given the new index, and the list is rebuilt from scratch through
        // reloadShiftList.
        mPresenter.mSelectDate = dateList.get(position);
        mDataBinding.trainShiftListCalendar.setDates(position);
        reloadShiftList();
    }

    /**
     * 点击更多日期回调
     * @param v 点击更多日历
     */
    private void onCalendarClick(View v) {
        openCalendar();
    }

    /**
     * 初始化日期列表
     */
    private void initDateList() {
        // Day count from the presenter, expanded by DateUtil.getPreDate into yyyy-MM-dd strings.
        int dose = mPresenter.getPreDate();
        dateList.clear();
        dateList.addAll(DateUtil.getPreDate(dose));
        List<String> showDates = new ArrayList<>();
        int initIndex = 0;
        // Each date becomes a month-day label plus weekday; the weekday lookup takes a date-time,
        // hence the appended midnight. If mSelectDate matches no entry, the strip starts at index
        // 0.
        for (int i=0; i<dateList.size(); ++i){
            if (mPresenter.mSelectDate.equals(dateList.get(i))){
                initIndex = i;
            }
            showDates.add(DateUtil.getDateTime(dateList.get(i),
                    "yyyy-MM-dd","MM月dd日")+ " " +
                    DateUtil.getDateWeek(dateList.get(i)+" 00:00:00"));
        }
        mDataBinding.trainShiftListCalendar.setDates(initIndex, showDates, this::onDateSelected, this::onCalendarClick);
    }

    /**
     * 展示学生票不支持预售抢票提示
     */
    private void showStudentTicketPopup() {
        // The right button leads on to openGrabNotice, so after reading the notice a student still
        // reaches grab notice.
        textPopup = new TextPopup(this)
                .setText("学生票只支持普通购票，" +
                                "暂不支持预售抢票，正在进行成人票预售抢票",
                        ContextCompat.getColor(mContext,R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("","知道了")
                .setOnRightListener(this::openGrabNotice)
                .showPopup();
    }

    /**
     * 打开抢票通知页面
     */
    private void openGrabNotice() {
        // Returns early when no shift has been tapped yet.
        if (selectedTrain==null)
            return;
        Intent intent = new Intent(this, GrabNoticeActivityTicket.class);
        intent.putExtra("day",mPresenter.mSelectDate);
        intent.putExtra("train",selectedTrain);
        startActivity(intent);
    }

    /**
     * 打开选择日期页面
     */
    private void openCalendar() {
        // onActivityResult recognises the calendar's reply by a result code equal to this page
        // type.
        Intent intent = new Intent(mContext, CalendarActivityTicket.class);
        intent.putExtra("selectDate", mPresenter.mSelectDate);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_CALENDAR.getType());
        startActivityForResult(intent,
                PageType.MAIN_TRAIN_CALENDAR.getType());
    }

    /**
     * 重新获取车次信息
     */
    private void reloadShiftList() {
        // Hides any loading page and the empty view, and empties and redraws the shared list
        // before querying, so old shifts are gone while the new query runs.
        stopLoading();
        mDataBinding.trainShiftNo.setVisibility(View.GONE);
        mPresenter.mTrainShiftList.clear();
        shiftAdapter.notifyDataSetChanged();
        mPresenter.getShiftList(sortAscending,sortType,sortOrder);
    }

    /**
     * 初始化车次列表
     */
    private void initRecycler() {
        LinearLayoutManager linear = new LinearLayoutManager(mContext);
        mDataBinding.trainShiftRecycler.setLayoutManager(linear);
        shiftAdapter = new TrainShiftAdapter(mPresenter.mTrainShiftList);
        // Taps are caught by a touch listener on the RecyclerView; position indexes
        // mTrainShiftList.
        mDataBinding.trainShiftRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleTrainClick(position);
            }
        });
        mDataBinding.trainShiftRecycler.setAdapter(shiftAdapter);
    }

    /**
     * 初始化排序监听
     */
    private void initSortListener() {
        mDataBinding.trainShiftSort.setOnChangeListener(new TrainSort.OnChangeListener() {
            @Override
            public void onChange(int type, int order, boolean isAsc) {
                // Queries with the new sort without first clearing the shown list or hiding the
                // empty view, unlike reloadShiftList.
                sortType = type;
                sortOrder = order;
                sortAscending = isAsc;
                mPresenter.getShiftList(sortAscending,sortType,sortOrder);
            }

            @Override
            public void onScreen() {
                showScreenView();
            }
        });
    }

    /**
     * 刷新标题
     */
    private void refreshTitle(){
        mDataBinding.trainShiftListTitle
                .setTitle(mPresenter.mStartCityData.getStationName()+" — " +
                        mPresenter.mEndCityData.getStationName());
    }

    /**
     * 展示学生月提示
     */
    private void showStudentMonthPopup(){
        // Config text is shown as given; only the left button has a listener here, and it reopens
        // the calendar.
        String tips = mPresenter.getConfig(TrainGlobalConfig.STUDENT_MONTH_DESC.getName());
        new TextPopup(this)
                .setText(tips+"，请修改出发日期。",
                        ContextCompat.getColor(mContext,R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setButton("修改日期","购买成人票")
                .setOnLeftListener(this::onChangeDateClick)
                .showPopup();
    }

    /**
     * 处理后退事件
     */
    private void handleBack(){
        // Back closes one layer at a time: an open text popup first, then the filter popup, and
        // only then the page.
        if (textPopup!=null && textPopup.isShowing()){
            textPopup.dismiss();
        }else if (screenPopup!=null && screenPopup.isShowing()){
            screenPopup.dismiss();
        }else
            finish();
    }

    private void onBackClick(Void v) {
        handleBack();
    }

    private void onChangeDateClick() {
        openCalendar();
    }

    private void onMenuClick() {
        // Outside change mode the menu swaps start and end and reloads for the reverse route. In
        // change mode it opens the city chooser with page type 2, and the chosen end city returns
        // under result code 2.
        if (!mPresenter.mIsChange){
            TrainCityInfo exchange = mPresenter.mStartCityData;
            mPresenter.mStartCityData = mPresenter.mEndCityData;
            mPresenter.mEndCityData = exchange;
            refreshTitle();
            reloadShiftList();
        }else {
            Intent intent = new Intent(mContext, TrainChoiceCity.class);
            intent.putExtra("pageType",2);
            customStartActivity(intent,2);
        }

    }


    private void onScreenClear() {
        // Clearing filters refetches the filter data, then rebuilds the list.
        mPresenter.getScreenData();
        reloadShiftList();
    }

    @Override
    protected void initCreate() {
        // The binding must be set before readIntentExtras, which writes to the title and sort bar.
        mDataBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_train_shift_list);
        readIntentExtras();
        initViews();
    }

    @Override
    protected TrainShiftListPresenterTicket initPresenter() {
        return new TrainShiftListPresenterTicket(this,this,
                new TrainModel());
    }

    @Override
    public void loadingNoCancel() {
        LogF.e("loading", ":执行loading"+mContext);
        // Skips when there is no context; the loading page is created once, reused, and cannot be
        // closed by touching outside it.
        if (mContext == null){
            return;
        }
        if (loadingPage == null){
            loadingPage = new LoadingPage(mContext);
        }
        loadingPage.setCanceledOnTouchOutside(false);
        loadingPage.showLoading();
    }

    @Override
    public void notifyNoData() {
        mDataBinding.trainShiftNo.setVisibility(View.VISIBLE);
        mDataBinding.trainShiftNo
                .setText("没有找到当天该线路车次\n" +
                        "换个日期和城市试试吧")
                .setImage(R.mipmap.ticket_icon_train_shift_no);
    }

    @Override
    public void notifyNoNet() {
        // The retry button reruns reloadShiftList through retryLoad.
        mDataBinding.trainShiftNo.setVisibility(View.VISIBLE);
        mDataBinding.trainShiftNo
                .setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry))
                .setOnButtonClick(this::retryLoad);
    }

    @Override
    public void notifyPopup(String msg) {
        showPopup(msg);
    }

    @Override
    public void notifyShiftData() {
        // Shift data lives in mTrainShiftList, which the adapter wraps, so hiding the empty view
        // and redrawing is enough.
        mDataBinding.trainShiftNo.setVisibility(View.GONE);
        shiftAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyTrainDetail(int position) {
        // position must still index the list; the three station values come from that shift, and
        // the current date, change flag and change ticket (null outside change mode) are added.
        Intent intent = new Intent(mContext, TrainShiftDetail.class);
        intent.putExtra("trainNo",
                mPresenter.mTrainShiftList.get(position).getTrainNo());
        intent.putExtra("fromStationNo",
                mPresenter.mTrainShiftList.get(position).getFromStationNo());
        intent.putExtra("toStationNo",
                mPresenter.mTrainShiftList.get(position).getToStationNo());
        intent.putExtra("date", mPresenter.mSelectDate);
        intent.putExtra("isChange",mPresenter.mIsChange);
        intent.putExtra("changePresenter",changeTicket);
        customStartActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calendar replies carry the new date; for students the month is taken as "MM" from the
        // yyyy-MM-dd date, and a month that fails isStudentMonth brings up the student-month
        // popup.
        if (data!=null && data.getExtras()!=null){
            if (resultCode== PageType.MAIN_TRAIN_CALENDAR.getType()){
                String selectDate = data.getExtras().getString("selectDate");
                setSelectDate(selectDate);
                if (isStudent) {
                    String date = DateUtil.getDateTime(selectDate, "yyyy-MM-dd", "MM");
                    if (!mPresenter.isStudentMonth(date)&&isStudent){
                        showStudentMonthPopup();
                    }
                }
            } else if (resultCode==2){
                // City chooser replies replace only the end city, then query again without
                // clearing the list.
                TrainCityInfo endCity = data.getParcelableExtra("data");
                if (endCity!=null){
                    mPresenter.mEndCityData = endCity;
                    refreshTitle();
                    mPresenter.getShiftList(sortAscending,sortType,sortOrder);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. Back goes through handleBack, so
        // popups close before the page does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //设置日期
    public void setSelectDate(String mSelectDate) {
        mPresenter.mSelectDate = mSelectDate;
        // The date is stored even when null, but only a non-null date triggers a reload; a date
        // missing from dateList still reloads but leaves the strip on its old tab.
        if (mSelectDate!=null){
            for (int i=0; i<dateList.size(); ++i){
                if (mSelectDate.equals(dateList.get(i))){
                    mDataBinding.trainShiftListCalendar.setDates(i);
                    break;
                }
            }
            reloadShiftList();

        }
    }

    public void showScreenView() {
        // A new popup is built on each call, seeded with mScreenData, with onScreenClear and
        // onTrainScreen as its callbacks.
        screenPopup = new ScreenTrainListPopup(mContext)
                .setOnClear(this::onScreenClear)
                .setOnTrainScreenChangedListener(this::onTrainScreen)
                .setData(mPresenter.mScreenData,true)
                .showPopup();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Also dismisses the loading page created by loadingNoCancel.
        if (loadingPage!=null)loadingPage.dismissLoading();
    }
}
