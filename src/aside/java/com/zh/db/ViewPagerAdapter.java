package com.zh.db;

public class ViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
