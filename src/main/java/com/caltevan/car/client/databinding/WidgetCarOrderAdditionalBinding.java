/*
 * Gives typed, final references to the views of the widget_car_order_additional layout: package
 * and member rows with their name, detail and CarExtraRightAlter views, plus the layout's root
 * LinearLayout. Each inflate overload hands this layout id to ViewDataBinding.inflateInternal. The
 * bind overloads wrap a tree that is already inflated. A concrete subclass fills the fields
 * through the protected constructor once it has walked the inflated view tree.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter;

public abstract class WidgetCarOrderAdditionalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView carOrderAdditionalDown;

    @NonNull
    public final FrameLayout carOrderAdditionalLayout;

    /**
     * The layout's root view. The subclass takes it from slot 0 of the mapped array rather than
     * from an id slot.
     */
    @NonNull
    public final LinearLayout carOrderAdditionalRoot;

    @NonNull
    public final ConstraintLayout carOrderMemberLayout;

    @NonNull
    public final TextView carOrderMemberName;

    @NonNull
    public final FrameLayout carOrderMemberNameLayout;

    /**
     * Custom view type used for both the member row and the package row.
     */
    @NonNull
    public final CarExtraRightAlter carOrderMemberRight;

    @NonNull
    public final TextView carOrderPackageDetail;

    @NonNull
    public final LinearLayout carOrderPackageDetailLayout;

    @NonNull
    public final ConstraintLayout carOrderPackageLayout;

    @NonNull
    public final TextView carOrderPackageName;

    @NonNull
    public final FrameLayout carOrderPackageNameLayout;

    @NonNull
    public final CarExtraRightAlter carOrderPackageRight;

    /**
     * Assigns the views in the order they arrive. The subclass must pass them in this exact
     * parameter order, since all views of the same type, such as the three FrameLayouts, would
     * still type-check if they were swapped.
     */
    protected WidgetCarOrderAdditionalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carOrderAdditionalDown, FrameLayout carOrderAdditionalLayout, LinearLayout carOrderAdditionalRoot, ConstraintLayout carOrderMemberLayout, TextView carOrderMemberName, FrameLayout carOrderMemberNameLayout, CarExtraRightAlter carOrderMemberRight, TextView carOrderPackageDetail, LinearLayout carOrderPackageDetailLayout, ConstraintLayout carOrderPackageLayout, TextView carOrderPackageName, FrameLayout carOrderPackageNameLayout, CarExtraRightAlter carOrderPackageRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carOrderAdditionalDown = carOrderAdditionalDown;
        this.carOrderAdditionalLayout = carOrderAdditionalLayout;
        this.carOrderAdditionalRoot = carOrderAdditionalRoot;
        this.carOrderMemberLayout = carOrderMemberLayout;
        this.carOrderMemberName = carOrderMemberName;
        this.carOrderMemberNameLayout = carOrderMemberNameLayout;
        this.carOrderMemberRight = carOrderMemberRight;
        this.carOrderPackageDetail = carOrderPackageDetail;
        this.carOrderPackageDetailLayout = carOrderPackageDetailLayout;
        this.carOrderPackageLayout = carOrderPackageLayout;
        this.carOrderPackageName = carOrderPackageName;
        this.carOrderPackageNameLayout = carOrderPackageNameLayout;
        this.carOrderPackageRight = carOrderPackageRight;
    }

    /**
     * Inflates into root's layout params, and adds the tree to root only when attachToRoot is true
     * and root is not null.
     */
    @NonNull
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null until one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and creation of the matching binding both happen in the library helper, keyed
        // by the layout id.
        return ViewDataBinding.<WidgetCarOrderAdditionalBinding>inflateInternal(inflater, R.layout.widget_car_order_additional, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with the default component, and no parent is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached tree with no parent layout params.
        return ViewDataBinding.<WidgetCarOrderAdditionalBinding>inflateInternal(inflater, R.layout.widget_car_order_additional, null, false, component);
    }

    /**
     * For a view that is already inflated from this layout; it is not inflated again.
     */
    public static WidgetCarOrderAdditionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCarOrderAdditionalBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works on the layout id and returns a general binding, which the cast
        // narrows to this type.
        return (WidgetCarOrderAdditionalBinding)bind(component, view, R.layout.widget_car_order_additional);
    }
}
