/*
 * Shows the bus shifts for a route between two places, with a date bar at the top. On creation it
 * reads the page type, the start and end places and the selected date from the intent extras. It
 * then builds the title from the two places and sets up the calendar bar. Tapping the calendar bar
 * opens a separate calendar page, and the date that page returns is pushed back into the bar.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.expand.bus.presenter.BusShiftListPresenterTicket;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.CalendarActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusShiftListBinding;

/**
 * Describe: 车票班次列表页面
 */
public class BusShiftList extends TicketBaseActivity<BusShiftListPresenterTicket,ActivityBusShiftListBinding> implements BusShiftListPresenterTicket.BusShiftListView {

    /**
     * Both places come from the intent extras and stay null when no extras were sent; initTitle
     * and the calendar bar read them.
     */
    private BusCityInfo startCity;                              //出发地
    private BusCityInfo endCity;                                //目的地

    @Override
    protected BusShiftListPresenterTicket initPresenter() {
        // The activity is passed in both as the context and as the presenter's view callback.
        return new BusShiftListPresenterTicket(this,this,new BusModel());
    }

    @Override
    protected void initCreate() {
        // The binding must be set here, before initTitle and initCalendar use mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_bus_shift_list);
        Bundle bundle = getIntent().getExtras();
        // Stays empty when there are no extras.
        String date = "";
        if (bundle != null) {
            //获取页面类型
            mPageType = bundle.getInt("pageType");
            //获取城市
            startCity = bundle.getParcelable("startCity");
            endCity = bundle.getParcelable("endCity");
            //获取日期
            date = bundle.getString("selectDate");
        }
        //设置头部城市
        initTitle();
        //初始化日历
        initCalendar(date);
    }

    /**
     * 设置头部标题为出发地与目的地
     */
    private void initTitle() {
        String tvPoint = "";
        String tvArriveCity = "";
        if (startCity != null) {
            // A place of type STATION with at least one station is shown by its first station's
            // alias; otherwise the place's own alias is used.
            if (startCity.getType() == PlaceType.STATION && startCity.getStations() != null && startCity.getStations().size() > 0) {
                tvPoint = ((StationInfo) startCity.getStations().get(0)).getAlias();
            } else {
                tvPoint = startCity.getAlias();
            }
            // Long names are cut so the title fits: a 10-character alias keeps its first 7
            // characters plus "...".
            if (tvPoint.length() > 7) {
                tvPoint = tvPoint.substring(0, 7) + "...";
            }
        }
        if (endCity != null) {
            if (endCity.getType() == PlaceType.STATION && endCity.getStations() != null && endCity.getStations().size() > 0) {
                tvArriveCity = ((StationInfo) endCity.getStations().get(0)).getAlias();
            } else {
                tvArriveCity = endCity.getAlias();
            }
            if (tvArriveCity.length() > 7) {
                tvArriveCity = tvArriveCity.substring(0, 7) + "...";
            }
        }
        ((ActivityBusShiftListBinding)mDataBinding).busShiftTitle.setTitle(tvPoint + " — " + tvArriveCity);
    }

    /**
     * 初始化顶部日历
     * @param date 选择的日期
     **/
    private void initCalendar(String date) {
        // The presenter supplies a day count, which DateUtil turns into the date range the bar
        // offers.
        int days = mPresenter.getPreDate();
        ((ActivityBusShiftListBinding)mDataBinding).busShiftCalendar.initTab(getSupportFragmentManager(),startCity, endCity,DateUtil.getPreDate(days));
        ((ActivityBusShiftListBinding)mDataBinding).busShiftCalendar.setOnTabSelected(new BusCalendarBar.OnTabSelectListener() {
            @Override
            public void onCalendar(String date) {
                // The bar reports its current date, so the calendar page opens on that date.
                openCalendar(date);
            }
        });
        setSelectDate(date);
    }

    /** 打开日历选择日期页面
     * @param date 选择的日期
     **/
    private void openCalendar(String date) {
        Intent intent = new Intent(mContext, CalendarActivityTicket.class);
        intent.putExtra("selectDate",date);
        intent.putExtra("pageType", PageType.MAIN_BUS_CALENDAR.getType());
        // The page type value doubles as the request code.
        startActivityForResult(intent,PageType.MAIN_BUS_CALENDAR.getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The calendar page is expected to answer with a result code equal to the page type value,
        // not a standard result code, and to carry the chosen date as "selectDate".
        if (resultCode == PageType.MAIN_BUS_CALENDAR.getType() && data != null && data.getExtras() != null) {
            //日期选择回调
            setSelectDate(data.getExtras().getString("selectDate"));
        }
    }

    /**
     * 设置日历选中的日期
     **/
    public void setSelectDate(String date) {
        // A null date leaves the bar's current selection unchanged.
        if (date != null){
            ((ActivityBusShiftListBinding)mDataBinding).busShiftCalendar.setSelectDate(date);
        }
    }

}
