/*
 * Declares the typed binding for the intercity shift layout: six public final fields hold its
 * calendar bar, empty-state page, recycler, refresh layout, refresh hint and title, set once
 * through the constructor by a subclass. Static inflate overloads build the view tree and binding
 * together from the layout resource, while bind wraps an already inflated view; the overloads
 * without a component argument delegate using DataBindingUtil's default component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityShiftBinding extends ViewDataBinding {
    @NonNull
    public final CalendarBar intercityShiftCalendar;
    @NonNull
    public final DefaultPage intercityShiftNo;
    @NonNull
    public final RecyclerView intercityShiftRecycler;
    @NonNull
    public final SwipeRefreshLayout intercityShiftRefresh;
    @NonNull
    public final TextView intercityShiftRefreshHint;
    @NonNull
    public final TitleView intercityShiftTitle;
    /**
     * _localFieldCount goes to ViewDataBinding; the views arrive already located by the subclass.
     */
    protected ActivityCarIntercityShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CalendarBar intercityShiftCalendar, DefaultPage intercityShiftNo, RecyclerView intercityShiftRecycler,
        SwipeRefreshLayout intercityShiftRefresh, TextView intercityShiftRefreshHint, TitleView intercityShiftTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityShiftCalendar = intercityShiftCalendar;
        this.intercityShiftNo = intercityShiftNo;
        this.intercityShiftRecycler = intercityShiftRecycler;
        this.intercityShiftRefresh = intercityShiftRefresh;
        this.intercityShiftRefreshHint = intercityShiftRefreshHint;
        this.intercityShiftTitle = intercityShiftTitle;
    }

    @NonNull
    public static ActivityCarIntercityShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, which performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_car_intercity_shift under root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityCarIntercityShiftBinding>inflateInternal(inflater, R.layout.activity_car_intercity_shift, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCarIntercityShiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<ActivityCarIntercityShiftBinding>inflateInternal(inflater, R.layout.activity_car_intercity_shift, null, false, component);
    }

    public static ActivityCarIntercityShiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarIntercityShiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout; the generic bind resolves the binding
        // by layout id.
        return (ActivityCarIntercityShiftBinding)bind(component, view, R.layout.activity_car_intercity_shift);
    }
}
