/*
 * Abstract binding holding a RelativeLayout content area, a title text and a BstWebWidget, which a
 * subclass supplies.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;

public abstract class WebWidgetBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BstWebWidget webWidget;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the three views are stored as passed,
     * in the order content, title, widget.
     */
    protected WebWidgetBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentLayout, TextView titleText, BstWebWidget webWidget) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webWidget = webWidget;
    }
}
