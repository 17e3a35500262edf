/*
 * Holds eight views of the activity_train_check_phone layout as public final fields: seven
 * TextViews and one TitleView. Callers either bind a view already inflated from that layout or let
 * this class inflate it. Each overload without a component uses DataBindingUtil's default one and
 * forwards to the matching overload with a component argument. That overload ends in
 * ViewDataBinding's bind or inflateInternal with this layout's id. The concrete subclass picks the
 * views out of the tree and passes them to the protected constructor, which is the only place the
 * fields are set.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainCheckPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView trainCheckPhoneCaptcha;

    @NonNull
    public final TextView trainCheckPhoneCopy;

    @NonNull
    public final TextView trainCheckPhoneState;

    @NonNull
    public final TextView trainCheckPhoneTipBottom;

    @NonNull
    public final TextView trainCheckPhoneTipTop;

    @NonNull
    public final TitleView trainCheckPhoneTitle;

    @NonNull
    public final TextView trainCheckStateRefresh;

    @NonNull
    public final TextView trainCheckStateTitle;

    /**
     * Parameters come in alphabetical order of the field names, not layout order, so the subclass
     * must cast each array slot into the matching position.
     */
    protected ActivityTrainCheckPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView trainCheckPhoneCaptcha, TextView trainCheckPhoneCopy, TextView trainCheckPhoneState,
        TextView trainCheckPhoneTipBottom, TextView trainCheckPhoneTipTop,
        TitleView trainCheckPhoneTitle, TextView trainCheckStateRefresh,
        TextView trainCheckStateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainCheckPhoneCaptcha = trainCheckPhoneCaptcha;
        this.trainCheckPhoneCopy = trainCheckPhoneCopy;
        this.trainCheckPhoneState = trainCheckPhoneState;
        this.trainCheckPhoneTipBottom = trainCheckPhoneTipBottom;
        this.trainCheckPhoneTipTop = trainCheckPhoneTipTop;
        this.trainCheckPhoneTitle = trainCheckPhoneTitle;
        this.trainCheckStateRefresh = trainCheckStateRefresh;
        this.trainCheckStateTitle = trainCheckStateTitle;
    }

    public static ActivityTrainCheckPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainCheckPhoneBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id given here decides which binding class the library instantiates, and the
        // cast assumes that class extends this one.
        return (ActivityTrainCheckPhoneBinding)bind(component, view, R.layout.activity_train_check_phone);
    }

    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToRoot false under the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root's layout parameters apply but the tree
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTrainCheckPhoneBinding)inflateInternal(inflater, R.layout.activity_train_check_phone, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root stays detached.
        return (ActivityTrainCheckPhoneBinding)inflateInternal(inflater, R.layout.activity_train_check_phone, null, false, component);
    }
}
