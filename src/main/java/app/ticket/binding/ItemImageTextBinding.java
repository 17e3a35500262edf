/*
 * Exposes the seven views of an image-and-text row layout as final public fields for data binding;
 * a concrete subclass finds them and supplies them through the protected constructor, which stores
 * each once.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    /**
     * Views are bound by argument position, not by name; the two ImageViews and the four TextViews
     * can be swapped here without a compile error.
     */
    protected ItemImageTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText, ImageView iconView, RelativeLayout itemLayout, TextView priceText,
            ImageView arrowIcon, TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
        this.tagText = tagText;
    }
}
