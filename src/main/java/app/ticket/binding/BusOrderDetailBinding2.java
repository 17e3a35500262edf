/*
 * Abstract binding for an order-detail screen: a title bar, seven text views and one image. A
 * subclass supplies the views from the inflated layout, and callers write to the public final
 * fields directly.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class BusOrderDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TitleView titleBar;

    /**
     * Argument order is the contract with subclasses. Swapping two TextView arguments compiles but
     * fills the wrong field, because the types match.
     */
    protected BusOrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, ImageView iconImage,
            TextView fifthText, TextView sixthText, TextView seventhText, TitleView titleBar) {
        // The parent is set up with the component, root and observed-field count before any view
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.iconImage = iconImage;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.titleBar = titleBar;
    }
}
