/*
 * Shows the shifts a booked ticket can be moved to and changes the booking to the shift the user
 * confirms. initCreate reads the product, tickets, order, tip, date and title from the intent,
 * builds the date strip, then asks the presenter for shifts on selectedDate. The presenter's
 * mQuickShiftList is both the adapter's data and the list that row taps read by position. A
 * confirmed tap calls doChangeShift, and changeSucceed ends the screen with result code 1. The
 * date can change through the strip, the calendar screen (code 3) or the next-day button on the
 * empty view.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftBinding;
import com.caltevan.client.car.hire.HireOrderDetail;
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter;
import com.caltevan.client.car.intercity.presenter.IntercityChangeShiftPresenter;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TicketRequestClient;

public class IntercityChangeShift extends BaseCarActivity<IntercityChangeShiftPresenter, ActivityCarIntercityShiftBinding>
        implements IntercityChangeShiftPresenter.ShiftView {

    //选择的日期
    private String selectedDate = "";

    //日期列表
    private final List<String> dateList = new ArrayList<>();

    //改签 产品编号
    private String productNo = "";

    //已选乘机人
    private String[] ticketNos;

    //订单号
    private String orderNo = "";

    //提示
    private String changeTip = "";

    private IntercityShiftAdapter shiftAdapter;

    //添加日历
    private void initCalendar() {
        // getPreDate supplies a day count that DateUtil.getPreDate expands into yyyy-MM-dd
        // strings; clearing first keeps a second call from appending the same dates again.
        int day = mPresenter.getPreDate();
        dateList.clear();
        dateList.addAll(DateUtil.getPreDate(day));
        List<String> list = new ArrayList<>();
        // Stays 0, the first strip entry, when selectedDate matches none of the dates.
        int current = 0;
        for (int i = 0; i < dateList.size(); i++) {
            if (selectedDate.equals(dateList.get(i))) {
                current = i;
            }
            // Each label is the date reformatted to MM月dd日, a space, then the weekday text;
            // getDateWeek takes a full timestamp, hence the appended midnight time.
            String date = DateUtil.getDateTime(dateList.get(i), "yyyy-MM-dd", "MM月dd日");
            String week = DateUtil.getDateWeek(dateList.get(i) + " 00:00:00");
            list.add(date + " " + week);
        }
        // Strip taps go to selectDateAt with the tapped index, and the calendar button goes to
        // onCalendarClick.
        mDataBinding.intercityShiftCalendar.setDates(
                current, list, this::selectDateAt, this::onCalendarClick);
    }

    //初始化
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_shift);
        isDefaultStatus = false;
        mDataBinding.intercityShiftTitle.setStatusBar(this);
        // Without extras every field keeps its initial value and the title is left unset.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            productNo = data.getString("productNo");
            ticketNos = data.getStringArray("ticketNos");
            orderNo = data.getString("orderNo");
            changeTip = data.getString("changeTip");
            selectedDate = data.getString("departureDate");
            String title = data.getString("title");
            mDataBinding.intercityShiftTitle.setTitle(title);
        }
        //日历
        initCalendar();
        // Calendar and adapter are set up before the first request, so the callbacks find dateList
        // and shiftAdapter ready.
        initRecycler();
        loadShiftList();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.intercityShiftRecycler.setLayoutManager(manager);
        // The adapter is handed the presenter's list, so notifyShiftList only has to call
        // notifyDataSetChanged after the presenter refills it.
        shiftAdapter = new IntercityShiftAdapter(mContext, mPresenter.mQuickShiftList);
        mDataBinding.intercityShiftRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeShift(position);
            }
        });
        mDataBinding.intercityShiftRecycler.setAdapter(shiftAdapter);
    }

    //加载
    private void loadShiftList() {
        // Always queries the same productNo and varies only the date; results come back through
        // the ShiftView callbacks below.
        mPresenter.getChangeShiftList(productNo, selectedDate);
    }

    private void changeShift(final int position) {
        // The time reads departureDate, a space, takeTime, a dash, then departureTime; the same
        // string later goes to doChangeShift and is shown to the user.
        String time = mPresenter.mQuickShiftList.get(position).getDepartureDate()
                + " " + mPresenter.mQuickShiftList.get(position).getTakeTime()
                + "-" + mPresenter.mQuickShiftList.get(position).getDepartureTime();
        String label = changeTip;
        String sub = "\n【" + time + "】";
        // label and sub both occur verbatim in confirmText; they are passed with a second color as the
        // parts to set apart.
        String[] replaces = new String[]{label, sub};
        // The question names changeTip and puts the bracketed time on its own line.
        String confirmText = "你确认将" + label + "改签至 " + sub + "吗？";
        // Only the right button is labelled; confirming it starts the change for this row.
        new TextPopup(mContext).setType(TextPopup.TITLE_WITH_ONE_CLOSE)
                .setTitle(getString(R.string.confirm_change), ContextCompat.getColor(mContext, R.color.black))
                .setText(confirmText, ContextCompat.getColor(mContext, R.color.black),
                        ContextCompat.getColor(mContext, R.color.blue_3), replaces)
                .setButton("", getString(R.string.confirm))
                .setOnRightListener(() -> changeShift(position, time))
                .showPopup();
    }

    //改签
    private void changeShift(int position, String shiftTime) {
        // The chosen row's own productNo names the target shift, while orderNo and ticketNos say
        // which booked tickets move.
        mPresenter.doChangeShift(orderNo, mPresenter.mQuickShiftList.get(position).getProductNo(),
                ticketNos, shiftTime);
    }

    @Override
    public void notifyShiftList() {
        // Hides the empty or error placeholder once shifts are present.
        mDataBinding.intercityShiftNo.setVisibility(View.GONE);
        shiftAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyNoData() {
        // Worked example: midnight of selectedDate plus 86,400,000 ms (24·60·60·1000, within int
        // range) gives midnight of the following day.
        long tomorrowTime = DateUtil.getDateTime(selectedDate + " 00:00:00") + 24 * 60 * 60 * 1000;
        String tomorrow = DateUtil.getDateTimeString(tomorrowTime, "yyyy-MM-dd");
        String week = DateUtil.getDateWeek(DateUtil.getDateTimeString(tomorrowTime));
        String day = DateUtil.getDateTimeString(tomorrowTime, "MM月dd日");
        // Only the today and tomorrow labels are added, in full-width brackets, after the date.
        day = "今天".equals(week) || "明天".equals(week)
                ? day + "（" + week + "）" : day;
        // lastDay is the day after the strip's final date, so tomorrow equals it exactly when
        // selectedDate is that final date; the button text then stays empty because the next day
        // lies outside the strip.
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
    }

    @Override
    public void notifyNoNet() {
        mDataBinding.intercityShiftNo.setVisibility(View.VISIBLE);
        // Retry reloads the list for the same selectedDate.
        mDataBinding.intercityShiftNo.setText(getString(R.string.network_error))
                .setImage(R.mipmap.car_net_default).setButton(getString(R.string.click_retry))
                .setOnButtonClick(this::refreshList);
    }

    @Override
    public void changeSucceed(String shiftTime) {
        // shiftTime is passed again in sub so that it is drawn in the second, blue colour.
        String label = "已成功" + "改签" + "至" + shiftTime + ",请安排好您的行程";
        String[] sub = new String[]{shiftTime};
        new TextPopup(mContext).setType(TextPopup.TITLE_WITH_ONE_CLOSE)
                .setTitle(getString(R.string.change_success), ContextCompat.getColor(mContext, R.color.black))
                .setText(label, ContextCompat.getColor(mContext, R.color.black),
                        ContextCompat.getColor(mContext, R.color.blue_3), sub)
                .setButton("", getString(R.string.car_i_know))
                .setOnRightListener(this::finishWithResult)
                .showPopup();
    }

    @Override
    protected IntercityChangeShiftPresenter initPresenter() {
        return new IntercityChangeShiftPresenter(mContext, this, new TicketRequestClient());
    }

    //选择日历
    private void selectDateAt(int position) {
        // Strip labels were built in dateList order, so the tapped index maps straight to its
        // date.
        selectedDate = dateList.get(position);
        mDataBinding.intercityShiftCalendar.setDates(position);
        loadShiftList();
    }

    //刷新
    private void refreshList(View v) {
        loadShiftList();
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
        // Request code 3 is sent, but onActivityResult below checks for result code 3, not the
        // request code.
        startActivityForResult(calendarIntent, 3);
    }

    private void finishWithResult() {
        Intent result = new Intent(mContext, HireOrderDetail.class);
        // Result code 1 goes back to the caller with an intent addressed to HireOrderDetail, then
        // the screen closes.
        setResult(1, result);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 with extras is handled; every other result is ignored.
        if (data == null || data.getExtras() == null || resultCode != 3) return;
        setSelectDate(data.getExtras().getString("selectDate"));
    }

    public void setSelectDate(String date) {
        selectedDate = date;
        // A null date is still stored in selectedDate, and no reload is made.
        if (null == selectedDate) return;
        // A date outside the strip leaves the highlight unchanged, yet shifts are still loaded for
        // it.
        for (int i = 0; i < dateList.size(); i++) {
            if (selectedDate.equals(dateList.get(i))) {
                mDataBinding.intercityShiftCalendar.setDates(i);
                break;
            }
        }
        loadShiftList();
    }

}
