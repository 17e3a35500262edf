/*
 * Holds typed references to the views of the activity_car_intercity_city layout for the screen
 * that drives them. The fields include two FrameLayouts, two RecyclerViews, a SearchView, a
 * DefaultPage, a SideBar and a TitleView. A subclass supplies them all through the constructor,
 * and they then stay fixed.
 */
package com.caltevan.car.client.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

/**
 * Holds the views of activity_car_intercity_city. Each field is assigned once in the constructor.
 */
public abstract class ActivityCarIntercityCityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout intercityCityLayout;
    @NonNull
    public final RecyclerView intercityCityRecycler;
    @NonNull
    public final SearchView intercityCitySearch;
    @NonNull
    public final FrameLayout intercityCitySearchLayout;
    /**
     * intercityCitySearchNo, a DefaultPage, is declared beside the search list; the code here does
     * not show when it is shown or hidden.
     */
    @NonNull
    public final DefaultPage intercityCitySearchNo;
    @NonNull
    public final RecyclerView intercityCitySearchRecycler;
    @NonNull
    public final SideBar intercityCitySide;
    @NonNull
    public final TitleView intercityCityTitle;

    /**
     * The two FrameLayouts and the two RecyclerViews share types, so a swapped pair of arguments
     * compiles silently but wires each list or layout to the other's field.
     */
    protected ActivityCarIntercityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout intercityCityLayout, RecyclerView intercityCityRecycler, SearchView intercityCitySearch,
        FrameLayout intercityCitySearchLayout, DefaultPage intercityCitySearchNo, RecyclerView intercityCitySearchRecycler,
        SideBar intercityCitySide, TitleView intercityCityTitle) {
        // The super call must come first in Java; ViewDataBinding receives the component, root and
        // count as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityCityLayout = intercityCityLayout;
        this.intercityCityRecycler = intercityCityRecycler;
        this.intercityCitySearch = intercityCitySearch;
        this.intercityCitySearchLayout = intercityCitySearchLayout;
        this.intercityCitySearchNo = intercityCitySearchNo;
        this.intercityCitySearchRecycler = intercityCitySearchRecycler;
        this.intercityCitySide = intercityCitySide;
        this.intercityCityTitle = intercityCityTitle;
    }
}
