/*
 * Gives typed, non-null access to the nine views of the grab-ticket order detail layout, plus the
 * static entry points that create or look up that binding. The inflate overloads fill in
 * DataBindingUtil's default component and end in ViewDataBinding.inflateInternal with
 * R.layout.activity_grab_ticket_order_detail. The bind overloads attach to a view tree that
 * already exists. Instances come only from a subclass, since the class is abstract and the
 * constructor protected; a subclass passes the views it found in the order the parameters are
 * declared.
 */
package com.zh.carbyticket.databinding;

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
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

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
     * Each view argument is stored in the matching final field. _localFieldCount is the number of
     * observable fields the subclass watches and is forwarded unchanged to ViewDataBinding.
     */
    protected ActivityGrabTicketOrderDetailBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, TextView grabTicketOrderDetailCancel, TextView grabTicketOrderDetailClick, TextView grabTicketOrderDetailDate, GrabTicketOrderInfoView grabTicketOrderDetailInfo, TextView grabTicketOrderDetailPassenger, TextView grabTicketOrderDetailShift, TextView grabTicketOrderDetailSit, LinearLayout layoutGrabTicketOrderDetailClick, TitleView titleGrabTicketOrderDetail) {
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

    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a null root, LayoutInflater ignores attachToRoot, and the inflated root gets no
        // layout parameters from a parent.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates activity_grab_ticket_order_detail through the data binding library, which
        // builds the concrete binding for that layout and wires it to the inflated root.
        return ViewDataBinding.<ActivityGrabTicketOrderDetailBinding>inflateInternal(
                inflater,
                com.zh.carbyticket.R.layout.activity_grab_ticket_order_detail,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the tree always comes back unattached and the caller
        // must place the root view itself.
        return ViewDataBinding.<ActivityGrabTicketOrderDetailBinding>inflateInternal(
                inflater,
                com.zh.carbyticket.R.layout.activity_grab_ticket_order_detail,
                null,
                false,
                bindingComponent
        );
    }

    public static ActivityGrabTicketOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding bind(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // Looks up the layout's binding through ViewDataBinding.bind and casts it. The cast holds
        // only if the view was inflated from activity_grab_ticket_order_detail.
        return (ActivityGrabTicketOrderDetailBinding) bind(bindingComponent, view, com.zh.carbyticket.R.layout.activity_grab_ticket_order_detail);
    }
}
