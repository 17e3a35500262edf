/*
 * Gives typed access to the title and two text views of the activity_change_succeed layout. Its
 * static factories either inflate that layout or bind to one that already exists. The overloads
 * without a component argument delegate to the deprecated forms using
 * DataBindingUtil.getDefaultComponent(), and those forms call ViewDataBinding with
 * R.layout.activity_change_succeed.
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

@SuppressWarnings("unused")
public abstract class ActivityChangeSucceedBinding extends ViewDataBinding {
    @NonNull
    public final TitleView trainChangeTitle;
    @NonNull
    public final TextView trainChangeToDetail;
    @NonNull
    public final TextView trainChangeToMain;

    /**
     * The views are assigned once here and are final, so a subclass must locate every view before
     * calling this constructor.
     */
    protected ActivityChangeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleView trainChangeTitle, TextView trainChangeToDetail, TextView trainChangeToMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainChangeTitle = trainChangeTitle;
        this.trainChangeToDetail = trainChangeToDetail;
        this.trainChangeToMain = trainChangeToMain;
    }

    /**
     * Returns a binding whose root is the newly inflated layout; attachToRoot decides whether that
     * root is already added to root.
     */
    @NonNull
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeSucceedBinding>inflateInternal(inflater, R.layout.activity_change_succeed, root, attachToRoot, component);
    }

    /**
     * Use this when the layout was inflated elsewhere, such as by setContentView, so that a second
     * copy of the views is not created.
     */
    public static ActivityChangeSucceedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeSucceedBinding)bind(component, view, R.layout.activity_change_succeed);
    }

    @Deprecated
    @NonNull
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and a false attachToRoot leave the result detached, with layout params not
        // resolved against any parent.
        return ViewDataBinding.<ActivityChangeSucceedBinding>inflateInternal(inflater, R.layout.activity_change_succeed, null, false, component);
    }
}
