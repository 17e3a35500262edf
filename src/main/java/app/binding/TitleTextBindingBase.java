/*
 * Exposes two TextViews and a TitleView of an inflated layout as final public fields. The
 * constructor passes the root and observed field count to ViewDataBinding and then stores each
 * view. The two TextView parameters share a type, so callers must keep their order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleTextBindingBase extends ViewDataBinding {

	@NonNull
	public final TextView titleTextView;

	@NonNull
	public final TextView contentTextView;

	@NonNull
	public final TitleView titleView;

	protected TitleTextBindingBase(Object bindingComponent, View root, int localFieldCount
			, TextView titleTextView
			, TextView contentTextView
			, TitleView titleView
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleTextView = titleTextView;
		this.contentTextView = contentTextView;
		this.titleView = titleView;
	}

}
