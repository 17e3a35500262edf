/*
 * Exposes nineteen typed view references of the activity_train_shift_detail layout, a screen built
 * from train widgets, text labels, a RecyclerView and a price view. It also offers static
 * factories to inflate or bind that layout. Each factory without a component forwards with
 * DataBindingUtil.getDefaultComponent(). The others reach ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_train_shift_detail and cast the result to this type. The fields are final
 * and public, and a subclass sets them all in one constructor call. Callers then use them directly
 * for listeners and content.
 */
package com.caltevan.ticket.client.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailChoiceSeat;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public abstract class ActivityTrainShiftDetailBinding extends ViewDataBinding {

    @NonNull
    public final TrainDetailAddPassenger trainShiftDetailAddPassenger;

    @NonNull
    public final TicketAddPhone trainShiftDetailAddPhone;

    @NonNull
    public final TextView trainShiftDetailAnd;

    @NonNull
    public final TextView trainShiftDetailChangeTip;

    @NonNull
    public final ImageView trainShiftDetailCheck;

    /**
     * The seat choice widget sits beside trainShiftDetailSits, a separate RecyclerView field.
     */
    @NonNull
    public final TrainDetailChoiceSeat trainShiftDetailChoiceSeat;

    @NonNull
    public final TextLabel trainShiftDetailCoupon;

    @NonNull
    public final TrainDetailShiftInfo trainShiftDetailInfo;

    @NonNull
    public final TextLabel trainShiftDetailInsurance;

    @NonNull
    public final TextView trainShiftDetailInsuranceProtocol;

    @NonNull
    public final TrainDetailMobile trainShiftDetailOtherAccount;

    @NonNull
    public final TextView trainShiftDetailPreProtocol;

    /**
     * trainShiftDetailProtocolCheck and trainShiftDetailProtocolLayout are both LinearLayouts, so
     * only the field name tells them apart.
     */
    @NonNull
    public final LinearLayout trainShiftDetailProtocolCheck;

    @NonNull
    public final LinearLayout trainShiftDetailProtocolLayout;

    @NonNull
    public final RecyclerView trainShiftDetailSits;

    @NonNull
    public final TextView trainShiftDetailSubmitChange;

    @NonNull
    public final LinearLayout trainShiftDetailSubmitLayout;

    @NonNull
    public final PriceView trainShiftDetailSubmitPrice;

    @NonNull
    public final TitleView trainShiftDetailTitle;

    /**
     * The nineteen view parameters follow alphabetical field-name order. A subclass must pass its
     * casts in exactly this order. Two parameters of the same type swapped would compile and
     * silently point fields at the wrong views.
     */
    protected ActivityTrainShiftDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TrainDetailAddPassenger trainShiftDetailAddPassenger,
            TicketAddPhone trainShiftDetailAddPhone, TextView trainShiftDetailAnd,
            TextView trainShiftDetailChangeTip, ImageView trainShiftDetailCheck,
            TrainDetailChoiceSeat trainShiftDetailChoiceSeat, TextLabel trainShiftDetailCoupon,
            TrainDetailShiftInfo trainShiftDetailInfo, TextLabel trainShiftDetailInsurance,
            TextView trainShiftDetailInsuranceProtocol, TrainDetailMobile trainShiftDetailOtherAccount,
            TextView trainShiftDetailPreProtocol, LinearLayout trainShiftDetailProtocolCheck,
            LinearLayout trainShiftDetailProtocolLayout, RecyclerView trainShiftDetailSits,
            TextView trainShiftDetailSubmitChange, LinearLayout trainShiftDetailSubmitLayout,
            PriceView trainShiftDetailSubmitPrice, TitleView trainShiftDetailTitle) {
        // ViewDataBinding stores the component, root and local field count before any field here
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.trainShiftDetailAddPassenger = trainShiftDetailAddPassenger;
        this.trainShiftDetailAddPhone = trainShiftDetailAddPhone;
        this.trainShiftDetailAnd = trainShiftDetailAnd;
        this.trainShiftDetailChangeTip = trainShiftDetailChangeTip;
        this.trainShiftDetailCheck = trainShiftDetailCheck;
        this.trainShiftDetailChoiceSeat = trainShiftDetailChoiceSeat;
        this.trainShiftDetailCoupon = trainShiftDetailCoupon;
        this.trainShiftDetailInfo = trainShiftDetailInfo;
        this.trainShiftDetailInsurance = trainShiftDetailInsurance;
        this.trainShiftDetailInsuranceProtocol = trainShiftDetailInsuranceProtocol;
        this.trainShiftDetailOtherAccount = trainShiftDetailOtherAccount;
        this.trainShiftDetailPreProtocol = trainShiftDetailPreProtocol;
        this.trainShiftDetailProtocolCheck = trainShiftDetailProtocolCheck;
        this.trainShiftDetailProtocolLayout = trainShiftDetailProtocolLayout;
        this.trainShiftDetailSits = trainShiftDetailSits;
        this.trainShiftDetailSubmitChange = trainShiftDetailSubmitChange;
        this.trainShiftDetailSubmitLayout = trainShiftDetailSubmitLayout;
        this.trainShiftDetailSubmitPrice = trainShiftDetailSubmitPrice;
        this.trainShiftDetailTitle = trainShiftDetailTitle;
    }

    @NonNull
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding made for activity_train_shift_detail is an instance
        // of this type.
        return (ActivityTrainShiftDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_shift_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and returns a detached tree, so the root's layout params come
        // only from the layout itself.
        return (ActivityTrainShiftDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_shift_detail, null, false, component);
    }

    public static ActivityTrainShiftDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainShiftDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of an already inflated activity_train_shift_detail tree.
        // It is bound in place.
        return (ActivityTrainShiftDetailBinding)bind(component, view, R.layout.activity_train_shift_detail);
    }
}
