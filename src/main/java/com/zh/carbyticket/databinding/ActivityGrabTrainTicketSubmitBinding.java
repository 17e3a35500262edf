/*
 * Holds non-null references to the sixteen views of the train-ticket grab submission layout and
 * provides the static ways to create the binding. The views include passenger, phone, mobile
 * ticket and shift info widgets, a TextLabel, three LinearLayout containers, and the agreement
 * icon and texts. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_grab_train_ticket_submit, using either DataBindingUtil's default component or
 * one the caller gives. Binding an existing tree goes through ViewDataBinding.bind with the same
 * layout id. The class is abstract with a protected constructor, so a subclass must supply all
 * sixteen views in the declared parameter order.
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

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobileTicket;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public abstract class ActivityGrabTrainTicketSubmitBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clickGrabAgreement;

    @NonNull
    public final TextView clickGrabTrainAgreement;

    @NonNull
    public final TextView grabTicketSubmit;

    @NonNull
    public final TrainDetailAddPassenger grabTicketSubmitAddPassenger;

    @NonNull
    public final TicketAddPhone grabTicketSubmitAddPhone;

    @NonNull
    public final TextView grabTicketSubmitDate;

    @NonNull
    public final TrainDetailShiftInfo grabTicketSubmitInfo;

    @NonNull
    public final TrainDetailMobileTicket grabTicketSubmitMobileTicket;

    @NonNull
    public final TextView grabTicketSubmitShift;

    @NonNull
    public final TextView grabTicketSubmitSit;

    @NonNull
    public final TextLabel grabTicketSubmitSpeed;

    @NonNull
    public final TitleView grabTicketSubmitTitle;

    @NonNull
    public final ImageView iconGrabAgreement;

    @NonNull
    public final LinearLayout layoutTrainGrabService;

    @NonNull
    public final LinearLayout layoutTrainGrabUrl;

    @NonNull
    public final TextView trainGrabService;

    protected ActivityGrabTrainTicketSubmitBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, LinearLayout clickGrabAgreement, TextView clickGrabTrainAgreement, TextView grabTicketSubmit, TrainDetailAddPassenger grabTicketSubmitAddPassenger, TicketAddPhone grabTicketSubmitAddPhone, TextView grabTicketSubmitDate, TrainDetailShiftInfo grabTicketSubmitInfo, TrainDetailMobileTicket grabTicketSubmitMobileTicket, TextView grabTicketSubmitShift, TextView grabTicketSubmitSit, TextLabel grabTicketSubmitSpeed, TitleView grabTicketSubmitTitle, ImageView iconGrabAgreement, LinearLayout layoutTrainGrabService, LinearLayout layoutTrainGrabUrl, TextView trainGrabService) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clickGrabAgreement = clickGrabAgreement;
        this.clickGrabTrainAgreement = clickGrabTrainAgreement;
        this.grabTicketSubmit = grabTicketSubmit;
        this.grabTicketSubmitAddPassenger = grabTicketSubmitAddPassenger;
        this.grabTicketSubmitAddPhone = grabTicketSubmitAddPhone;
        this.grabTicketSubmitDate = grabTicketSubmitDate;
        this.grabTicketSubmitInfo = grabTicketSubmitInfo;
        this.grabTicketSubmitMobileTicket = grabTicketSubmitMobileTicket;
        this.grabTicketSubmitShift = grabTicketSubmitShift;
        this.grabTicketSubmitSit = grabTicketSubmitSit;
        this.grabTicketSubmitSpeed = grabTicketSubmitSpeed;
        this.grabTicketSubmitTitle = grabTicketSubmitTitle;
        this.iconGrabAgreement = iconGrabAgreement;
        this.layoutTrainGrabService = layoutTrainGrabService;
        this.layoutTrainGrabUrl = layoutTrainGrabUrl;
        this.trainGrabService = trainGrabService;
    }

    @NonNull
    public static ActivityGrabTrainTicketSubmitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in DataBindingUtil's default component. Root may be null, in which case
        // attachToRoot is ignored and the tree is returned without a parent.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTrainTicketSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, for callers that place the returned root themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketSubmitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Deprecated explicit-component form that the non-deprecated inflate overloads end in; the
        // library chooses the concrete binding class for activity_grab_train_ticket_submit.
        return ViewDataBinding.<ActivityGrabTrainTicketSubmitBinding>inflateInternal(
                inflater,
                com.zh.carbyticket.R.layout.activity_grab_train_ticket_submit,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketSubmitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same inflation with a null parent and false, so the result is always a detached tree.
        return ViewDataBinding.<ActivityGrabTrainTicketSubmitBinding>inflateInternal(
                inflater,
                com.zh.carbyticket.R.layout.activity_grab_train_ticket_submit,
                null,
                false,
                bindingComponent
        );
    }

    public static ActivityGrabTrainTicketSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTrainTicketSubmitBinding bind(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // Casts the library's binding for view to this type, which holds only when the view's
        // layout is activity_grab_train_ticket_submit.
        return (ActivityGrabTrainTicketSubmitBinding) bind(bindingComponent, view, com.zh.carbyticket.R.layout.activity_grab_train_ticket_submit);
    }
}
