/*
 * Exposes the nine views of the grab-train-ticket layout as public final fields, among them start
 * and end text views, an image view and three ChoiceNoticeText fields, and offers static factories
 * for the binding. Every inflate overload either supplies DataBindingUtil's default component or
 * takes one explicitly, and all of them reach ViewDataBinding.inflateInternal with
 * R.layout.activity_grab_train_ticket. Both bind overloads return a binding for a tree built from
 * that same layout. Only a subclass can construct it, passing the found views in declared
 * parameter order.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;

public abstract class ActivityGrabTrainTicketBinding extends ViewDataBinding {

    @NonNull
    public final TextView clickGrabTrainTicket;

    @NonNull
    public final ImageView grabTrainTicketChange;

    @NonNull
    public final TextView grabTrainTicketEnd;

    @NonNull
    public final ChoiceNoticeText grabTrainTicketShift;

    @NonNull
    public final ChoiceNoticeText grabTrainTicketSit;

    @NonNull
    public final TextView grabTrainTicketStart;

    @NonNull
    public final ChoiceNoticeText grabTrainTicketTime;

    @NonNull
    public final LinearLayout layoutGrabTicketEndTime;

    @NonNull
    public final TitleView titleGrabTrainTicket;

    /**
     * Assigns each view to its field one-to-one. The local field count goes straight to
     * ViewDataBinding, which sizes its per-field listener storage from it.
     */
    protected ActivityGrabTrainTicketBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView clickGrabTrainTicket, ImageView grabTrainTicketChange, TextView grabTrainTicketEnd, ChoiceNoticeText grabTrainTicketShift, ChoiceNoticeText grabTrainTicketSit, TextView grabTrainTicketStart, ChoiceNoticeText grabTrainTicketTime, LinearLayout layoutGrabTicketEndTime, TitleView titleGrabTrainTicket) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clickGrabTrainTicket = clickGrabTrainTicket;
        this.grabTrainTicketChange = grabTrainTicketChange;
        this.grabTrainTicketEnd = grabTrainTicketEnd;
        this.grabTrainTicketShift = grabTrainTicketShift;
        this.grabTrainTicketSit = grabTrainTicketSit;
        this.grabTrainTicketStart = grabTrainTicketStart;
        this.grabTrainTicketTime = grabTrainTicketTime;
        this.layoutGrabTicketEndTime = layoutGrabTicketEndTime;
        this.titleGrabTrainTicket = titleGrabTrainTicket;
    }

    @NonNull
    public static ActivityGrabTrainTicketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component. When root is null, the attachToRoot flag has no
        // effect and the new tree is returned detached.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTrainTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form for callers that place the returned root themselves, for example as
        // an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The explicit-component form; the object returned is the concrete binding the library
        // selects for activity_grab_train_ticket.
        return ViewDataBinding.<ActivityGrabTrainTicketBinding>inflateInternal(
                inflater,
                com.zh.carbyticket.R.layout.activity_grab_train_ticket,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false force a detached tree, whatever the caller intends.
        return ViewDataBinding.<ActivityGrabTrainTicketBinding>inflateInternal(
                inflater,
                com.zh.carbyticket.R.layout.activity_grab_train_ticket,
                null,
                false,
                bindingComponent
        );
    }

    public static ActivityGrabTrainTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTrainTicketBinding bind(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
        // Casts the binding found for view to this type. A view inflated from a different layout
        // does not yield an instance of this class.
        return (ActivityGrabTrainTicketBinding) bind(bindingComponent, view, com.zh.carbyticket.R.layout.activity_grab_train_ticket);
    }
}
