/*
 * Holds typed references to the views of the intercity create layout and offers static ways to
 * inflate that layout or bind an existing view tree. Each inflate and bind overload ends in
 * ViewDataBinding with the fixed resource activity_car_create_intercity, filling in
 * DataBindingUtil's default component when none is given. The binding object that comes back has
 * its four fields set through the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCreateIntercityBinding extends ViewDataBinding {

    /**
     * Each field is final and set once by the constructor from the mapped views.
     */
    @NonNull
    public final LinearLayout intercityCreateLayout;

    @NonNull
    public final PriceView intercityCreatePay;

    @NonNull
    public final TitleView intercityCreateTitle;

    @NonNull
    public final TxIntercityMap intercityMapWidget;

    /**
     * _localFieldCount sizes the table of observed local fields, and 0 means none are watched.
     */
    protected ActivityCarCreateIntercityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout intercityCreateLayout
        , PriceView intercityCreatePay
        , TitleView intercityCreateTitle
        , TxIntercityMap intercityMapWidget
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityCreateLayout = intercityCreateLayout;
        this.intercityCreatePay = intercityCreatePay;
        this.intercityCreateTitle = intercityCreateTitle;
        this.intercityMapWidget = intercityMapWidget;
    }

    @NonNull
    public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and only when attachToRoot is true are the views
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarCreateIntercityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_create_intercity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied.
        return (ActivityCarCreateIntercityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_create_intercity, null, false, component);
    }
    public static ActivityCarCreateIntercityBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarCreateIntercityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarCreateIntercityBinding)bind(component, view, R.layout.activity_car_create_intercity);
    }
}
