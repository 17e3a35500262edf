/*
 * Holds typed references to four views of the help old find layout: a background image, a title
 * and two text views. It also offers static ways to inflate the layout or bind an already inflated
 * tree. All inflate and bind overloads end in ViewDataBinding with the resource
 * activity_car_help_old_find, substituting DataBindingUtil's default component when none is
 * passed, and the returned binding fills the fields through the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarHelpOldFindBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor; never null, per the annotation.
     */
    @NonNull
    public final ImageView helpOldFindBg;

    @NonNull
    public final TextView helpOldFindCancel;

    @NonNull
    public final TextView helpOldFindTime;

    @NonNull
    public final TitleView helpOldFindTitle;

    /**
     * _localFieldCount sizes the table of observed local fields.
     */
    protected ActivityCarHelpOldFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView helpOldFindBg
        , TextView helpOldFindCancel
        , TextView helpOldFindTime
        , TitleView helpOldFindTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpOldFindBg = helpOldFindBg;
        this.helpOldFindCancel = helpOldFindCancel;
        this.helpOldFindTime = helpOldFindTime;
        this.helpOldFindTitle = helpOldFindTitle;
    }

    @NonNull
    public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it receives the views only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarHelpOldFindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_help_old_find, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCarHelpOldFindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_help_old_find, null, false, component);
    }
    public static ActivityCarHelpOldFindBinding bind(@NonNull View view) {
        // Wraps an existing tree from this layout and does not inflate anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarHelpOldFindBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarHelpOldFindBinding)bind(component, view, R.layout.activity_car_help_old_find);
    }
}
