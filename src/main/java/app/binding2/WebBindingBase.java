/*
 * Holds a content layout, a title text and a BstWebWidget as public final fields, assigned once in
 * the constructor after ViewDataBinding receives the component, root view and local field count.
 * WebBinding supplies them from slots 2, 3 and 1 of its mapped array.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;

public abstract class WebBindingBase extends ViewDataBinding {
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final TextView titleText;
    @NonNull public final BstWebWidget webView;

    protected WebBindingBase(Object bindingComponent, View view, int localFieldCount,
                             RelativeLayout contentLayout,
                             TextView titleText,
                             BstWebWidget webView) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }
}
