/*
 * Holds the icon and text views as public final fields, assigned once in the constructor after
 * ViewDataBinding has received the component, root view and local field count.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView textView;

    protected IconTextBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.textView = textView;
    }
}
