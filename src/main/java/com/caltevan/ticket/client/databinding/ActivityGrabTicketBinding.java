/*
 * Holds the title view and one text view of the activity_grab_ticket layout. Instances are built
 * either by inflating that layout or by binding to a view that is already inflated. All overloads
 * end in ViewDataBinding calls keyed by R.layout.activity_grab_ticket, and DataBindingUtil's
 * default component is filled in when none is passed.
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
public abstract class ActivityGrabTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView grabTicketNext;
    @NonNull
    public final TitleView grabTicketTitle;

    /**
     * grabTicketNext comes before grabTicketTitle because the parameters follow field name order,
     * and the subclass must keep that order.
     */
    protected ActivityGrabTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView grabTicketNext, TitleView grabTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grabTicketNext = grabTicketNext;
        this.grabTicketTitle = grabTicketTitle;
    }

    @NonNull
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand that inflates the layout detached, with no parent and the default component.
     */
    @NonNull
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGrabTicketBinding>inflateInternal(inflater, R.layout.activity_grab_ticket, root, attachToRoot, component);
    }

    /**
     * The view must be a root inflated from activity_grab_ticket so the library can match it to
     * this binding class.
     */
    public static ActivityGrabTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTicketBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGrabTicketBinding)bind(component, view, R.layout.activity_grab_ticket);
    }

    @Deprecated
    @NonNull
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGrabTicketBinding>inflateInternal(inflater, R.layout.activity_grab_ticket, null, false, component);
    }
}
