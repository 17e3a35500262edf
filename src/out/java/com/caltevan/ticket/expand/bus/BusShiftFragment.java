/*
 * Shows a mixed list of travel options for one start city, end city and date taken from the
 * fragment arguments: bus tickets, intercity car hire, quick intercity cars, trains and a bottom
 * link to the intercity page. The presenter fills its own mBusShiftList, which the adapter
 * displays directly, and then calls back notifyShiftData, notifyNoData, notifyNoNet or the
 * member-card methods to refresh the view or move on. Taps are routed by item type to other
 * activities, some gated by login. Before a login jump, mPageType is set to the bus-list page
 * type, and onActivityResult replays the last tapped item once the user returns logged in.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.client.car.intercity.CreateHireActivity;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.intercity.IntercityShiftActivity;
import com.caltevan.client.car.intercity.IntercityShiftCard;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.enums.CarOrderType;
import com.caltevan.client.data.enums.CarShiftState;
import com.caltevan.lib.popup.loading.LoadingPage;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.FragmentBusShiftListBinding;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;
import com.caltevan.ticket.data.enums.MultipleShiftType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.expand.bus.adapter.BusShiftAdapter;
import com.caltevan.ticket.expand.bus.widget.BusHelp;
import com.caltevan.ticket.expand.bus.presenter.BusShiftFragmentPresenter;
import com.caltevan.ticket.expand.bus.widget.BusPassPopup;
import com.caltevan.ticket.expand.bus.widget.BusSort;
import com.caltevan.ticket.expand.bus.widget.QuickMarkPopup;
import com.caltevan.ticket.expand.special.SpecialTrafficActivity;
import com.caltevan.ticket.expand.train.TrainShiftListActivity;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.model.BusModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusShiftFragment extends BaseTicketFragment<BusShiftFragmentPresenter
        , FragmentBusShiftListBinding>
        implements BusShiftFragmentPresenter.BusShiftListView {

    /**
     * Read from the arguments bundle in onCreateView and passed to the presenter on every query
     * and to the intercity jump.
     */
    private BusCityInfo startCity, endCity;

    /**
     * Date of the list, from the arguments; forwarded in outgoing intents and compared with
     * lastQueryDate to skip repeat loads.
     */
    private String selectDate;

    private BusShiftAdapter adapter;

    /**
     * Last tapped item, kept so onActivityResult can replay its action after the login page
     * returns.
     */
    private BusShiftBean selectedBean;

    private BusPassPopup passPopup;

    /**
     * Created lazily by loadingNoCancel and reused for later loads; dismissed in onDestroy.
     */
    private LoadingPage loadingPage;

    /**
     * Bookable dates built in initData from the presenter's pre-sale setting; notifyNoData treats
     * its last entry as the last bookable day.
     */
    private final List<String> preDates = new ArrayList<>();

    /**
     * Starts empty so that the first load is not skipped for a real date.
     */
    private String lastQueryDate = "";

    @Override
    protected BusShiftFragmentPresenter initPresenter() {
        return new BusShiftFragmentPresenter(mContext, this, new BusModel());
    }

    /**
     * The adapter is handed the presenter's list itself, so the presenter changes that list and
     * the notify callbacks only refresh the view.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.busShiftRecycler.setLayoutManager(manager);
        String quickBizName = mPresenter.getQuickBizName();
        adapter = new BusShiftAdapter(mContext, mPresenter.mBusShiftList, quickBizName);
        mDataBinding.busShiftRecycler.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's list, which is the adapter's data, so the
                // two always line up.
                selectedBean = mPresenter.mBusShiftList.get(position);
                // Each item type goes to its own handler; item types not matched below do nothing
                // on tap.
                MultipleShiftType type = MultipleShiftType.typeOf(selectedBean.getItemType());
                if (MultipleShiftType.TICKET == type
                        || MultipleShiftType.TICKET_SCHEDULE == type) {
                    handleTicket(selectedBean.getTicket());
                } else if (MultipleShiftType.CAR_HIRE == type) {
                    jumpToCarHire(selectedBean.getCarHire());
                } else if (MultipleShiftType.CAR_INTERCITY == type) {
                    clickQuick(selectedBean.getCarIntercity());
                } else if (MultipleShiftType.TRAIN == type) {
                    clickTrain(selectedBean.getTrain());
                } else if (MultipleShiftType.CUSTOM_QUICK_BOTTOM == type) {
                    jumpToIntercityShift();
                }
            }

        });
        // Taps on child views inside an item are handled apart from whole-item clicks.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mDataBinding.busShiftRecycler.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadShifts(boolean retry) {
        // Without retry, a load for the same date as the last query is skipped; the network-error
        // retry button passes true to reload that same date.
        if (!retry && lastQueryDate.equals(selectDate)) {
            return;
        }
        // Recorded before the request, so a second call for this date is skipped even while the
        // first is still running.
        lastQueryDate = selectDate;
        mDataBinding.busShiftNo.setVisibility(View.GONE);
        mDataBinding.busShiftSort.setVisibility(View.GONE);
        // Old shifts are cleared and the view refreshed before the request, so results for the
        // previous date are not shown while loading.
        mPresenter.mBusShiftList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getShiftList(startCity, endCity, selectDate);
    }

    private void initData() {
        // Order matters: the adapter must exist before loadShifts, which notifies it.
        initRecycler();
        initSortListener();
        loadShifts(false);
        preDates.clear();
        preDates.addAll(DateUtil.getPreDate(mPresenter.getPreDate()));
    }

    public boolean isQuickBackPopup() {
        return mPresenter.isQuickBackPopup;
    }

    private void showQuickMarkPopup() {
        // Nothing is shown or recorded when the presenter has no mark image URL.
        if (TextUtil.isEmptyString(mPresenter.mBusCarMarkImgUrl)) {
            return;
        }
        mPresenter.recordBstEvent(startCity, endCity, "bottomJumpView");
        QuickMarkPopup popup = new QuickMarkPopup(mContext, mPresenter.mBusCarMarkImgUrl);
        popup.showPopup();
    }

    private void showPassPopup(int position) {
        BusShiftInfo info = mPresenter.mBusShiftList.get(position).getTicket();
        String startName = info.getStartStationName();
        // Falls back to the stop name when the ticket has no target station name.
        String targetName = TextUtil.isEmptyString(info.getTargetStationName()) ? info.getStopName() : info.getTargetStationName();
        String endName = info.getEndName();
        passPopup = new BusPassPopup(mContext).setData(startName, targetName, endName).showPopup();
    }

    /**
     * Given to the login API as its callback; adds the page type, which the login-gated paths set
     * to the bus-list type just before calling jumpToLogin.
     */
    private void startActivityAfterLogin(Intent intent) {
        intent.putExtra("pageType", mPageType);
        intent.putExtra("pushCustom", true);
        customStartActivity(intent, mPageType);
    }

    private void retryLoad(View view) {
        loadShifts(true);
    }

    public void jumpToLogin() {
        BstApiImpl.getInstance().getAccountApi().toLogin((Intent intent) -> BusShiftFragment.this.startActivityAfterLogin(intent));
    }

    private void handleTicket(BusShiftInfo shiftInfo) {
        // Shifts with zero or fewer seats left are ignored.
        if (0 >= shiftInfo.getSeatAmountInt()) {
            return;
        }
        // SHIFT_BST and SHIFT_CUSTOM schedules open their own pages directly; any other schedule
        // is handed to the presenter for details, and a forbidden shift is never opened in any
        // branch.
        ScheduleType scheduleType = shiftInfo.getScheduleTypeEnum();
        if (scheduleType == ScheduleType.SHIFT_BST) {
            if (shiftInfo.getIsForbid().isType()) {
                return;
            }
            jumpToPreSale(shiftInfo);
        } else if (scheduleType == ScheduleType.SHIFT_CUSTOM) {
            if (shiftInfo.getIsForbid().isType()) {
                return;
            }
            jumpToSpecialTraffic(shiftInfo);
        } else {
            if (BooleanType.TRUE == shiftInfo.getIsForbid()) {
                return;
            }
            mPresenter.getShiftDetail(shiftInfo);
        }
    }

    private void jumpToSpecialTraffic(BusShiftInfo shiftInfo) {
        Intent intent = new Intent(mContext, SpecialTrafficActivity.class);
        intent.putExtra("shift", shiftInfo);
        intent.putExtra("date", selectDate);
        customStartSingleActivity(intent);
    }

    private void jumpToPreSale(BusShiftInfo shiftInfo) {
        Intent intent = new Intent(mContext, BusPreSaleActivity.class);
        intent.putExtra("shift", shiftInfo);
        intent.putExtra("date", selectDate);
        customStartSingleActivity(intent);
    }

    private void jumpToIntercityShift() {
        Intent intent = new Intent(mContext, IntercityShiftActivity.class);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("isOnlyHire", false);
        //处理跳转START
        CarCityResult startCityResult = new CarCityResult(startCity.getAlias(), startCity.getCityNo());
        intent.putExtra("startCity", startCityResult);
        CarCityResult endCityResult = new CarCityResult(endCity.getAlias(), endCity.getCityNo());
        intent.putExtra("endCity", endCityResult);
        intent.putExtra(IntercityHelper.KEY_MIX_EVENT, "bottomJumpClick");
        //处理跳转END
        customStartSingleActivity(intent);
    }

    private void jumpToCarHire(CarBusHireInfo hireInfo) {
        // Set before the login check so that, if login is needed, onActivityResult recognizes the
        // return and replays the hire jump.
        mPageType = TicketPageType.BUS_SHIFT_LIST.getType();
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            Intent intent = new Intent(mContext, CreateHireActivity.class);
            intent.putParcelableArrayListExtra("hireShift", hireInfo.getLines());
            intent.putExtra("date", selectDate);
            intent.putExtra("bizType", CarOrderType.CAR_HIRE.getType());
            intent.putExtra("isMix", true);
            customStartSingleActivity(intent);
        } else {
            jumpToLogin();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the quick-mark and pass-station child ids react; other child views do nothing.
        int id = view.getId();
        if (id == R.id.item_bus_quick_mark) {
            showQuickMarkPopup();
        } else if (id == R.id.item_bus_shift_pass) {
            showPassPopup(position);
        }
    }

    private void onSelectDateClick(String date, View v) {
        // Only a hosting BusShiftListActivity can change the date; in any other host the button
        // does nothing.
        if (mContext instanceof BusShiftListActivity) {
            ((BusShiftListActivity) mContext).setSelectDate(date);
        }
    }

    /**
     * 初始化排序监听
     */
    private void initSortListener() {
        mDataBinding.busShiftSort.setOnChangeListener(new BusSort.OnChangeListener() {

            @Override
            public void onChange(boolean timeUp, boolean priceUp) {
                // Both toggles arrive together and time sorting runs before price sorting; only
                // one click event is logged, with time taking precedence over price.
                mPresenter.sortByTime(timeUp);
                mPresenter.sortByPrice(priceUp);
                if (timeUp) {
                    mPresenter.recordShiftClickTime();
                } else if (priceUp) {
                    mPresenter.recordShiftClickPrice();
                }
            }

            @Override
            public void onStation(String station) {
                // Station filtering is a separate callback with its own click event.
                mPresenter.sortByStation(station);
                mPresenter.recordShiftClickStation();
            }

        });
    }

    @Override
    public void jumpToShiftDetail(BusShiftInfo shiftInfo) {
        // Called with a ticket shift; a logged-in user goes on to the member-card query, and
        // anyone else is sent to login with the page type already set for the replay.
        mPageType = TicketPageType.BUS_SHIFT_LIST.getType();
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            mPresenter.getLineMemberCard(shiftInfo);
        } else {
            jumpToLogin();
        }
    }

    public void clickQuick(CarBusQuiteInfo info) {
        // Only intercity lines in the selling state react to taps.
        if (info.getLineState() != CarShiftState.SHIFT_SELL) {
            return;
        }
        mPageType = TicketPageType.BUS_SHIFT_LIST.getType();
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            mPresenter.queryMemberCardByTradeType(info);
        } else {
            jumpToLogin();
        }
    }

    public void clickTrain(TrainBusInfo trainInfo) {
        // No login check here: the train list opens straight away with the high-speed and student
        // filters off.
        Intent intent = new Intent(mContext, TrainShiftListActivity.class);
        intent.putExtra("startCity", BusHelp.getTrainStartCity(trainInfo));
        intent.putExtra("endCity", BusHelp.getTrainEndCity(trainInfo));
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("isHighSpeed", false);
        intent.putExtra("isStudent", false);
        customStartSingleActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyShiftData(boolean isQuickView) {
        // When the quick view is in use, the tip says that no bus tickets are on sale and names
        // the recommended quick business.
        if (isQuickView) {
            String tipTxt = "该线路暂无汽车票可售，为您推荐" + mPresenter.getQuickBizName();
            mDataBinding.busShiftQuickTip.setText(tipTxt);
            mDataBinding.busShiftQuickTip.setVisibility(View.VISIBLE);
        }
        mDataBinding.busShiftSort.setVisibility(View.VISIBLE);
        // The station filter is rebuilt from the presenter's station list on each new result.
        mDataBinding.busShiftSort.initStation(mContext, mPresenter.mStations);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifySortData() {
        mDataBinding.busShiftSort.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadingNoCancel() {
        if (loadingPage == null) {
            loadingPage = new LoadingPage(mContext);
        }
        // Touching outside cannot close the dialog, so it stays up until stopLoading.
        loadingPage.setCanceledOnTouchOutside(false);
        loadingPage.showLoading();
    }

    @Override
    public void stopLoading() {
        // The base class stops its own loading first, then the page dialog, if one was created, is
        // closed.
        super.stopLoading();
        if (loadingPage != null) {
            loadingPage.dismissLoading();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyNoData() {
        // Adds one day in milliseconds (24 × 3600 × 1000 = 86,400,000) to midnight of the selected
        // date to get the next day.
        long tomorrowDate = DateUtil.getDateTime(selectDate + " 00:00:00") + 24 * 3600 * 1000;
        String date = DateUtil.getDateTimeString(tomorrowDate, "yyyy-MM-dd");
        String dateInfo = DateUtil.getDateWeek(DateUtil.getDateTimeString(tomorrowDate));
        String dateString = DateUtil.getDateTimeString(tomorrowDate, "MM月dd日");
        String dateTitle = dateString;
        // The next day's label is added in brackets only when it reads today or tomorrow.
        if (dateInfo.equals(mContext.getResources().getString(com.caltevan.car.client.R.string.today)) || dateInfo.equals(mContext.getResources().getString(com.caltevan.car.client.R.string.tomorrow))) {
            dateTitle += "（" + dateInfo + "）";
        }
        // Both sides add one day, so the button text stays empty exactly when the selected date is
        // the last pre-sale date, and no later day is offered.
        long lastPreDate = DateUtil.getDateTime(preDates.get(preDates.size() - 1) + " 00:00:00") + 24 * 3600 * 1000;
        String lastDate = DateUtil.getDateTimeString(lastPreDate, "yyyy-MM-dd");
        String tipText = "";
        if (!date.equals(lastDate)) {
            tipText = "查看" + dateTitle + "的票";
        }

        mDataBinding.busShiftNo.setVisibility(View.VISIBLE);
        // The button switches the host's date to the next day through onSelectDateClick.
        mDataBinding.busShiftNo.setButton(tipText).setImage(R.mipmap.ticket_icon_bus_no_data).setOnButtonClick((View v) -> onSelectDateClick(date, v));

        int type = 0;
        // A single remaining item that is a train or the quick-bottom link means alternatives are
        // still listed, so the message points to other ways to travel instead of the plain
        // no-ticket text.
        if (mPresenter.mBusShiftList.size() == 1 &&
                (mPresenter.mBusShiftList.get(0).getTrain() != null
                        || mPresenter.mBusShiftList.get(0).isShowQuickBottomView())) {
            type = 1;
        }
        String noTicketText = type == 0 ? mContext.getResources().getString(R.string.no_ticket) : "当日已无票可售,请选择其他出行方式";
        mDataBinding.busShiftNo.setText(noTicketText);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyNoNet() {
        // Skipped when the fragment is detached or its activity is finishing, because getResources
        // on an unattached fragment throws.
        if (mContext == null || mContext.isFinishing() || !isAdded()) {
            return;
        }
        mDataBinding.busShiftNo.setVisibility(View.VISIBLE);
        // The retry button calls loadShifts(true), which bypasses the same-date check.
        mDataBinding.busShiftNo.setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default).setButton(mContext.getResources().getString(R.string.click_retry))
                .setOnButtonClick((View v) -> this.retryLoad(v));
    }

    @Override
    public void notifyMemberCard(BusShiftInfo shiftInfo, ArrayList<MemberLineResultG> cards) {
        // Ignored once the fragment is no longer attached.
        if (!isAdded()) {
            return;
        }
        stopLoading();
        // The card page opens when there are member cards or when the shift carries revenue
        // strategies, either one alone being enough.
        if ((cards != null && 0 < cards.size())
                || (shiftInfo.getRevenueStrategys() != null
                && 0 < shiftInfo.getRevenueStrategys().size())) {//有权益卡可用
            Intent intent = new Intent(mContext, BusShiftCardActivity.class);
            intent.putExtra("shift", shiftInfo);
            intent.putParcelableArrayListExtra("cards", cards);
            customStartSingleActivity(intent);
        } else {//无权益卡可用，直接下单
            Intent intent = new Intent(mContext, BusShiftDetailActivity.class);
            intent.putExtra("shift", shiftInfo);
            customStartSingleActivity(intent);
        }
    }

    @Override
    public void notifyQuickMemberCard(CarBusQuiteInfo info, ArrayList<MemberLineResultG> cards) {
        // Both branches carry the product number and the schedule-list click event; only the card
        // page also gets the city names and the price.
        stopLoading();
        if (cards != null && cards.size() > 0) {
            Intent intent = new Intent(mContext, IntercityShiftCard.class);
            intent.putExtra("productNo", info.getProductNo());
            intent.putExtra("departureCityName", info.getDepartureCityName());
            intent.putExtra("arrivalCityName", info.getArrivalCityName());
            intent.putExtra("providerPrice", info.getProviderPrice());
            intent.putExtra(IntercityHelper.KEY_MIX_EVENT, "schListClick");
            intent.putParcelableArrayListExtra("memberCards", cards);
            customStartSingleActivity(intent);
        } else {
            Intent intent = new Intent(mContext, CreateQuickActivity.class);
            intent.putExtra("productNo", info.getProductNo());
            intent.putExtra("bizType", CarOrderType.CAR_INTERCITY.getType());
            intent.putExtra("isMix", true);
            intent.putExtra(IntercityHelper.KEY_MIX_EVENT, "schListClick");
            customStartSingleActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result code equals the bus-list page type, an item was tapped
        // earlier, and the user is now logged in.
        if (resultCode == TicketPageType.BUS_SHIFT_LIST.getType()
                && selectedBean != null) {
            if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
                MultipleShiftType type = MultipleShiftType.typeOf(selectedBean.getItemType());
                if (MultipleShiftType.TICKET == type
                        || MultipleShiftType.TICKET_SCHEDULE == type) {
                    // A ticket goes straight to the member-card query here, without the seat and
                    // forbid checks in handleTicket; train and bottom-link items are not replayed.
                    mPresenter.getLineMemberCard(selectedBean.getTicket());
                } else if (MultipleShiftType.CAR_INTERCITY == type) {
                    clickQuick(selectedBean.getCarIntercity());
                } else if (MultipleShiftType.CAR_HIRE == type) {
                    jumpToCarHire(selectedBean.getCarHire());
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_bus_shift_list, container, false);
        // Arguments are read before initData, which starts the first query with them.
        Bundle bundle = getArguments();
        if (null != bundle) {
            startCity = bundle.getParcelable("startCity");
            endCity = bundle.getParcelable("endCity");
            selectDate = bundle.getString("selectDate");
        }
        initData();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pass-station popup that is still open is closed along with the fragment.
        if (passPopup != null) {
            passPopup.dismiss();
        }
        // Dismissed here so the loading dialog does not outlive the fragment. dismissLoading
        // skips a finishing activity, so dismiss is called directly.
        if (loadingPage != null) {
            loadingPage.dismiss();
        }
    }
}
