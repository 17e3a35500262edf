/*
 * Exposes the shift-card screen's list and title as typed, non-null fields, with static inflate
 * and bind entry points for activity_bus_shift_card. The overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 * Those call ViewDataBinding's inflateInternal for a new view, or its bind helper for an existing
 * view. Each field is set once, by a subclass, through the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public abstract class ActivityBusShiftCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView busShiftCardRecycler;
    @NonNull
    public final com.caltevan.lib.widget.TitleView busShiftCardTitle;
    /**
     * Views must be passed in this parameter order: the list first, then the title.
     */
    protected ActivityBusShiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView busShiftCardRecycler
        , com.caltevan.lib.widget.TitleView busShiftCardTitle
    ) {
        // The base class stores the root and sets up _localFieldCount observable-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.busShiftCardRecycler = busShiftCardRecycler;
        this.busShiftCardTitle = busShiftCardTitle;
    }
    @NonNull
    public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, through the component-taking overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusShiftCardBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated rather than building a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bus_shift_card, attaching it to root only if attachToRoot is true.
        return ViewDataBinding.<ActivityBusShiftCardBinding>inflateInternal(inflater, R.layout.activity_bus_shift_card, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view still has to be added to a hierarchy by the
        // caller.
        return ViewDataBinding.<ActivityBusShiftCardBinding>inflateInternal(inflater, R.layout.activity_bus_shift_card, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusShiftCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for this layout id through the component and casts it to this type.
        return (ActivityBusShiftCardBinding)bind(component, view, R.layout.activity_bus_shift_card);
    }
}
