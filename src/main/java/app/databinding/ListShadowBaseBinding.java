/*
 * Abstract binding base that exposes a title text, an emptyText view, a MostRecyclerView and a
 * ShadowLayout as public final fields. A subclass sets them once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;

public abstract class ListShadowBaseBinding extends ViewDataBinding
{
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView emptyText;
	
	@NonNull
	public final MostRecyclerView recyclerView;
	
	@NonNull
	public final ShadowLayout shadowLayout;
	
	/**
	 * Parameters run title, recycler, empty text, shadow, unlike the field order. localFieldCount
	 * goes straight to ViewDataBinding.
	 */
	protected ListShadowBaseBinding(Object bindingComponent, View root,
			int localFieldCount, TextView titleText, MostRecyclerView recyclerView,
			TextView emptyText, ShadowLayout shadowLayout)
	{
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.recyclerView = recyclerView;
		this.emptyText = emptyText;
		this.shadowLayout = shadowLayout;
	}
}
