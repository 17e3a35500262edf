/*
 * Binds a layout holding a linear container and two text views, exposing them as final public
 * fields set once by the protected constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Both TextView arguments share a type, so their order alone decides which field each view
     * lands in.
     */
    protected LinearTextBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, TextView titleText,
            TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
