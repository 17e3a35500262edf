/*
 * Abstract binding that holds a footer's root LinearLayout, a divider and two text views, which a
 * concrete subclass supplies.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardFooterBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters come in a different order from the field declarations: the root first and the two
     * texts last. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CardFooterBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, View divider, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
