/*
 * Holds twenty-nine views of a layout as public final fields, for a concrete subclass to fill
 * after inflating it. There is no binding logic here. The constructor forwards the binding
 * component, root and field count to ViewDataBinding and stores every view argument in the field
 * of the same name, so callers use the fields directly.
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

import com.caltevan.lib.widget.TextImage;
import com.google.android.material.internal.FlowLayout;

public abstract class ConfirmOrderBinding extends ViewDataBinding{

    // Bing views
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView totalLabel;

    /**
     * Declared as plain View, so a view of any type can fill this slot.
     */
    @NonNull
    public final View divider;

    /**
     * seatImage and insuranceImage are TextImage views from the shared widget library rather than
     * ImageViews.
     */
    @NonNull
    public final TextImage seatImage;

    @NonNull
    public final TextView seatLabel;

    @NonNull
    public final ConstraintLayout passengerLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView idLabel;

    @NonNull
    public final TextImage insuranceImage;

    @NonNull
    public final TextView insuranceLabel;

    @NonNull
    public final LinearLayout insuranceLayout;

    @NonNull
    public final TextView ticketLabel;

    @NonNull
    public final LinearLayout ticketLayout;


    @NonNull
    public final TextView refundLabel;

    @NonNull
    public final LinearLayout refundLayout;

    /**
     * Typed TextView like refundLabel, so only the parameter position tells the two apart.
     */
    @NonNull
    public final TextView refundValue;

    @NonNull
    public final ConstraintLayout tipLayout;

    @NonNull
    public final ImageView tipImage;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView arrowLabel;

    /**
     * Typed AppCompatImageView while the other images are ImageView, so the caller must pass that
     * class or a subclass of it.
     */
    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final TextView submitLabel;

    @NonNull
    public final TextView totalValue;

    /**
     * The last parameter. Field declarations, constructor parameters and assignments all follow
     * the same order from detailLayout down to this one.
     */
    @NonNull
    public final FlowLayout tagLayout;

    /**
     * Fourteen parameters share the TextView type. A subclass that passes two of them in swapped
     * order still compiles and fills the wrong fields, so keep the declared order exactly.
     */
    protected ConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailLayout,
                                  TextView nameLabel,LinearLayout contactLayout,TextView priceLabel,TextView totalLabel,
                                  View divider,TextImage seatImage,TextView seatLabel,ConstraintLayout passengerLayout,
                                  ImageView avatarImage,TextView phoneLabel,TextView idLabel,TextImage insuranceImage,
                                  TextView insuranceLabel,LinearLayout insuranceLayout,TextView ticketLabel,LinearLayout ticketLayout,
                                  TextView refundLabel,LinearLayout refundLayout,TextView refundValue,
                                  ConstraintLayout tipLayout,ImageView tipImage,TextView tipText,ImageView arrowImage,TextView arrowLabel,AppCompatImageView closeImage,
                                  TextView submitLabel,TextView totalValue,FlowLayout tagLayout) {
        // The field count goes to ViewDataBinding unchanged and sets how many observed fields the
        // binding can listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailLayout = detailLayout;
        this.nameLabel = nameLabel;
        this.contactLayout = contactLayout;
        this.priceLabel = priceLabel;
        this.totalLabel = totalLabel;
        this.divider = divider;
        this.seatImage = seatImage;
        this.seatLabel = seatLabel;
        this.passengerLayout = passengerLayout;
        this.avatarImage = avatarImage;
        this.phoneLabel = phoneLabel;
        this.idLabel = idLabel;
        this.insuranceImage = insuranceImage;
        this.insuranceLabel = insuranceLabel;
        this.insuranceLayout = insuranceLayout;
        this.ticketLabel = ticketLabel;
        this.ticketLayout = ticketLayout;
        this.refundLabel = refundLabel;
        this.refundLayout = refundLayout;
        this.refundValue = refundValue;
        this.tipLayout = tipLayout;
        this.tipImage = tipImage;
        this.tipText = tipText;
        this.arrowImage = arrowImage;
        this.arrowLabel = arrowLabel;
        this.closeImage = closeImage;
        this.submitLabel = submitLabel;
        this.totalValue = totalValue;
        this.tagLayout = tagLayout;
    }


}
