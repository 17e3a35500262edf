/*
 * Gives typed access to the fragment_car_hailing layout. It holds a TxAdventWidget banner, two
 * InfiniteBanner carousels, an IntercityMainWidget, a container for more content, a NotifyView and
 * a MostRecyclerView for tabs. A subclass finds these seven views and the constructor stores them
 * in final fields. The inflate and bind methods fill in the default DataBindingUtil component when
 * none is given. They then reach ViewDataBinding with this layout's id.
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

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.NotifyView;

public abstract class FragmentCarHailingBinding extends ViewDataBinding {
    @NonNull
    public final TxAdventWidget intercityAdventBanner;
    @NonNull
    public final InfiniteBanner intercityBanner;
    @NonNull
    public final InfiniteBanner intercityBottomBanner;
    @NonNull
    public final IntercityMainWidget intercityMainWidget;
    @NonNull
    public final LinearLayout intercityMoreLayout;
    @NonNull
    public final NotifyView intercityNotify;
    @NonNull
    public final MostRecyclerView intercityTabRecycler;

    /**
     * intercityBanner and intercityBottomBanner are both InfiniteBanner, so exchanging their
     * positions would compile but wire the top and bottom carousels the wrong way round. The
     * argument order must stay in step with the subclass that casts the mapped views.
     */
    protected FragmentCarHailingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TxAdventWidget intercityAdventBanner, InfiniteBanner intercityBanner, InfiniteBanner intercityBottomBanner,
            IntercityMainWidget intercityMainWidget, LinearLayout intercityMoreLayout, NotifyView intercityNotify,
            MostRecyclerView intercityTabRecycler) {
        // The super call must come first; it receives the component, the root and the
        // observed-field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityAdventBanner = intercityAdventBanner;
        this.intercityBanner = intercityBanner;
        this.intercityBottomBanner = intercityBottomBanner;
        this.intercityMainWidget = intercityMainWidget;
        this.intercityMoreLayout = intercityMoreLayout;
        this.intercityNotify = intercityNotify;
        this.intercityTabRecycler = intercityTabRecycler;
    }

    /**
     * Uses the component overload, which inflates with a null root and does not attach.
     */
    @NonNull
    public static FragmentCarHailingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentCarHailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarHailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarHailingBinding>inflateInternal(inflater, R.layout.fragment_car_hailing, root, attachToRoot, component);
    }

    /**
     * Always inflates detached, with a null root and false.
     */
    @Deprecated
    @NonNull
    public static FragmentCarHailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarHailingBinding>inflateInternal(inflater, R.layout.fragment_car_hailing, null, false, component);
    }

    /**
     * The view must be the root of a fragment_car_hailing inflation; the binding found is cast to
     * this class.
     */
    public static FragmentCarHailingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding via ViewDataBinding.bind with the given component and the
     * fragment_car_hailing id.
     */
    @Deprecated
    public static FragmentCarHailingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCarHailingBinding)bind(component, view, R.layout.fragment_car_hailing);
    }
}
