/*
 * Holds the views of one electronic ticket page as typed fields: the bar, QR and invoice codes,
 * the route's cities and stations, the schedule, passenger and rules sections with their headers
 * and divider lines, and two toggles with their icons. The constructor receives all 27 views at
 * once and stores each one after the superclass constructor has run.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one electronic ticket page (fragment_eticket), as ETicketFragment reads them.
 * Parameters follow the order of the layout's ids.
 */
public abstract class ETicketBindingBase extends ViewDataBinding {

    /**
     * This class only stores the ImageView, and whatever code image it shows is set by code
     * holding the binding.
     */
    @NonNull
    public final ImageView barCodeImage;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final ImageView invoiceImage;

    @NonNull
    public final ImageView firstToggleIcon;

    @NonNull
    public final ImageView secondToggleIcon;

    @NonNull
    public final TextView endStationText;

    @NonNull
    public final TextView endCityText;

    @NonNull
    public final TextView passengerNoText;

    @NonNull
    public final TextView eticketNoticeText;

    @NonNull
    public final TextView invoiceCodeHintText;

    @NonNull
    public final TextView passengerHintText;

    @NonNull
    public final TextView firstToggle;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView rulesHintText;

    @NonNull
    public final TextView secondToggle;

    @NonNull
    public final TextView startStationText;

    @NonNull
    public final TextView startCityText;

    @NonNull
    public final TextView schIdText;

    /**
     * invoiceNotice and secondSection are ConstraintLayouts while the other sections are
     * LinearLayouts, so layout params for their children must use the matching type.
     */
    @NonNull
    public final ConstraintLayout invoiceNotice;

    @NonNull
    public final LinearLayout firstSection;

    @NonNull
    public final LinearLayout passengerInfoHead;

    /**
     * Typed only as View, so only View methods are available without a cast, and the same holds
     * for rulesInfoLine.
     */
    @NonNull
    public final View passengerInfoLine;

    @NonNull
    public final ConstraintLayout secondSection;

    @NonNull
    public final LinearLayout rulesInfoHead;

    @NonNull
    public final View rulesInfoLine;

    @NonNull
    public final LinearLayout scheduleLayout;

    @NonNull
    public final LinearLayout passengerInfoContainer;

    /**
     * Thirteen TextViews and five ImageViews arrive in runs of the same type, so swapping two
     * neighbours compiles and binds the wrong view, and callers must pass views in exactly this
     * order. Fields are assigned in the same order as the parameters.
     */
    protected ETicketBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView barCodeImage
            , ImageView qrCodeImage
            , ImageView invoiceImage
            , ImageView firstToggleIcon
            , ImageView secondToggleIcon
            , TextView endStationText
            , TextView endCityText
            , TextView passengerNoText
            , TextView eticketNoticeText
            , TextView invoiceCodeHintText
            , TextView passengerHintText
            , TextView firstToggle
            , TextView noticeText
            , TextView rulesHintText
            , TextView secondToggle
            , TextView startStationText
            , TextView startCityText
            , TextView schIdText
            , ConstraintLayout invoiceNotice
            , LinearLayout firstSection
            , LinearLayout passengerInfoHead
            , View passengerInfoLine
            , ConstraintLayout secondSection
            , LinearLayout rulesInfoHead
            , View rulesInfoLine
            , LinearLayout scheduleLayout
            , LinearLayout passengerInfoContainer) {
        // Runs before any field is set, as Java requires for a superclass call.
        super(bindingComponent, root, localFieldCount);
        this.barCodeImage = barCodeImage;
        this.qrCodeImage = qrCodeImage;
        this.invoiceImage = invoiceImage;
        this.firstToggleIcon = firstToggleIcon;
        this.secondToggleIcon = secondToggleIcon;
        this.endStationText = endStationText;
        this.endCityText = endCityText;
        this.passengerNoText = passengerNoText;
        this.eticketNoticeText = eticketNoticeText;
        this.invoiceCodeHintText = invoiceCodeHintText;
        this.passengerHintText = passengerHintText;
        this.firstToggle = firstToggle;
        this.noticeText = noticeText;
        this.rulesHintText = rulesHintText;
        this.secondToggle = secondToggle;
        this.startStationText = startStationText;
        this.startCityText = startCityText;
        this.schIdText = schIdText;
        this.invoiceNotice = invoiceNotice;
        this.firstSection = firstSection;
        this.passengerInfoHead = passengerInfoHead;
        this.passengerInfoLine = passengerInfoLine;
        this.secondSection = secondSection;
        this.rulesInfoHead = rulesInfoHead;
        this.rulesInfoLine = rulesInfoLine;
        this.scheduleLayout = scheduleLayout;
        this.passengerInfoContainer = passengerInfoContainer;
    }
}
