/*
 * Holds 28 views of one layout as public final fields: 17 TextViews, three ConstraintLayouts, four
 * LinearLayouts, two AppCompatImageViews, one ImageView and one plain View. A concrete subclass
 * resolves the views from the root's tree and hands them to the protected constructor, which
 * stores each one unchanged. Callers then read the fields directly instead of searching by id.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView stationNameText;
    @NonNull
    public final TextView stationCodeText;
    @NonNull
    public final TextView priceText;
    /**
     * arrowImage is a plain ImageView, while statusIcon and shiftIcon are AppCompatImageViews, so
     * a subclass must cast its views to exactly these types.
     */
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView seatText;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Typed only as View, so it gives callers no widget-specific methods.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final LinearLayout leftColumnLayout;
    @NonNull
    public final LinearLayout rightColumnLayout;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final AppCompatImageView shiftIcon;
    @NonNull
    public final TextView shiftNameText;
    @NonNull
    public final TextView shiftTimeText;
    @NonNull
    public final TextView shiftDateText;
    @NonNull
    public final LinearLayout shiftInfoLayout;
    @NonNull
    public final TextView shiftFareText;
    @NonNull
    public final TextView shiftSeatsText;
    @NonNull
    public final TextView shiftTipText;
    @NonNull
    public final TextView shiftActionText;

    /**
     * Parameters are positional and many share a type, such as the 17 TextViews. A subclass that
     * passes two of them in swapped order still compiles and runs, but leaves each field pointing
     * at the other's view.
     */
    protected ShiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, ConstraintLayout headerLayout
            , TextView startTimeText, TextView endTimeText
            , LinearLayout detailLayout, ConstraintLayout contentLayout, TextView stationNameText
            , TextView stationCodeText, TextView priceText, ImageView arrowImage, TextView durationText
            , TextView seatText, AppCompatImageView statusIcon, ConstraintLayout footerLayout
            , View dividerView, TextView remarkText, LinearLayout leftColumnLayout
            , LinearLayout rightColumnLayout, TextView tagText, AppCompatImageView shiftIcon
            , TextView shiftNameText, TextView shiftTimeText, TextView shiftDateText
            , LinearLayout shiftInfoLayout, TextView shiftFareText, TextView shiftSeatsText
            , TextView shiftTipText, TextView shiftActionText
    ) {
        // The root and the count of observed fields go to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored without a null check; the @NonNull annotations document the
        // contract but do not enforce it.
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.detailLayout = detailLayout;
        // contentLayout and headerLayout are both ConstraintLayouts, so passing them in the wrong
        // order would not be caught by the type checks.
        this.contentLayout = contentLayout;
        this.stationNameText = stationNameText;
        this.stationCodeText = stationCodeText;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.durationText = durationText;
        this.seatText = seatText;
        this.statusIcon = statusIcon;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.remarkText = remarkText;
        this.leftColumnLayout = leftColumnLayout;
        this.rightColumnLayout = rightColumnLayout;
        this.tagText = tagText;
        this.shiftIcon = shiftIcon;
        this.shiftNameText = shiftNameText;
        this.shiftTimeText = shiftTimeText;
        this.shiftDateText = shiftDateText;
        this.shiftInfoLayout = shiftInfoLayout;
        this.shiftFareText = shiftFareText;
        this.shiftSeatsText = shiftSeatsText;
        this.shiftTipText = shiftTipText;
        this.shiftActionText = shiftActionText;
    }

}
