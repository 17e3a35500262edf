/*
 * Holds public, final references to a title view and a web widget, which subclasses supply once
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class TitleWebBinding extends ViewDataBinding {
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final BstWebWidget webView;

    /**
     * The two parameters have different types, so a swapped call fails to compile.
     */
    protected TitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleView titleView
            , BstWebWidget webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
}
