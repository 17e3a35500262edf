/*
 * Offers typed access to five views of the activity_train_contact layout: two TextViews, a
 * TitleView, a TrainMobile and a RecyclerView. It can bind an already inflated view or inflate the
 * layout. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the overload that takes one. That overload calls ViewDataBinding's bind or inflateInternal with
 * the layout id. Whichever subclass the library creates for that id collects the views and passes
 * them to the constructor, the only place the final fields are set.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainMobile;

public abstract class ActivityTrainContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView trainContactNext;

    @NonNull
    public final TitleView trainContactTitle;

    @NonNull
    public final TrainMobile trainOtherAccount;

    @NonNull
    public final TextView trainOtherAdd;

    @NonNull
    public final RecyclerView trainOtherRecycleView;

    /**
     * Parameters follow alphabetical field order, and the subclass passes its array slots in that
     * same order.
     */
    protected ActivityTrainContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView trainContactNext, TitleView trainContactTitle, TrainMobile trainOtherAccount,
        TextView trainOtherAdd, RecyclerView trainOtherRecycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainContactNext = trainContactNext;
        this.trainContactTitle = trainContactTitle;
        this.trainOtherAccount = trainOtherAccount;
        this.trainOtherAdd = trainOtherAdd;
        this.trainOtherRecycleView = trainOtherRecycleView;
    }

    public static ActivityTrainContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainContactBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the class the library picks for activity_train_contact extends this
        // one.
        return (ActivityTrainContactBinding)bind(component, view, R.layout.activity_train_contact);
    }

    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent under the default component, so the returned tree is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTrainContactBinding)inflateInternal(inflater, R.layout.activity_train_contact, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Shortcut for a null parent and attachToRoot false with the given component.
        return (ActivityTrainContactBinding)inflateInternal(inflater, R.layout.activity_train_contact, null, false, component);
    }
}
