/*
 * Holds typed references to the title, web widget and protocol text of the free insure layout and
 * gives static ways to inflate it or bind an existing tree. Every overload ends in ViewDataBinding
 * with activity_car_free_insure, falling back to the default component when none is given. The
 * object returned sets the three fields through the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarFreeInsureBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor from the mapped views.
     */
    @NonNull
    public final TextView onlineFreeInsureProtocol;

    @NonNull
    public final TitleView onlineFreeInsureTitle;

    @NonNull
    public final BstWebWidget onlineFreeInsureWeb;

    /**
     * _localFieldCount sizes the observed-field table, and the subclass passes 0.
     */
    protected ActivityCarFreeInsureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView onlineFreeInsureProtocol
        , TitleView onlineFreeInsureTitle
        , BstWebWidget onlineFreeInsureWeb
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineFreeInsureProtocol = onlineFreeInsureProtocol;
        this.onlineFreeInsureTitle = onlineFreeInsureTitle;
        this.onlineFreeInsureWeb = onlineFreeInsureWeb;
    }

    @NonNull
    public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, via the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The views join root only when attachToRoot is true; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarFreeInsureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_free_insure, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout_ attributes are not applied.
        return (ActivityCarFreeInsureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_free_insure, null, false, component);
    }
    public static ActivityCarFreeInsureBinding bind(@NonNull View view) {
        // Binds a tree inflated from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarFreeInsureBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarFreeInsureBinding)bind(component, view, R.layout.activity_car_free_insure);
    }
}
