/*
 * Holds typed references to the views of one layout so callers reach them as fields instead of
 * finding them by id. A concrete subclass collects the inflated views and passes them to the
 * protected constructor, which stores each once in a final field. The base ViewDataBinding keeps
 * the root view and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.client.widget.ArcGradualView;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

public abstract class AdventOrderBinding extends ViewDataBinding {
    @NonNull
    public final TxAdventWidget adventWidget;

    @NonNull
    public final DraggableButton dragButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final OrderPay payView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ArcGradualView arcView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    /**
     * Subclasses must pass the twelve views in this order. statusText, priceText, timeText,
     * hintText and actionText are all TextView, so a swap among them compiles but binds the wrong
     * view.
     */
    protected AdventOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TxAdventWidget adventWidget
        , DraggableButton dragButton
        , LinearLayout contentLayout
        , OrderPay payView
        , TitleView titleView
        , ArcGradualView arcView
        , TextView statusText
        , SwipeRefreshLayout refreshLayout
        , TextView priceText
        , TextView timeText
        , TextView hintText
        , TextView actionText
    ) {
        // _localFieldCount sizes the base class's table of observed fields, so zero means none are
        // watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.adventWidget = adventWidget;
        this.dragButton = dragButton;
        this.contentLayout = contentLayout;
        this.payView = payView;
        this.titleView = titleView;
        this.arcView = arcView;
        this.statusText = statusText;
        this.refreshLayout = refreshLayout;
        this.priceText = priceText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
