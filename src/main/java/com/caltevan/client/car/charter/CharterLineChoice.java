/*
 * Lets the user pick a vehicle type and a start date for a charter line product, then passes both
 * to the booking page. initCreate loads car types for today through the presenter, whose callbacks
 * notifyCarType and notifyCharterConfig rebuild the type tabs, the per-date price map and a
 * five-month calendar. Choosing a date reloads the car types, and choosing a type redraws the
 * calendar with that type's prices. Every shown price is read through getPriceByDate, so the
 * calendar cells, the total and the detail list agree. Submitting needs a selected type and a
 * loaded line config, and goes through login first when needed, resuming in onActivityResult.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.presenter.CharterLineChoicePresenter;
import com.caltevan.client.car.charter.widget.CharterLuggagePopup;
import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterCalendarBinding;
import app.databinding.CharterOrderInfo;
import app.databinding.CarPriceOption;
import app.databinding.CharterRequests;

/**
 * 包车线路选择车型和日期
 */
public class CharterLineChoice extends BaseCarActivity<CharterLineChoicePresenter, CharterCalendarBinding>
        implements CharterLineChoicePresenter.CharterView {

    /**
     * Kept in a field so onDestroy can dismiss a popup that is still showing.
     */
    private CharterLuggagePopup luggagePopup;
    private String productNo;
    private String productName;
    private String cityNo;
    private String cityName;
    private CharterLineTypeResult selectedType;
    /**
     * Must be in yyyy-MM-dd form, because notifyCharterConfig parses it with that pattern to
     * compare it with the earliest date.
     */
    private String selectedDate = "";
    /**
     * Read from the intent with a default of 15; it decides how many calendar months carry days
     * and where the last usable month is cut off.
     */
    private int useDays;
    /** 按日期存储当前车型的价格 */
    private final Map<String, String> datePriceMap = new HashMap<>();

    /** 当前日期价格，无按日覆盖则使用该车型原价 */
    private String getPriceByDate(String date) {
        // Per-day prices win when the map holds a non-empty price for the date; any other date
        // falls back to the selected type's base price.
        String raw;
        if (datePriceMap.size() > 0) {
            raw = TextUtil.isEmptyString(datePriceMap.get(date)) ? selectedType.getPrice() : datePriceMap.get(date);
        } else {
            // With no per-day prices and no selection yet, the first loaded type's price is used,
            // or null when no types are loaded.
            raw = null == selectedType
                    ? (0 >= mPresenter.carTypes.size() ? null : mPresenter.carTypes.get(0).getPrice())
                    : selectedType.getPrice();
        }
        // Null becomes an empty string, which callers such as the calendar builder test for before
        // adding the ¥ sign.
        return null == raw ? "" : TextUtil.subZeroAndDot(raw);
    }

    @SuppressLint("SetTextI18n")
    private void showCarType(int pos) {
        // Updates only the type card; the price view is refreshed by notifyCharterConfig or
        // refreshPrice.
        selectedType = mPresenter.carTypes.get(pos);
        PicassoUtil.picasso(mContext,selectedType.getPic(),R.drawable.shape_grey_4,mDataBinding.backIcon);
        mDataBinding.startDateText.setText(selectedType.getBrandModel());
        mDataBinding.weekText.setText(selectedType.getCapacityType());
        mDataBinding.dayCountText.setText("可座"+selectedType.getMaxPassenger()+"人 ・ 行李"+selectedType.getMaxLuggage()+"件");
    }

    private void onSubmitClick(View v) {
        goToCreate();
    }

    private void onLuggageClick(Void v) {
        showLuggagePopup();
    }

    private void onCarTypeSelected(int position) {
        showCarType(position);
        // Per-day prices belong to a type, so the calendar and total are rebuilt for the newly
        // chosen type.
        notifyCharterConfig(selectedDate);
    }

    /** 登录回调：以线路包车页面类型启动传入的页面 */
    private void startCreatePage(Intent intent) {
        intent.putExtra("pageType", CarPageType.CHARTER_LINE.getType());
        // Uses the CHARTER_LINE type as request code, which onActivityResult matches to retry the
        // booking after login.
        customStartActivity(intent, CarPageType.CHARTER_LINE.getType());
    }

    /** 切换日期，翻译“今天/明天”后重载车型与价格 */
    private void onDateSelected(String date) {
        // The calendar can report the localized today or tomorrow labels instead of a date, so
        // these are turned into real dates first.
        if (date.equals(getResources().getString(R.string.today))) {
            date = DateUtil.getTodayDate();
        } else if (date.equals(getResources().getString(R.string.tomorrow))) {
            date = DateUtil.getTomorrowDate();
        }
        selectedDate = date;
        mPresenter.loadCarTypes(productNo, selectedDate);
    }

    private void goToCreate() {
        // Without a chosen type or the line config, the booking page would lack required extras,
        // so the tap does nothing.
        if (null == selectedType || null == mPresenter.lineConfig) {
            return;
        }
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            Intent intent = new Intent(mContext, CharterLineCreate.class);
            intent.putExtra("productName", productName);
            intent.putExtra("productNo", productNo);
            intent.putExtra("productTime", selectedDate);
            intent.putExtra("productConfig", mPresenter.lineConfig);
            intent.putExtra("typeInfo", selectedType);
            intent.putExtra("cityNo", cityNo);
            intent.putExtra("cityName", cityName);
            // The price is computed for the same date passed as productTime, so it matches the
            // total shown here.
            intent.putExtra("price", getPriceByDate(selectedDate));
            // Request code 1; a result code of 1 coming back triggers a reload of car types in
            // onActivityResult.
            customStartActivity(intent, 1);
        } else {
            // When not logged in, login runs first and its callback starts the page passed back by
            // the login flow.
            BstApiImpl.getInstance().getAccountApi().toLogin(intent -> startCreatePage(intent));
        }
    }

    /** 弹出行李数详情 */
    private void showLuggagePopup() {
        if (null == selectedType) {
            return;
        }

        luggagePopup = new CharterLuggagePopup(mContext)
                .setData(selectedType.getSeat()+selectedType.getCapacityType()+" 车型："+selectedType.getBrandModel(), selectedType.getMaxPassenger(), selectedType.getMaxLuggage())
                .showPopup();
    }

    @SuppressLint("SetTextI18n")
    private void refreshPrice() {
        // With no type selected, the price is zeroed, detail is disabled and the whole price bar
        // is hidden.
        if (null == selectedType) {
            mDataBinding.priceView.setPrice("0");
            mDataBinding.priceView.setCanClickDetail(false);
            mDataBinding.priceView.setVisibility(View.GONE);
            return;
        }
        mDataBinding.priceView.setVisibility(View.VISIBLE);
        mDataBinding.priceText.setText("¥"+getPriceByDate(selectedDate));
        mDataBinding.priceView.setPrice(getPriceByDate(selectedDate));

        List<PriceBean> list = new ArrayList<>();
        // The detail list holds a single line whose amount equals the total above.
        list.add(new PriceBean("线路包车产品","","¥"+getPriceByDate(selectedDate)));

        mDataBinding.priceView.setCanClickDetail(true);
        mDataBinding.priceView.setDetailList(mContext,list);
    }

    @Override
    protected CharterLineChoicePresenter initPresenter() {
        return new CharterLineChoicePresenter(mContext,this,new CharterRequests());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_choice);

        productNo = getIntent().getStringExtra("productNo");
        // Defaults to 15 days when the caller passes no useDays.
        useDays = getIntent().getIntExtra("useDays", 15);
        if (null != getIntent().getExtras() && getIntent().getExtras().containsKey("productName")) {
            productName = getIntent().getStringExtra("productName");
        }

        cityName = getIntent().getStringExtra("cityName");
        cityNo = getIntent().getStringExtra("cityNo");
        // Today is the starting date until the user picks another one or the earliest-date check
        // moves it.
        selectedDate = DateUtil.getTodayDate();

        mDataBinding.priceView.setPriceTitle("总额：");
        mDataBinding.priceView.setPayButton("下一步");
        mDataBinding.priceView.setSubmitOnClick(v -> onSubmitClick(v));
        RxViewUtils.clicks(mDataBinding.endDateText, v -> onLuggageClick(v));

        mDataBinding.calendarView.setOnClickListener((CalendarHorizontal.OnCalendarClickListener) s -> onDateSelected(s));

        // First load; the presenter reports back through notifyCarType and notifyCharterConfig.
        mPresenter.loadCarTypes(productNo, selectedDate);
    }

    @Override
    public void notifyCarType() {
        if (null == mPresenter.carTypes) {
            return;
        }

        List<TabBean> typeNames = new ArrayList<>();
        for (int i = 0; i < mPresenter.carTypes.size(); i++) {
            // Each label is the seat count, the 座 character and the capacity label, and only index
            // 0 starts selected, matching showCarType(0) below.
            typeNames.add(new TabBean(mPresenter.carTypes.get(i).getSeat()+"座" + mPresenter.carTypes.get(i).getCapacityLabel(), i == 0));
        }
        if (typeNames.size() > 0) {
            // Switches from the empty-state layout back to the type layout only when it is
            // currently hidden.
            if (mDataBinding.leftLayout.getVisibility() == View.GONE) {
                mDataBinding.rightLayout.setVisibility(View.GONE);
                mDataBinding.leftLayout.setVisibility(View.VISIBLE);
            }
            mDataBinding.tabFix.setFixList(typeNames, (OnChoiceListener) position -> onCarTypeSelected(position));
            showCarType(0);
        } else {
            // No types for this date: the selection is cleared and refreshPrice hides the price
            // bar.
            selectedType = null;
            mDataBinding.rightLayout.setVisibility(View.VISIBLE);
            mDataBinding.leftLayout.setVisibility(View.GONE);
            refreshPrice();
        }
    }

    /**
     * 展示租期
     */
    @Override
    public void notifyCharterConfig(String date) {
        if (null == mPresenter.lineConfig) {
            return;
        }

        // Cleared before refilling so that prices from the previously selected type do not remain.
        datePriceMap.clear();
        if (null != selectedType) {
            List<CharterLineTypeResult.LineDateInfo> list = selectedType.getDatePrices();
            if (null != list) {
                for (int i = 0; i < list.size(); i++) {
                    datePriceMap.put(list.get(i).getDate(), list.get(i).getPrice());
                }
            }
        }

        String earliestDate = mPresenter.lineConfig.getEarliestDate();
        // A date before the line's earliest date is replaced with the earliest date and types are
        // reloaded for it, so no calendar is built in this pass.
        if (DateUtil.getDateTime(earliestDate, "yyyy-MM-dd") > DateUtil.getDateTime(date, "yyyy-MM-dd")) {
            selectedDate = earliestDate;
            mPresenter.loadCarTypes(productNo, earliestDate);
            return;
        }

        int usedMonths = (int) DateUtil.getPreMonth(useDays);
        int startMonth = DateUtil.getMonth();
        // Month and day of the earliest date, used to start that month's day list at the earliest
        // bookable day.
        int startPosMonth = Integer.parseInt(DateUtil.getDateTime(mPresenter.lineConfig.getEarliestDate(), "yyyy-MM-dd", "MM"));
        int startPosDay = Integer.parseInt(DateUtil.getDateTime(mPresenter.lineConfig.getEarliestDate(), "yyyy-MM-dd", "dd"));

        List<CharterOrderInfo> orderInfos = new ArrayList<>();
        int curYear = Calendar.getInstance().get(Calendar.YEAR);

        // Always five months, starting with the current month.
        for (int i = 0; i < 5; i++) {
            CharterOrderInfo calendarInfo = new CharterOrderInfo();
            int month = startMonth + i;
            // Rolls past December into next year, e.g. current month 11 with i = 2 gives month 13,
            // orderMonth 1 and year curYear + 1.
            int orderMonth = month <= 12 ? month : month % 12;
            // Only the month whose month and year both match the earliest date starts at the
            // earliest day; the other months start at 0.
            int startDay = startPosMonth == orderMonth && (month <= 12 ? curYear : curYear + 1) == Integer.parseInt(DateUtil.getDateTime(mPresenter.lineConfig.getEarliestDate(), "yyyy-MM-dd", "yyyy")) ? startPosDay : 0;
            calendarInfo.setStatus(startDay);
            String orderDate = (month <= 12 ? curYear : curYear + 1) + "-" + (orderMonth < 10 ? "0" + orderMonth : orderMonth);
            // One past the number of days so that the loop's j < counts reaches the last day, e.g.
            // 30 days gives counts 31 and j up to 30.
            int counts = DateUtil.getDaysOfMonth(orderDate + "-01") + 1;
            // The month at index usedMonths - 1 ends at the day count from getPreEndDay, and every
            // later month gets no day items.
            if (i == usedMonths - 1) {
                counts = (int) DateUtil.getPreEndDay(useDays);
                calendarInfo.setCount(counts);
            } else if(i > usedMonths - 1) {
                counts = 0;
            }
            List<CarPriceOption> list = new ArrayList<>();
            for (int j = startDay; j < counts; j++) {
                CarPriceOption option = new CarPriceOption();
                option.setSelected(false);
                option.setCode(j);
                // Day numbers below 10 are zero-padded so the key matches the yyyy-MM-dd dates
                // stored in datePriceMap.
                String dd = orderDate + "-" + (j < 10 ? "0" + j : j);
                String dayPrice = getPriceByDate(dd);
                option.setDesc(TextUtil.isEmptyString(dayPrice) ? "" : "¥" + dayPrice);
                option.setCount(R.color.blue_3);
                option.setPrice(R.color.dim);
                list.add(option);
            }
            calendarInfo.setItems(list);
            // Months past the usable range are flagged through setSelected(true).
            calendarInfo.setSelected(i > usedMonths - 1);
            calendarInfo.setTotal(orderMonth);
            orderInfos.add(calendarInfo);
        }
        mDataBinding.calendarView.setCalendarList(date, orderInfos);
        refreshPrice();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from login with extras while logged in resumes the booking that was
        // interrupted.
        if (requestCode == CarPageType.CHARTER_LINE.getType()) {
            if (null != data && null != data.getExtras() && BstApiImpl.getInstance().getAccountApi().isLogin()) {
                goToCreate();
            }
        } else {
            // Any other request code returning result code 1 reloads car types and prices for the
            // current product and date.
            if (resultCode == 1 && null!=productNo && null!=selectedDate) {
                mPresenter.loadCarTypes(productNo,selectedDate);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != luggagePopup) {
            luggagePopup.dismiss();
        }
    }
}
