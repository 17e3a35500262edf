/*
 * Gives typed, final references to the views of the widget_car_online_home_choice layout, so
 * callers can use them without looking them up by id. Every static inflate and bind overload ends
 * in a ViewDataBinding helper that is given this layout id. A concrete subclass takes the views
 * out of the inflated tree and passes them to the protected constructor. The fields are set once
 * there and never change for the life of the binding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OnlineChoicePoint;
import com.caltevan.client.car.online.widget.PointNotice;
import com.caltevan.client.car.online.widget.ResourceView;

public abstract class WidgetCarOnlineHomeChoiceBinding extends ViewDataBinding {

    /**
     * Root view of the layout. The subclass fills it from slot 0 of its mapped view array, which
     * is the slot kept for the root.
     */
    @NonNull
    public final RelativeLayout onlineMapAddressMiddleRoot;

    @NonNull
    public final CoordinatorLayout onlineMapCoordinatorLayout;

    @NonNull
    public final FreeInsureView onlineMapFreeInsure;

    @NonNull
    public final ImageView onlineMapLocation;

    @NonNull
    public final RelativeLayout onlineMapLocationLayout;

    @NonNull
    public final OnlineChoicePoint onlineMapMain;

    @NonNull
    public final LinearLayout onlineMapMainLayout;

    @NonNull
    public final PointNotice onlineMapNotice;

    @NonNull
    public final LinearLayout onlineMapOldFloat;

    @NonNull
    public final ImageView onlineMapOrder;

    @NonNull
    public final LinearLayout onlineMapPointBehavior;

    @NonNull
    public final ResourceView onlineMapResource;

    @NonNull
    public final LinearLayout onlineMapResourceLayout;

    @NonNull
    public final NestedScrollView onlineMapScroll;

    /**
     * Stores each view exactly as it is passed in. The subclass casts them from the array slots it
     * mapped and passes them in field order. _localFieldCount tells the base class how many
     * observable fields to watch, and the subclass passes 0.
     */
    protected WidgetCarOnlineHomeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout onlineMapAddressMiddleRoot, CoordinatorLayout onlineMapCoordinatorLayout, FreeInsureView onlineMapFreeInsure, ImageView onlineMapLocation, RelativeLayout onlineMapLocationLayout, OnlineChoicePoint onlineMapMain, LinearLayout onlineMapMainLayout, PointNotice onlineMapNotice, LinearLayout onlineMapOldFloat, ImageView onlineMapOrder, LinearLayout onlineMapPointBehavior, ResourceView onlineMapResource, LinearLayout onlineMapResourceLayout, NestedScrollView onlineMapScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineMapAddressMiddleRoot = onlineMapAddressMiddleRoot;
        this.onlineMapCoordinatorLayout = onlineMapCoordinatorLayout;
        this.onlineMapFreeInsure = onlineMapFreeInsure;
        this.onlineMapLocation = onlineMapLocation;
        this.onlineMapLocationLayout = onlineMapLocationLayout;
        this.onlineMapMain = onlineMapMain;
        this.onlineMapMainLayout = onlineMapMainLayout;
        this.onlineMapNotice = onlineMapNotice;
        this.onlineMapOldFloat = onlineMapOldFloat;
        this.onlineMapOrder = onlineMapOrder;
        this.onlineMapPointBehavior = onlineMapPointBehavior;
        this.onlineMapResource = onlineMapResource;
        this.onlineMapResourceLayout = onlineMapResourceLayout;
        this.onlineMapScroll = onlineMapScroll;
    }

    /**
     * Inflates the layout into a new binding. Under LayoutInflater rules, root supplies the layout
     * params, and when attachToRoot is true it also receives the inflated tree.
     */
    @NonNull
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, which builds the binding that matches
        // this layout id. The explicit type argument fixes the return type.
        return ViewDataBinding.<WidgetCarOnlineHomeChoiceBinding>inflateInternal(inflater, R.layout.widget_car_online_home_choice, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned tree is detached and gets no parent layout params.
     */
    @NonNull
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot set to false.
        return ViewDataBinding.<WidgetCarOnlineHomeChoiceBinding>inflateInternal(inflater, R.layout.widget_car_online_home_choice, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, and that must be the root of this layout, in a
     * binding.
     */
    public static WidgetCarOnlineHomeChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCarOnlineHomeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the layout id, and the cast narrows
        // it to this type.
        return (WidgetCarOnlineHomeChoiceBinding)bind(component, view, R.layout.widget_car_online_home_choice);
    }
}
