/*
 * A ViewPager adapter that builds one IntercityShiftFragment per date string, handing each page
 * the start and end cities and its own date in a bundle copied from the shared base arguments. A
 * pending date holds those arguments back until a page with that date is built, and from then on
 * every page built gets them. The latest built fragment is kept for callers to fetch.
 */
package com.caltevan.client.widget.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caltevan.client.data.dao.CarCityResult;

import java.util.List;

import app.databinding.IntercityShiftFragment;

public class CarPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> dates;
    private final CarCityResult startCity, endCity;

    /**
     * Cleared on the first matching page, so it only gates pages built before that match; with
     * dates [a, b, c] and pending b, building 0, 1, 2 in turn leaves page 0 without arguments.
     */
    private String pendingDate;

    private Bundle arguments;
    /**
     * Overwritten on each getItem call, so it refers to the most recently built page, not
     * necessarily the one on screen.
     */
    private IntercityShiftFragment fragment;

    public CarPagerAdapter(FragmentManager fm, CarCityResult startCity, CarCityResult endCity,
                           List<String> dates, String pendingDate, Bundle arguments) {
        super(fm);
        this.dates = dates;
        this.startCity = startCity;
        this.endCity = endCity;
        this.pendingDate = pendingDate;
        this.arguments = arguments;
    }

    /**
     * Falls back to an empty string when the list is null or the position is out of range, so
     * getItem never throws here.
     */
    private String getDate(int position) {
        try {
            return dates.get(position);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return dates == null ? 0 : dates.size();
    }


    public IntercityShiftFragment getFragment() {
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String date = getDate(position);
        fragment = new IntercityShiftFragment();
        // Arguments are only attached once the pending date has been reached (or when none was given)
        if (pendingDate == null || date.equals(pendingDate)) {
            pendingDate = null;
            // each page gets its own copy: a shared bundle would hand every page the last page's date
            Bundle pageArguments = new Bundle(arguments);
            pageArguments.putParcelable("startCity", startCity);
            pageArguments.putParcelable("endCity", endCity);
            pageArguments.putString("selectDate", date);
            fragment.setArguments(pageArguments);
        }
        return fragment;
    }
}
