/*
 * Builds one BusShiftListFragment per date for the bus calendar pager and remembers the last one
 * built. A pending selectDate decides which pages receive the start city, end city and date as
 * arguments. Pages built before the one for selectDate get none. Once that page is built the
 * pending date is cleared, so every later page gets them.
 */
package com.caltevan.ticket.expand.bus.widget.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import java.util.List;

import app.ticket.binding.BusShiftListFragment;

public class BusPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * 起始站,目的站
     */
    private final BusCityInfo startCity;
    private final BusCityInfo endCity;

    private final List<String> dates;
    private String selectDate;

    private BusShiftListFragment fragment;

    public BusPagerAdapter(FragmentManager fm, BusCityInfo startCity,
                           BusCityInfo endCity, List<String> dates,String selectDate) {
        super(fm);
        this.dates = dates;
        this.startCity = startCity;
        this.endCity = endCity;
        // A null selectDate leaves nothing pending. A date earlier than today is replaced with
        // today, so the pending selection waits for today's page instead.
        if (selectDate != null){
            long current = DateUtil.getDateTime(DateUtil.getTodayDate(),
                    "yyyy-MM-dd");
            if (DateUtil.getDateTime(selectDate,"yyyy-MM-dd") < current){
                this.selectDate = DateUtil.getTodayDate();
            } else {
                this.selectDate = selectDate;
            }
        }
    }

    /**
     * An index outside dates yields an empty string rather than an exception.
     */
    private String getDate(int position){
        try {
            return dates.get(position);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    /**
     * Returns the fragment from the latest getItem call, which is not necessarily the page on
     * screen.
     */
    public BusShiftListFragment getFragment() {
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        String date = getDate(position);
        fragment = new BusShiftListFragment();
        if (selectDate == null || date.equals(selectDate)){
            selectDate = null;
            bundle.putParcelable("startCity",this.startCity);
            bundle.putParcelable("endCity",this.endCity);
            bundle.putString("selectDate",date);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
