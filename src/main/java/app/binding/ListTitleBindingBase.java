/*
 * Exposes a RecyclerView and a TitleView of an inflated layout as final public fields, assigned
 * once in the constructor after ViewDataBinding gets the root and observed field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class ListTitleBindingBase extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TitleView titleView;

	protected ListTitleBindingBase(Object bindingComponent, View root, int localFieldCount
			, RecyclerView recyclerView
			, TitleView titleView
	) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.titleView = titleView;
	}

}
