/*
 * Holds typed references to five views of the activity_train_other_edit layout and offers static
 * factories that either inflate that layout or bind an already inflated tree. Each factory without
 * a component forwards to a sibling, passing DataBindingUtil.getDefaultComponent(). The sibling
 * gets the binding from ViewDataBinding and casts it to this type. The fields are final and are
 * set once by the constructor subclasses call.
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

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainOtherEditBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText trainOtherEditCard;

    @NonNull
    public final TextView trainOtherEditCardName;

    @NonNull
    public final ClearEditText trainOtherEditPhone;

    @NonNull
    public final TextView trainOtherEditPhoneName;

    @NonNull
    public final TextView trainOtherEditSave;

    /**
     * _localFieldCount is the number of observable fields a subclass watches, and it passes
     * straight to ViewDataBinding.
     */
    protected ActivityTrainOtherEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText trainOtherEditCard, TextView trainOtherEditCardName,
            ClearEditText trainOtherEditPhone, TextView trainOtherEditPhoneName,
            TextView trainOtherEditSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainOtherEditCard = trainOtherEditCard;
        this.trainOtherEditCardName = trainOtherEditCardName;
        this.trainOtherEditPhone = trainOtherEditPhone;
        this.trainOtherEditPhoneName = trainOtherEditPhoneName;
        this.trainOtherEditSave = trainOtherEditSave;
    }

    @NonNull
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding made for activity_train_other_edit is an instance
        // of this type.
        return (ActivityTrainOtherEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_other_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the tree detached, so LayoutInflater has no
        // parent to build the root's layout params from.
        return (ActivityTrainOtherEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_other_edit, null, false, component);
    }

    public static ActivityTrainOtherEditBinding bind(@NonNull View view) {
        // view should be the root of an activity_train_other_edit tree. It is bound in place
        // without inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainOtherEditBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityTrainOtherEditBinding)bind(component, view, R.layout.activity_train_other_edit);
    }
}
