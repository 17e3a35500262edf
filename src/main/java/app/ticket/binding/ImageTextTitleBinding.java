/*
 * Exposes an image, a text view and a title bar as public final view fields. A concrete binding
 * passes them in with its root and binding count.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class ImageTextTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TitleView titleView;

    /**
     * Passes the component, root and count to ViewDataBinding, then keeps the three views as
     * non-null public fields.
     */
    protected ImageTextTitleBinding(Object bindingComponent, View view, int numBindings, ImageView imageView, TextView textView, TitleView titleView) {
        super(bindingComponent, view, numBindings);
        this.imageView = imageView;
        this.textView = textView;
        this.titleView = titleView;
    }
}
