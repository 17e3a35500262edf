/*
 * Holds typed references to five views of the popup_car_extra_list layout: an ImageView, two
 * FrameLayouts, a RecyclerView and a TextView. A caller inflates the layout with one of the
 * inflate overloads or wraps an existing tree with bind. The overloads lacking a component add
 * DataBindingUtil's default component and delegate to deprecated overloads that pass
 * R.layout.popup_car_extra_list to ViewDataBinding. The protected constructor only stores each
 * view in its final field.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class PopupCarExtraListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView popupCarExtraDelete;
    @NonNull
    public final FrameLayout popupCarExtraLayout;
    @NonNull
    public final RecyclerView popupCarExtraRecycler;
    @NonNull
    public final FrameLayout popupCarExtraRoot;
    @NonNull
    public final TextView popupCarExtraTitle;
    protected PopupCarExtraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView popupCarExtraDelete, FrameLayout popupCarExtraLayout,
            RecyclerView popupCarExtraRecycler, FrameLayout popupCarExtraRoot,
            TextView popupCarExtraTitle) {
        // The base class stores the component, root view and observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.popupCarExtraDelete = popupCarExtraDelete;
        this.popupCarExtraLayout = popupCarExtraLayout;
        this.popupCarExtraRecycler = popupCarExtraRecycler;
        this.popupCarExtraRoot = popupCarExtraRoot;
        this.popupCarExtraTitle = popupCarExtraTitle;
    }

    @NonNull
    public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, as with inflate(inflater, null, false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the tree is added to it or root only
        // supplies layout params.
        return ViewDataBinding.<PopupCarExtraListBinding>inflateInternal(inflater, R.layout.popup_car_extra_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupCarExtraListBinding>inflateInternal(inflater, R.layout.popup_car_extra_list, null, false, component);
    }

    public static PopupCarExtraListBinding bind(@NonNull View view) {
        // Wraps views already inflated from popup_car_extra_list rather than inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupCarExtraListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a popup_car_extra_list tree.
        return (PopupCarExtraListBinding)bind(component, view, R.layout.popup_car_extra_list);
    }
}
