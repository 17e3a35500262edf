/*
 * Exposes nine typed views from the activity_grab_ticket_order_detail layout: six text views, an
 * order info view, a LinearLayout container and a title. The static inflate and bind overloads
 * reach ViewDataBinding with R.layout.activity_grab_ticket_order_detail. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Fields are public and final and are set
 * only in the constructor, so callers read the views directly from the binding instead of looking
 * them up by id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

@SuppressWarnings("unused")
public abstract class ActivityGrabTicketOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView grabTicketOrderDetailCancel;
    @NonNull
    public final TextView grabTicketOrderDetailClick;
    @NonNull
    public final TextView grabTicketOrderDetailDate;
    @NonNull
    public final GrabTicketOrderInfoView grabTicketOrderDetailInfo;
    @NonNull
    public final TextView grabTicketOrderDetailPassenger;
    @NonNull
    public final TextView grabTicketOrderDetailShift;
    @NonNull
    public final TextView grabTicketOrderDetailSit;
    @NonNull
    public final LinearLayout layoutGrabTicketOrderDetailClick;
    @NonNull
    public final TitleView titleGrabTicketOrderDetail;

    /**
     * Parameters run in alphabetical field order, which puts the layout and title fields last.
     * Cancel, click and date are consecutive TextView parameters, and so are passenger, shift and
     * sit. A subclass that mixes up their positions would still compile but would attach the wrong
     * views to fields such as grabTicketOrderDetailDate.
     */
    protected ActivityGrabTicketOrderDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView grabTicketOrderDetailCancel, TextView grabTicketOrderDetailClick,
        TextView grabTicketOrderDetailDate, GrabTicketOrderInfoView grabTicketOrderDetailInfo,
        TextView grabTicketOrderDetailPassenger, TextView grabTicketOrderDetailShift,
        TextView grabTicketOrderDetailSit, LinearLayout layoutGrabTicketOrderDetailClick,
        TitleView titleGrabTicketOrderDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grabTicketOrderDetailCancel = grabTicketOrderDetailCancel;
        this.grabTicketOrderDetailClick = grabTicketOrderDetailClick;
        this.grabTicketOrderDetailDate = grabTicketOrderDetailDate;
        this.grabTicketOrderDetailInfo = grabTicketOrderDetailInfo;
        this.grabTicketOrderDetailPassenger = grabTicketOrderDetailPassenger;
        this.grabTicketOrderDetailShift = grabTicketOrderDetailShift;
        this.grabTicketOrderDetailSit = grabTicketOrderDetailSit;
        this.layoutGrabTicketOrderDetailClick = layoutGrabTicketOrderDetailClick;
        this.titleGrabTicketOrderDetail = titleGrabTicketOrderDetail;
    }

    /**
     * With attachToRoot true, the layout is added to root at once; otherwise root, if given, only
     * supplies layout params for the inflated root.
     */
    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGrabTicketOrderDetailBinding>inflateInternal(inflater, R.layout.activity_grab_ticket_order_detail, root, attachToRoot, component);
    }

    /**
     * Binds a view tree already inflated from activity_grab_ticket_order_detail rather than
     * inflating a new one, using the default component.
     */
    public static ActivityGrabTicketOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks the binding up by layout id and returns a ViewDataBinding, which is
        // narrowed to this type here.
        return (ActivityGrabTicketOrderDetailBinding)bind(component, view, R.layout.activity_grab_ticket_order_detail);
    }

    @Deprecated
    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root stays detached until the caller adds it to a
        // container.
        return ViewDataBinding.<ActivityGrabTicketOrderDetailBinding>inflateInternal(inflater, R.layout.activity_grab_ticket_order_detail, null, false, component);
    }
}
