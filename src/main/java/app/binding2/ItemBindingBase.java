/*
 * Holds an item's left text, icon and right text as public final fields, set once in the
 * constructor in that parameter order, which ItemBinding follows when it passes slots 2, 1 and 3.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull public final TextView leftText;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView rightText;

    protected ItemBindingBase(Object bindingComponent, View view, int localFieldCount, TextView leftText, ImageView iconImage, TextView rightText) {
        super(bindingComponent, view, localFieldCount);
        this.leftText = leftText;
        this.iconImage = iconImage;
        this.rightText = rightText;
    }
}
