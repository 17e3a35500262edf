/*
 * Holds a card's two text views and its layout as public final fields, each set once in the
 * constructor from arguments a subclass takes out of its mapped bindings array, after
 * ViewDataBinding has received the binding component, root view and local field count.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ConstraintLayout cardLayout;

    protected CardBindingBase(Object bindingComponent, View view, int localFieldCount,
                              TextView titleText,
                              TextView subtitleText,
                              ConstraintLayout cardLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
    }
}
