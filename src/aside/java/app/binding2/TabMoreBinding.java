package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.tabmore.TabMoreWidget;

/**
 * Holds the views of a tab layout, plus the binding of an included layout.
 */
public abstract class TabMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TabMoreWidget tabMoreWidget;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final CardBindingBase couponInclude;
    /**
     * couponInclude is a binding, not a view. The other parameters are views found by id, and the
     * two TextViews and two ImageViews can be swapped unnoticed.
     */
    protected TabMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , ImageView firstIcon
        , LinearLayout containerLayout
        , TabMoreWidget tabMoreWidget
        , TextView secondText
        , ImageView secondIcon
        , CardBindingBase couponInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.firstIcon = firstIcon;
        this.containerLayout = containerLayout;
        this.tabMoreWidget = tabMoreWidget;
        this.secondText = secondText;
        this.secondIcon = secondIcon;
        this.couponInclude = couponInclude;
    }
}
