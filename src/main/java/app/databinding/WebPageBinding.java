/*
 * Abstract binding base exposing a tip TextView, a title bar and a BstWebWidget as public final
 * fields. A subclass constructor fills them after the data binding base is built.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class WebPageBinding extends ViewDataBinding {

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final BstWebWidget webView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipText, TitleView titleBar, BstWebWidget webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
