/*
 * Pages a list of fragments in a ViewPager, reporting count pages and casting each list entry back
 * to Fragment on request.
 */
package com.caltevan.lib.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    public final int count;
    public final List<? super Fragment> fragments;

    /**
     * count must not exceed fragments.size(), since getItem indexes the list directly and would
     * throw past its end.
     */
    public MyPagerAdapter(FragmentManager fm, int count, List<? super Fragment> fragments) {
        super(fm);
        this.count = count;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages
        // rather than keep existing ones.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved fragment state to restore.
        return null;
    }
}
