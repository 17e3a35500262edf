/*
 * Abstract binding for a simple list row: a title, a content layout, a divider and left and right
 * text views. A subclass supplies the views, and the constructor keeps them as public final
 * fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * The three text parameters share a type, so their order in the subclass call decides which
     * field each view lands in.
     */
    protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            LinearLayout contentLayout, View dividerView, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
