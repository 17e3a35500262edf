/*
 * Exposes three views of the station ticket screen as public final fields: a LocationIcon, a
 * TxBusMap and a TitleView. The holder is built either from a view already inflated from
 * activity_ticket_station or by inflating that layout. Overloads without a component first resolve
 * DataBindingUtil's default component, then defer to the overload that takes one. That overload
 * calls ViewDataBinding's bind or inflateInternal with the layout id. The fields are assigned once
 * in the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.LocationIcon;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class ActivityTicketStationBinding extends ViewDataBinding {
    @NonNull
    public final LocationIcon stationTicketLocation;

    @NonNull
    public final TxBusMap stationTicketMap;

    @NonNull
    public final TitleView stationTicketTitle;

    /**
     * The subclass passes the views in this parameter order, which differs from the order of their
     * slots in its binding array.
     */
    protected ActivityTicketStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LocationIcon stationTicketLocation, TxBusMap stationTicketMap, TitleView stationTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stationTicketLocation = stationTicketLocation;
        this.stationTicketMap = stationTicketMap;
        this.stationTicketTitle = stationTicketTitle;
    }

    public static ActivityTicketStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTicketStationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id fixes which binding subclass the library constructs, and the cast relies
        // on that class extending this one.
        return (ActivityTicketStationBinding)bind(component, view, R.layout.activity_ticket_station);
    }

    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot true to add the inflated tree to root at once; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTicketStationBinding)inflateInternal(inflater, R.layout.activity_ticket_station, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached and takes no layout
        // parameters from a container.
        return (ActivityTicketStationBinding)inflateInternal(inflater, R.layout.activity_ticket_station, null, false, component);
    }
}
