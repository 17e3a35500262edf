/*
 * Keeps a web screen's RelativeLayout, TextView, TitleView and BstWebWidget as final public
 * fields. The constructor assigns each one once, after ViewDataBinding receives the root view and
 * the observed field count. Subclasses resolve the views and pass them in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class WebBindingBase extends ViewDataBinding {

	@NonNull
	public final RelativeLayout webRootLayout;
	// 错误
	@NonNull
	public final TextView errorTextView;
	// 标题
	@NonNull
	public final TitleView titleView;
	@NonNull
	public final BstWebWidget webWidget;

	protected WebBindingBase(Object bindingComponent, View root, int localFieldCount
			, RelativeLayout webRootLayout
			, TextView errorTextView
			, TitleView titleView
			, BstWebWidget webWidget
	) {
		super(bindingComponent, root, localFieldCount);
		this.webRootLayout = webRootLayout;
		this.errorTextView = errorTextView;
		this.titleView = titleView;
		this.webWidget = webWidget;
	}

}
