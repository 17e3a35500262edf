/*
 * Holds two views of the activity_train_insurance layout, a RecyclerView and a TitleView, as
 * public final fields. The holder is built either from an already inflated root view or by
 * inflating the layout. Overloads without a component resolve DataBindingUtil's default component
 * and hand it to the overload that takes one. That overload reaches ViewDataBinding's bind or
 * inflateInternal with the layout id, and the concrete class created there supplies both views to
 * the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView trainInsuranceList;

    @NonNull
    public final TitleView trainInsuranceTitle;

    /**
     * The two views come from the subclass in this order, list first and then title, and are set
     * only here.
     */
    protected ActivityTrainInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView trainInsuranceList, TitleView trainInsuranceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainInsuranceList = trainInsuranceList;
        this.trainInsuranceTitle = trainInsuranceTitle;
    }

    public static ActivityTrainInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainInsuranceBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the binding class the library builds, and the cast relies on that
        // class extending this one.
        return (ActivityTrainInsuranceBinding)bind(component, view, R.layout.activity_train_insurance);
    }

    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent with attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root and the
        // binding is still returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths with an explicit component end here or in the two-argument overload
        // below, both passing this layout's id.
        return (ActivityTrainInsuranceBinding)inflateInternal(inflater, R.layout.activity_train_insurance, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root has no parent
        // layout parameters.
        return (ActivityTrainInsuranceBinding)inflateInternal(inflater, R.layout.activity_train_insurance, null, false, component);
    }
}
