/*
 * Abstract holder exposing six views of a list item, three texts, two images and a content layout,
 * as public final fields set once by a subclass through the constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Arguments follow field declaration order; the three TextView parameters share a type, so
     * passing them in the wrong order compiles but swaps titleText, subtitleText and priceText.
     */
    protected ItemInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ImageView iconView
        , RelativeLayout contentLayout
        , TextView priceText
        , ImageView arrowIcon
        )
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
    }
}
