/*
 * Keeps five views of a list screen as final public fields: two TextViews, a LinearLayout, a
 * RecyclerView and a TitleView. The constructor sets each field once, after handing the root and
 * observed field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class ListBindingBase extends ViewDataBinding {

	@NonNull
	public final TextView titleTextView;
	@NonNull
	public final LinearLayout listLayout;
	// 列表
	@NonNull
	public final RecyclerView recyclerView;
	// 标题
	@NonNull
	public final TitleView titleView;
	@NonNull
	public final TextView bottomTextView;

	/**
	 * titleTextView and bottomTextView share a type, so swapping those two arguments still
	 * compiles and silently exchanges the views.
	 */
	protected ListBindingBase(Object bindingComponent, View root, int localFieldCount
			, TextView titleTextView
			, LinearLayout listLayout
			, RecyclerView recyclerView
			, TitleView titleView
			, TextView bottomTextView
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleTextView = titleTextView;
		this.listLayout = listLayout;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
		this.bottomTextView = bottomTextView;
	}

}
