/*
 * Gives typed access to three views of the activity_ticket_normal layout: an ImageView, a TextView
 * and a TitleView. It can bind a view that has already been inflated, or inflate the layout
 * itself. Each overload without a component argument looks up DataBindingUtil's default component
 * and passes it on. The overloads that take a component then call ViewDataBinding's bind or
 * inflateInternal with this layout's id, and the subclass built there fills the three final
 * fields.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTicketNormalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView normalTicketIcon;

    @NonNull
    public final TextView normalTicketText;

    @NonNull
    public final TitleView normalTicketTitle;

    /**
     * Only a subclass calls this, passing the views it found in the inflated tree;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityTicketNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView normalTicketIcon, TextView normalTicketText, TitleView normalTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalTicketIcon = normalTicketIcon;
        this.normalTicketText = normalTicketText;
        this.normalTicketTitle = normalTicketTitle;
    }

    public static ActivityTicketNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTicketNormalBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id decides which concrete binding the library builds for view, and the cast
        // relies on that class extending this one.
        return (ActivityTicketNormalBinding)bind(component, view, R.layout.activity_ticket_normal);
    }

    @NonNull
    public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTicketNormalBinding)inflateInternal(inflater, R.layout.activity_ticket_normal, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as a null parent with attachToRoot false, so the returned root view has no parent.
        return (ActivityTicketNormalBinding)inflateInternal(inflater, R.layout.activity_ticket_normal, null, false, component);
    }
}
