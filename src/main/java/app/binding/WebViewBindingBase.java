/*
 * Exposes a TitleView and a platform WebView from an inflated layout as final public fields, set
 * once in the constructor after ViewDataBinding receives the root and observed field count.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class WebViewBindingBase extends ViewDataBinding {

	// 标题
	@NonNull
	public final TitleView titleView;
	// 内容
	@NonNull
	public final WebView webView;

	protected WebViewBindingBase(Object bindingComponent, View root, int localFieldCount
			, TitleView titleView
			, WebView webView
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.webView = webView;
	}

}
