/*
 * Abstract binding for a toolbar-like block: an icon, title, arrow, subtitle, three TextImage
 * items and a footer text. A subclass passes these views to the constructor, which exposes them as
 * public final fields.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;

public abstract class ToolbarItemsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextImage firstItem;

    @NonNull
    public final TextImage secondItem;

    @NonNull
    public final TextImage thirdItem;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The views are positional after the three ViewDataBinding arguments. The three TextImage
     * items share a type, so their order decides which one becomes firstItem, secondItem or
     * thirdItem.
     */
    protected ToolbarItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatImageView arrowImage,
            AppCompatTextView subtitleText, TextImage firstItem, TextImage secondItem, TextImage thirdItem,
            AppCompatTextView footerText) {
        // ViewDataBinding is set up with the component, root and observed-field count before the
        // eight fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.footerText = footerText;
    }
}
