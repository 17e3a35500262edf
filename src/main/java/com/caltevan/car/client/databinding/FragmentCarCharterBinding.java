/*
 * Gives typed access to the fragment_car_charter layout, whose only exposed view is a
 * TabImageSlider kept in a final field. Each inflate overload without a component fetches the
 * default component from DataBindingUtil and forwards to the overload that takes one. Those
 * overloads call inflateInternal with this layout's id. bind resolves an already inflated view
 * through the same id and casts the result to this class.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.TabImageSlider;

public abstract class FragmentCarCharterBinding extends ViewDataBinding {
    @NonNull
    public final TabImageSlider charterSlider;

    /**
     * The slider arrives already found by the subclass; storing it in a final field fixes the
     * reference for the binding's life.
     */
    protected FragmentCarCharterBinding(Object _bindingComponent, View _root, int _localFieldCount, TabImageSlider charterSlider
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charterSlider = charterSlider;
    }

    /**
     * Goes through the component overload, which inflates with a null root and no attachment.
     */
    @NonNull
    public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater, root gives layout params; when attachToRoot is true the inflated
     * tree is also added to it.
     */
    @NonNull
    public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarCharterBinding>inflateInternal(inflater, R.layout.fragment_car_charter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarCharterBinding>inflateInternal(inflater, R.layout.fragment_car_charter, null, false, component);
    }

    /**
     * Only valid for a view inflated from fragment_car_charter; the binding found for it is cast
     * to this class.
     */
    public static FragmentCarCharterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarCharterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCarCharterBinding)bind(component, view, R.layout.fragment_car_charter);
    }
}
