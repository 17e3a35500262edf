/*
 * Gives typed access to the fragment_car_charter_day layout, which has nine views. The address,
 * time and step rows each pair a LinearLayout with TextViews. There is also a button text and a
 * TxAdventWidget banner. The constructor stores the views the subclass found into final fields.
 * The inflate and bind methods forward, supplying the default component from DataBindingUtil when
 * none is given, and always end in ViewDataBinding with this layout's id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;

public abstract class FragmentCarCharterDayBinding extends ViewDataBinding {
    @NonNull
    public final TextView charterDayAddress;
    @NonNull
    public final LinearLayout charterDayAddressLayout;
    @NonNull
    public final TxAdventWidget charterDayAdventBanner;
    @NonNull
    public final TextView charterDayButton;
    @NonNull
    public final TextView charterDayStep;
    @NonNull
    public final LinearLayout charterDayStepLayout;
    @NonNull
    public final TextView charterDayStepTip;
    @NonNull
    public final TextView charterDayTime;
    @NonNull
    public final LinearLayout charterDayTimeLayout;

    /**
     * The order of the parameters is the contract with the subclass. Five TextViews and three
     * LinearLayouts share types, so swapping two of the same type would still compile but would
     * put the wrong view in a field. For example, charterDayStep and charterDayStepTip could be
     * exchanged without any error.
     */
    protected FragmentCarCharterDayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView charterDayAddress,
            LinearLayout charterDayAddressLayout, TxAdventWidget charterDayAdventBanner, TextView charterDayButton,
            TextView charterDayStep, LinearLayout charterDayStepLayout, TextView charterDayStepTip, TextView charterDayTime,
            LinearLayout charterDayTimeLayout) {
        // _localFieldCount goes straight to ViewDataBinding before any field is assigned, since
        // super must run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.charterDayAddress = charterDayAddress;
        this.charterDayAddressLayout = charterDayAddressLayout;
        this.charterDayAdventBanner = charterDayAdventBanner;
        this.charterDayButton = charterDayButton;
        this.charterDayStep = charterDayStep;
        this.charterDayStepLayout = charterDayStepLayout;
        this.charterDayStepTip = charterDayStepTip;
        this.charterDayTime = charterDayTime;
        this.charterDayTimeLayout = charterDayTimeLayout;
    }

    /**
     * Goes through the component overload, so the tree is inflated with a null root and is left
     * detached.
     */
    @NonNull
    public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only provides layout params and the returned root view is
     * not added to it.
     */
    @NonNull
    public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarCharterDayBinding>inflateInternal(inflater, R.layout.fragment_car_charter_day, root, attachToRoot, component);
    }

    /**
     * Always inflates with a null root and no attachment.
     */
    @Deprecated
    @NonNull
    public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarCharterDayBinding>inflateInternal(inflater, R.layout.fragment_car_charter_day, null, false, component);
    }

    /**
     * The view must be the root of a fragment_car_charter_day inflation; the binding resolved for
     * it is cast to this class.
     */
    public static FragmentCarCharterDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarCharterDayBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCarCharterDayBinding)bind(component, view, R.layout.fragment_car_charter_day);
    }
}
