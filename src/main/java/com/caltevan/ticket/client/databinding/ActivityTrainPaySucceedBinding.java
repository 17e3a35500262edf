/*
 * Gives typed access to four views of the activity_train_pay_succeed layout: a banner, two text
 * views and a title. It also provides static inflate and bind entry points. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate. The remaining
 * ones ask ViewDataBinding for a binding tied to R.layout.activity_train_pay_succeed and cast it
 * to this type. A subclass constructor sets every field once.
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

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainPaySucceedBinding extends ViewDataBinding {

    @NonNull
    public final InfiniteBanner trainPayFinishBanner;

    @NonNull
    public final TextView trainPayOrderDetail;

    @NonNull
    public final TextView trainPaySucceedBack;

    @NonNull
    public final TitleView trainPaySucceedTitle;

    /**
     * The view arguments come in field order, and a subclass passes _localFieldCount through
     * unchanged.
     */
    protected ActivityTrainPaySucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InfiniteBanner trainPayFinishBanner, TextView trainPayOrderDetail,
            TextView trainPaySucceedBack, TitleView trainPaySucceedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainPayFinishBanner = trainPayFinishBanner;
        this.trainPayOrderDetail = trainPayOrderDetail;
        this.trainPaySucceedBack = trainPaySucceedBack;
        this.trainPaySucceedTitle = trainPaySucceedTitle;
    }

    @NonNull
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding made for activity_train_pay_succeed is of this
        // type.
        return (ActivityTrainPaySucceedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_pay_succeed, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: the root is null and attachToRoot is false, so the caller adds the
        // returned root view itself.
        return (ActivityTrainPaySucceedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_pay_succeed, null, false, component);
    }

    public static ActivityTrainPaySucceedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainPaySucceedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view should already be the root of an activity_train_pay_succeed tree. Nothing is
        // inflated.
        return (ActivityTrainPaySucceedBinding)bind(component, view, R.layout.activity_train_pay_succeed);
    }
}
