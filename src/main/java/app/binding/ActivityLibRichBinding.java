/*
 * Keeps the page's title bar and its web widget as final fields, set once from the views a
 * subclass passes to the constructor; nothing here sets or observes data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

/**
 * Views of the rich text page (activity_lib_rich), as RichActivity reads them.
 */
public abstract class ActivityLibRichBinding extends ViewDataBinding {

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final BstWebWidget webWidget;

    protected ActivityLibRichBinding(Object bindingComponent, View root, int localFieldCount
            , TitleView titleView
            , BstWebWidget webWidget) {
        super(bindingComponent, root, localFieldCount);
        // Both fields are final, so each is assigned exactly once, here.
        this.titleView = titleView;
        this.webWidget = webWidget;
    }
}
