/*
 * Keeps a TabFullWidget and two TextViews as public final fields. A subclass passes them to the
 * protected constructor, which forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;

public abstract class TabFullBinding extends ViewDataBinding {
    @NonNull
    public final TabFullWidget tabWidget;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected TabFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabFullWidget tabWidget
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabWidget = tabWidget;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
