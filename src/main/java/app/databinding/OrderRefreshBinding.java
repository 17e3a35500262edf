/*
 * Binds a ConstraintLayout root and eight id-mapped views, among them a SwipeRefreshLayout, a
 * RecyclerView and a PickerValueView, to PickerListBinding's fields, with no variables.
 * mapBindings fills a 9-slot array, and the private constructor casts and passes the slots up. It
 * then clears the root tag, attaches the binding and invalidates, and the dirty flag reads pending
 * until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class OrderRefreshBinding extends PickerListBinding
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
	/**
	 * Values are slots 1 to 8 in the mapBindings array. Slot 0 is the root.
	 */
	static
	{	viewIds.put(R.id.tb_title, 1);
		viewIds.put(R.id.tv_tips, 2);
		viewIds.put(R.id.srl_container, 3);
		viewIds.put(R.id.order_refresh_hint, 4);
		viewIds.put(R.id.rv_content, 5);
		viewIds.put(R.id.v_bottom_box, 6);
		viewIds.put(R.id.tv_send, 7);
		viewIds.put(R.id.pv_content, 8);

	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	// -1:初始状态, 全部待绑定;
	// 0:没有待执行的绑定;
	private long dirtyFlags = -1;
	
	/*
	  构造器
	 */
	public OrderRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 9 is the length: the highest slot (8) plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 9, includes, viewIds));
	}
	
	//element binding
	private OrderRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Order follows the superclass parameters, starting with slot 4 and ending with slot 6.
		super(bindingComponent, root, 0
				,(android.widget.TextView) bindings[4]
				,(com.caltevan.lib.widget.picker.PickerValueView) bindings[8]
				,(androidx.recyclerview.widget.RecyclerView) bindings[5]
				,(com.caltevan.lib.layout.SwipeRefreshLayout) bindings[3]
				,(com.caltevan.lib.widget.TitleView) bindings[1]
				,(android.widget.TextView) bindings[7]
				,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
				,(androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
		);
		// initView
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
		// Runs under the same lock as hasPendingBindings() and invalidateAll(), since Java does not guarantee that a long write
		// is atomic without it.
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
			// After construction this is true until the first executeBindings sets the flag to 0.
			return dirtyFlags != 0;
		}
	}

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
		// Accepts any id and drops the value, since nothing here stores variables.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, because 0 was passed as the field count, so this never asks for
		// a rebind.
		return false;
	}
}
