/*
 * Holds typed references to the revenue popup's views and offers static factories for
 * popup_car_revenue. All the views are AppCompat widgets except one MostRecyclerView. Instances
 * come from inflating the layout through inflateInternal or from wrapping an already inflated view
 * with bind. The short overloads forward to the deprecated ones with DataBindingUtil's default
 * component. Subclasses supply the views through the protected constructor, and the fields never
 * change after it returns.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PopupCarRevenueBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView popupRevenueBg;
    @NonNull
    public final AppCompatTextView popupRevenueCancel;
    @NonNull
    public final AppCompatImageView popupRevenueClose;
    @NonNull
    public final AppCompatTextView popupRevenueEnsure;
    @NonNull
    public final MostRecyclerView popupRevenueRecycler;
    @NonNull
    public final AppCompatTextView popupRevenueTitle;
    /**
     * Three AppCompatTextView parameters sit in this list, so their order must match the subclass
     * call exactly; the types alone will not catch a swap.
     */
    protected PopupCarRevenueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView popupRevenueBg
        , AppCompatTextView popupRevenueCancel
        , AppCompatImageView popupRevenueClose
        , AppCompatTextView popupRevenueEnsure
        , MostRecyclerView popupRevenueRecycler
        , AppCompatTextView popupRevenueTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupRevenueBg = popupRevenueBg;
        this.popupRevenueCancel = popupRevenueCancel;
        this.popupRevenueClose = popupRevenueClose;
        this.popupRevenueEnsure = popupRevenueEnsure;
        this.popupRevenueRecycler = popupRevenueRecycler;
        this.popupRevenueTitle = popupRevenueTitle;
    }
    @NonNull
    public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used for layout params only and the inflated view is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupCarRevenueBinding>inflateInternal(inflater, R.layout.popup_car_revenue, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params the XML root declares for a parent are not
        // applied and the caller must attach the view.
        return ViewDataBinding.<PopupCarRevenueBinding>inflateInternal(inflater, R.layout.popup_car_revenue, null, false, component);
    }
    public static PopupCarRevenueBinding bind(@NonNull View view) {
        // Wraps a view already inflated from popup_car_revenue, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupCarRevenueBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a popup_car_revenue inflation, because bind picks
        // the binding class by that layout id.
        return (PopupCarRevenueBinding)bind(component, view, R.layout.popup_car_revenue);
    }
}
