/*
 * Gives typed access to the fragment_car_charter_line layout. It holds a line container with a
 * MostRecyclerView, and an empty-state container with an icon and a tip text. All of these are
 * stored as final fields by the constructor. The inflate and bind methods supply the default
 * DataBindingUtil component when none is given and end in ViewDataBinding with this layout's id.
 * The overloads taking an Object component are marked deprecated but still do the work.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class FragmentCarCharterLineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carCharterNoLineIcon;
    @NonNull
    public final LinearLayout carCharterNoLineLayout;
    @NonNull
    public final TextView carCharterNoLineTip;
    @NonNull
    public final LinearLayout charterLineLayout;
    @NonNull
    public final MostRecyclerView charterLineRecycler;

    /**
     * The two LinearLayout parameters, carCharterNoLineLayout and charterLineLayout, share a type,
     * so exchanging them would compile yet swap the list container with the empty-state container.
     * Keep this order in step with the subclass's casts.
     */
    protected FragmentCarCharterLineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carCharterNoLineIcon,
            LinearLayout carCharterNoLineLayout, TextView carCharterNoLineTip, LinearLayout charterLineLayout,
            MostRecyclerView charterLineRecycler) {
        // ViewDataBinding is set up first, since Java requires the super call before the fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.carCharterNoLineIcon = carCharterNoLineIcon;
        this.carCharterNoLineLayout = carCharterNoLineLayout;
        this.carCharterNoLineTip = carCharterNoLineTip;
        this.charterLineLayout = charterLineLayout;
        this.charterLineRecycler = charterLineRecycler;
    }

    /**
     * Forwards to the component overload, which inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root lends its layout params; the tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarCharterLineBinding>inflateInternal(inflater, R.layout.fragment_car_charter_line, root, attachToRoot, component);
    }

    /**
     * Passes a null root and false to inflateInternal, so the returned tree is unattached.
     */
    @Deprecated
    @NonNull
    public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarCharterLineBinding>inflateInternal(inflater, R.layout.fragment_car_charter_line, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_car_charter_line; the result is cast to this class.
     */
    public static FragmentCarCharterLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding through ViewDataBinding.bind using the given component and this
     * layout's id.
     */
    @Deprecated
    public static FragmentCarCharterLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCarCharterLineBinding)bind(component, view, R.layout.fragment_car_charter_line);
    }
}
