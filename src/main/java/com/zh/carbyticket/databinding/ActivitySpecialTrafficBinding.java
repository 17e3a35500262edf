/*
 * Offers typed handles to the six views of the activity_special_traffic layout: a title bar, a tip
 * text, a pay area with its price view, and separate start and end recyclers. All inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing tree of it. Overloads without a component argument use DataBindingUtil's
 * default component and then call the full form.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivitySpecialTrafficBinding extends ViewDataBinding {
    @NonNull
    public final MostRecyclerView specialTrafficEndRecycler;
    @NonNull
    public final PriceView specialTrafficPay;
    @NonNull
    public final FrameLayout specialTrafficPayLayout;
    @NonNull
    public final MostRecyclerView specialTrafficStartRecycler;
    @NonNull
    public final TextView specialTrafficTip;
    @NonNull
    public final TitleView specialTrafficTitle;

    /**
     * Parameters follow alphabetical field order, so the end recycler comes first and the start
     * recycler fourth. Both are MostRecyclerView, so swapping them would still compile but would
     * reverse which list each field controls. specialTrafficPayLayout is passed as a FrameLayout,
     * separate from the PriceView it is named after.
     */
    protected ActivitySpecialTrafficBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MostRecyclerView specialTrafficEndRecycler,
            PriceView specialTrafficPay, FrameLayout specialTrafficPayLayout,
            MostRecyclerView specialTrafficStartRecycler, TextView specialTrafficTip,
            TitleView specialTrafficTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specialTrafficEndRecycler = specialTrafficEndRecycler;
        this.specialTrafficPay = specialTrafficPay;
        this.specialTrafficPayLayout = specialTrafficPayLayout;
        this.specialTrafficStartRecycler = specialTrafficStartRecycler;
        this.specialTrafficTip = specialTrafficTip;
        this.specialTrafficTitle = specialTrafficTitle;
    }

    @NonNull
    public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // No parent and no attach: the caller receives a detached tree and adds getRoot() wherever
        // it is needed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_traffic, null, false, component);
    }

    @NonNull
    public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the views join root immediately; otherwise root only provides
        // layout parameters for the inflated top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_traffic, root, attachToRoot, component);
    }

    public static ActivitySpecialTrafficBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_special_traffic.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpecialTrafficBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast from the base helper's ViewDataBinding return type.
        return (ActivitySpecialTrafficBinding)bind(component, view, R.layout.activity_special_traffic);
    }
}
