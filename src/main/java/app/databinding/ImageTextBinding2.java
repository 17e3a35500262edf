/*
 * Exposes an ImageView and a TextView of one layout as final fields that a concrete subclass sets
 * once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * The icon comes before the text, and the types differ, so the compiler catches a swap.
     */
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
