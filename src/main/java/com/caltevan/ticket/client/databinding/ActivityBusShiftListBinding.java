/*
 * Holds typed references to the calendar bar and title view of the activity_bus_shift_list layout.
 * Its static factories either inflate that layout or wrap a view that is already inflated. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.activity_bus_shift_list, so the
 * layout resource and the concrete binding class must stay in agreement. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;

@SuppressWarnings("unused")
public abstract class ActivityBusShiftListBinding extends ViewDataBinding {
    @NonNull
    public final BusCalendarBar busShiftCalendar;
    @NonNull
    public final TitleView busShiftTitle;

    /**
     * Subclasses pass in the views they have already located, and each is stored once in a final
     * field. _localFieldCount goes to ViewDataBinding and sizes how many observable fields the
     * subclass tracks.
     */
    protected ActivityBusShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BusCalendarBar busShiftCalendar, TitleView busShiftTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busShiftCalendar = busShiftCalendar;
        this.busShiftTitle = busShiftTitle;
    }

    @NonNull
    public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root view stays detached until the caller adds it
     * to a container.
     */
    @NonNull
    public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBusShiftListBinding>inflateInternal(inflater, R.layout.activity_bus_shift_list, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view hierarchy instead of inflating a new one, so the view should be the
     * root of an activity_bus_shift_list inflation.
     */
    public static ActivityBusShiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBusShiftListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks the binding up by layout id and returns a plain ViewDataBinding, which
        // is narrowed to this type here.
        return (ActivityBusShiftListBinding)bind(component, view, R.layout.activity_bus_shift_list);
    }

    @Deprecated
    @NonNull
    public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBusShiftListBinding>inflateInternal(inflater, R.layout.activity_bus_shift_list, null, false, component);
    }
}
