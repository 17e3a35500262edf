/*
 * Exposes ten views of the include_car_intercity_travel layout as public final fields. These are
 * four TextViews, two TextImage views, a CarNaviView, an ImageView, a LinearLayout and one plain
 * View. A caller either inflates the layout through an inflate overload or wraps an existing tree
 * with bind. Overloads without a component take DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass R.layout.include_car_intercity_travel to ViewDataBinding.
 * IncludeCarIntercityTravelBindingImpl resolves the views and calls the protected constructor,
 * which only stores each one.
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
import com.caltevan.client.car.intercity.widget.CarNaviView;
import com.caltevan.lib.widget.TextImage;

/**
 * No view logic lives here; the fields are assigned once and then read by callers.
 */
public abstract class IncludeCarIntercityTravelBinding extends ViewDataBinding {
    @NonNull
    public final TextView intercityTravelChange;
    @NonNull
    public final TextImage intercityTravelEnd;
    @NonNull
    public final TextImage intercityTravelStart;
    @NonNull
    public final CarNaviView intercityTravelStartNavi;
    @NonNull
    public final TextView intercityTravelTime;
    @NonNull
    public final ImageView intercityTravelTimeIcon;
    @NonNull
    public final LinearLayout intercityTravelTimeLayout;
    /**
     * Typed as a plain View, so callers get no TextView or ImageView methods on it.
     */
    @NonNull
    public final View intercityTravelTimeLine;
    @NonNull
    public final TextView intercityTravelTimeText;
    @NonNull
    public final TextView intercityTravelTimeTip;
    protected IncludeCarIntercityTravelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView intercityTravelChange, TextImage intercityTravelEnd,
            TextImage intercityTravelStart, CarNaviView intercityTravelStartNavi,
            TextView intercityTravelTime, ImageView intercityTravelTimeIcon,
            LinearLayout intercityTravelTimeLayout, View intercityTravelTimeLine,
            TextView intercityTravelTimeText, TextView intercityTravelTimeTip) {
        // The subclass passes 0 as _localFieldCount, so the base class tracks no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityTravelChange = intercityTravelChange;
        this.intercityTravelEnd = intercityTravelEnd;
        this.intercityTravelStart = intercityTravelStart;
        this.intercityTravelStartNavi = intercityTravelStartNavi;
        this.intercityTravelTime = intercityTravelTime;
        this.intercityTravelTimeIcon = intercityTravelTimeIcon;
        this.intercityTravelTimeLayout = intercityTravelTimeLayout;
        this.intercityTravelTimeLine = intercityTravelTimeLine;
        this.intercityTravelTimeText = intercityTravelTimeText;
        this.intercityTravelTimeTip = intercityTravelTimeTip;
    }

    @NonNull
    public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, as inflate(inflater, null, false) does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot true adds the inflated tree to root, while false only
        // borrows root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets inflateInternal pick the binding for it; the type argument
        // sets the return type.
        return ViewDataBinding.<IncludeCarIntercityTravelBinding>inflateInternal(inflater, R.layout.include_car_intercity_travel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeCarIntercityTravelBinding>inflateInternal(inflater, R.layout.include_car_intercity_travel, null, false, component);
    }

    public static IncludeCarIntercityTravelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCarIntercityTravelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of an include_car_intercity_travel tree.
        return (IncludeCarIntercityTravelBinding)bind(component, view, R.layout.include_car_intercity_travel);
    }
}
