/*
 * Holds typed references to the four id-tagged views of the driver location layout: a map widget,
 * a title and two text views. It also offers static ways to inflate that layout or bind a tree
 * already inflated from it. Each overload ends in ViewDataBinding with the fixed resource
 * activity_car_driver_location and uses the default component when none is supplied.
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

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarDriverLocationBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor; the annotation marks it as never null.
     */
    @NonNull
    public final TxIntercityMap intercityDriverAMap;

    @NonNull
    public final TextView intercityDriverDown;

    @NonNull
    public final TitleView intercityDriverTitle;

    @NonNull
    public final TextView intercityDriverUp;

    /**
     * _localFieldCount sizes the set of observed local fields, and 0 means none.
     */
    protected ActivityCarDriverLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TxIntercityMap intercityDriverAMap
        , TextView intercityDriverDown
        , TitleView intercityDriverTitle
        , TextView intercityDriverUp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityDriverAMap = intercityDriverAMap;
        this.intercityDriverDown = intercityDriverDown;
        this.intercityDriverTitle = intercityDriverTitle;
        this.intercityDriverUp = intercityDriverUp;
    }

    @NonNull
    public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated views are added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for activity_car_driver_location, cast to this
        // type.
        return (ActivityCarDriverLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_driver_location, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCarDriverLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_driver_location, null, false, component);
    }
    public static ActivityCarDriverLocationBinding bind(@NonNull View view) {
        // Wraps an existing view tree from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarDriverLocationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarDriverLocationBinding)bind(component, view, R.layout.activity_car_driver_location);
    }
}
