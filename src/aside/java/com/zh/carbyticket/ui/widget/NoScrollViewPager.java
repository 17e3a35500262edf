package com.zh.carbyticket.ui.widget;

public class NoScrollViewPager extends androidx.viewpager.widget.ViewPager {
}
