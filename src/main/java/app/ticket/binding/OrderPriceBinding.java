/*
 * Abstract base binding for a price layout that holds twenty views as public final fields: four
 * icons, text views for titles, prices, fees and notices, the layouts that group them, a divider
 * and a constraint barrier. Subclasses pass the views in, and callers read them directly.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderPriceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView topIcon;
    @NonNull
    public final AppCompatImageView bottomIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final LinearLayout feeLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * A Barrier positions constrained views rather than drawing content, so it carries no text or
     * image.
     */
    @NonNull
    public final Barrier priceBarrier;

    /**
     * Eight TextView parameters run in a row from priceText to extraText, so a subclass that
     * passes them out of order still compiles but fills the wrong fields.
     */
    protected OrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leftIcon
            , AppCompatImageView rightIcon, AppCompatImageView topIcon, AppCompatImageView bottomIcon
            , TextView titleText, TextView subtitleText, ConstraintLayout contentLayout, TextView priceText, TextView totalText
            , TextView discountText, TextView noticeText, TextView payText, TextView tipText, TextView feeText
            , TextView extraText, LinearLayout feeLayout, View dividerView, ConstraintLayout bottomLayout
            , LinearLayout infoLayout, Barrier priceBarrier) {

        // _localFieldCount is forwarded unchanged; the superclass uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.noticeText = noticeText;
        this.payText = payText;
        this.tipText = tipText;
        this.feeText = feeText;
        this.extraText = extraText;
        this.feeLayout = feeLayout;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.priceBarrier = priceBarrier;
    }

}
