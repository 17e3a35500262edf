/*
 * Holds sixteen views as public final fields that a concrete subclass fills through the
 * constructor after inflation. The binding component, root and field count are passed on to
 * ViewDataBinding. No dirty state or binding logic lives here; callers read and change the views
 * through the fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public abstract class TrainDetailBinding extends ViewDataBinding {

    // Bing views
    @NonNull
    public final LinearLayout layoutProtocol;
    @NonNull
    public final TextView textBookNotes;
    /**
     * Typed TextView, so any TextView subclass, such as a Button, can fill it.
     */
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TrainDetailAddPassenger addPassengerView;
    /**
     * Uses TicketAddPhone from the bus widget package, the same type as addPhoneView in
     * BusShiftBinding.
     */
    @NonNull
    public final TicketAddPhone phoneInputView;
    @NonNull
    public final TextView textDates;
    @NonNull
    public final TrainDetailShiftInfo shiftInfoView;
    @NonNull
    public final TrainDetailMobile layoutPassengerExtra;

    @NonNull
    public final TextView textShifts;
    @NonNull
    public final TextView textSeats;
    /**
     * A TextLabel, the same widget type as labelView in BusShiftBinding.
     */
    @NonNull
    public final TextLabel itemSpeed;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final ImageView imageProtocolCheck;
    /**
     * A LinearLayout, like layoutProtocol and rightLayout; the three are told apart only by
     * parameter position.
     */
    @NonNull
    public final LinearLayout dividerPassenger;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView textTotalPrice;

    /**
     * Six parameters are TextView and three are LinearLayout. Swapping two of the same type
     * compiles but fills the wrong field, so subclasses must follow this order exactly.
     */
    protected TrainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutProtocol,
                                 TextView textBookNotes, TextView btnSubmit,
                                 TrainDetailAddPassenger addPassengerView, TicketAddPhone phoneInputView, TextView textDates,
                                 TrainDetailShiftInfo shiftInfoView, TrainDetailMobile layoutPassengerExtra,
                                 TextView textShifts, TextView textSeats, TextLabel itemSpeed, TitleView titleBar,
                                 ImageView imageProtocolCheck, LinearLayout dividerPassenger,LinearLayout rightLayout, TextView textTotalPrice) {
        // The field count is passed through unchanged for ViewDataBinding's observed-field
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutProtocol = layoutProtocol;
        this.textBookNotes = textBookNotes;
        this.btnSubmit = btnSubmit;
        this.addPassengerView = addPassengerView;
        this.phoneInputView = phoneInputView;
        this.textDates = textDates;
        this.shiftInfoView = shiftInfoView;
        this.layoutPassengerExtra = layoutPassengerExtra;
        this.textShifts = textShifts;
        this.textSeats = textSeats;
        this.itemSpeed = itemSpeed;
        this.titleBar = titleBar;
        this.imageProtocolCheck = imageProtocolCheck;
        this.dividerPassenger = dividerPassenger;
        this.rightLayout = rightLayout;
        this.textTotalPrice = textTotalPrice;
    }

}
