/*
 * Exposes nine typed view references from the activity_bus_start_city layout: two frames, two
 * recyclers, two DefaultPage views, a search field, a side bar and a title. Each field is public
 * and final and is set only by the constructor, so callers read the views straight from the
 * binding. The static inflate and bind overloads all route to ViewDataBinding helpers keyed by
 * R.layout.activity_bus_start_city. Those without a component argument pass DataBindingUtil's
 * default component.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

@SuppressWarnings("unused")
public abstract class ActivityBusStartCityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout busCityLayout;
    @NonNull
    public final DefaultPage busCityNoData;
    @NonNull
    public final RecyclerView busCityRecycler;
    @NonNull
    public final SearchView busCitySearch;
    @NonNull
    public final FrameLayout busCitySearchLayout;
    @NonNull
    public final DefaultPage busCitySearchNoData;
    @NonNull
    public final RecyclerView busCitySearchRecycler;
    @NonNull
    public final SideBar busCitySide;
    @NonNull
    public final TitleView busCityTitle;

    /**
     * Arguments arrive in alphabetical field order, not layout order, so a subclass must match
     * each view to its parameter by position. There are two FrameLayouts, two DefaultPages and two
     * RecyclerViews, so swapping the two views of the same type would still compile but would fill
     * the wrong fields.
     */
    protected ActivityBusStartCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout busCityLayout, DefaultPage busCityNoData, RecyclerView busCityRecycler,
        SearchView busCitySearch, FrameLayout busCitySearchLayout, DefaultPage busCitySearchNoData,
        RecyclerView busCitySearchRecycler, SideBar busCitySide, TitleView busCityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busCityLayout = busCityLayout;
        this.busCityNoData = busCityNoData;
        this.busCityRecycler = busCityRecycler;
        this.busCitySearch = busCitySearch;
        this.busCitySearchLayout = busCitySearchLayout;
        this.busCitySearchNoData = busCitySearchNoData;
        this.busCitySearchRecycler = busCitySearchRecycler;
        this.busCitySide = busCitySide;
        this.busCityTitle = busCityTitle;
    }

    /**
     * With a non-null root and attachToRoot true, the layout is added to root at once. With
     * attachToRoot false, root only supplies layout params for the inflated root.
     */
    @NonNull
    public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBusStartCityBinding>inflateInternal(inflater, R.layout.activity_bus_start_city, root, attachToRoot, component);
    }

    /**
     * Binds an existing view hierarchy instead of inflating one, so the view should be the root of
     * an activity_bus_start_city inflation.
     */
    public static ActivityBusStartCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBusStartCityBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a generic ViewDataBinding for this layout id, so the result is cast
        // to the concrete type.
        return (ActivityBusStartCityBinding)bind(component, view, R.layout.activity_bus_start_city);
    }

    @Deprecated
    @NonNull
    public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBusStartCityBinding>inflateInternal(inflater, R.layout.activity_bus_start_city, null, false, component);
    }
}
