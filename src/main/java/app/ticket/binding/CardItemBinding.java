/*
 * Abstract binding for a card-style item: a title, subtitle, price, date, icon, arrow and action
 * text, with a content layout and a footer layout. A subclass passes the inflated views to the
 * constructor, which exposes them as public final fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView actionText;

    /**
     * Parameter positions fix which view each field receives. Subclasses must pass the views in
     * exactly this order, and several TextView arguments can be swapped without a compile error.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            ImageView iconImage, ConstraintLayout contentLayout, TextView priceText, TextView dateText,
            ImageView arrowImage, TextView subtitleText, LinearLayout footerLayout, TextView actionText) {
        // Hands the component, root view and observed-field count to ViewDataBinding before
        // storing the nine views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.dateText = dateText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
    }
}
