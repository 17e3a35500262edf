/*
 * Abstract binding holding the title view and web view of one layout as final fields, set once
 * from views that a concrete subclass passes to the constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class WebTitleBinding extends ViewDataBinding {

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final WebView webView;

    protected WebTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }

}
