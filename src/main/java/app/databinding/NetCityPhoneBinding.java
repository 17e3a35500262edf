/*
 * Binds a linear-layout root holding a TitleView, a TextEdit and a TextView to the fields of
 * TextEditBinding, without variables. The public constructor maps a 4-slot array, and the private
 * one casts the slots into the superclass and invalidates. The lock-guarded dirty flag tells the
 * framework whether the pending pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class NetCityPhoneBinding extends TextEditBinding
{
	/*
	  Included layouts
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	
	/*
	  Views binding ID
	 */
	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();
	static
	{	viewIds.put(R.id.net_city_phone_title, 1);
		viewIds.put(R.id.net_city_phone_edit, 2);
		viewIds.put(R.id.net_city_phone_button, 3);

	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;

	// -1:初始状态, 全部待绑定;
	// 0:没有待执行的绑定;
	private long dirtyFlags = -1;
	
	/*
	  构造器
	 */
	public NetCityPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 4 slots: the root at 0 and the three viewIds entries at 1 to 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 4, includes, viewIds));
	}
	
	//element binding
	private NetCityPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The superclass order is text view (slot 3), edit (slot 2), title (slot 1). A mismatched
		// view type throws ClassCastException here.
		super(bindingComponent, root, 0
				,(android.widget.TextView) bindings[3]
				,(com.caltevan.lib.widget.TextEdit) bindings[2]
				,(com.caltevan.lib.widget.TitleView) bindings[1]
		);
		// initView
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Cleared before setRootTag attaches this binding to the root.
		this.rootLayout.setTag(null);
		
		setRootTag(root);
		// bindData
		invalidateAll();
	}
	
	/*
	  数据变化
	 */
	
	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0;
		}
	}
	
	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0;
		}
	}

	/**
	 * Sets 1 rather than the initial -1. Both count as pending in hasPendingBindings().
	 */
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id and keeps nothing, since there are no variable fields.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
