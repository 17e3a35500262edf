/*
 * Abstract binding that holds the twenty-five views of an order row: fifteen text views, five
 * layouts, three image views, a divider and a ConstraintLayout Barrier. A concrete subclass
 * locates these views and hands them to the constructor. The constructor stores each one in a
 * public final field that callers read directly. The class binds no data itself.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView stationText;

    @NonNull
    public final AppCompatImageView chevronIcon;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView seatText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    /**
     * The fifteen TextView parameters share one type, so a subclass that passes two of them in the
     * wrong position still compiles, and the mistake only shows on screen. Follow this parameter
     * order, not the order of the fields above.
     */
    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout contentLayout, TextView subtitleText, TextView priceText, LinearLayout detailLayout, TextView dateText, ImageView arrowIcon, TextView stationText, TextView timeText, AppCompatImageView logoImage, ConstraintLayout actionLayout, View divider, TextView durationText, TextView seatText, LinearLayout infoLayout, TextView statusText, AppCompatImageView chevronIcon, TextView noticeText, LinearLayout footerLayout, TextView extraText, TextView tagText, TextView leftText, Barrier barrier, TextView rightText, TextView bottomText) {
        // localFieldCount goes straight to ViewDataBinding, which uses it as the number of
        // observable fields to track for this binding.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned once here and is final, so the set of views cannot change after
        // construction.
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailLayout = detailLayout;
        this.dateText = dateText;
        this.arrowIcon = arrowIcon;
        this.stationText = stationText;
        this.timeText = timeText;
        this.logoImage = logoImage;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.durationText = durationText;
        this.seatText = seatText;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.chevronIcon = chevronIcon;
        this.noticeText = noticeText;
        this.footerLayout = footerLayout;
        this.extraText = extraText;
        this.tagText = tagText;
        this.leftText = leftText;
        this.barrier = barrier;
        this.rightText = rightText;
        this.bottomText = bottomText;
    }
}
