/*
 * Binds a FrameLayout root and nine id-mapped views, among them two RecyclerViews and a
 * FlowLayout, to MultiListBinding's fields, without variables. The root itself (slot 0) is passed
 * to the superclass rather than kept in a field here. The dirty flag, read and written under the
 * instance lock, is set by invalidateAll on construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class SelectDialogBinding extends MultiListBinding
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
	 * Slots 1 to 9 in the mapBindings array. Slot 0, the root, has no entry.
	 */
	static
	{	viewIds.put(R.id.v_select_layout, 1);
		viewIds.put(R.id.tv_select_title, 2);
		viewIds.put(R.id.iv_select_delete, 3);
		viewIds.put(R.id.rv_select_tab, 4);
		viewIds.put(R.id.rv_select_source, 5);
		viewIds.put(R.id.v_select_click_layout, 6);
		viewIds.put(R.id.v_select_flow, 7);
		viewIds.put(R.id.tv_select_clear, 8);
		viewIds.put(R.id.tv_select_ensure, 9);

	}

	// -1:初始状态, 全部待绑定;
	// 0:没有待执行的绑定;
	private long dirtyFlags = -1;
	
	/*
	  构造器
	 */
	public SelectDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 10 is the highest slot (9) plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 10, includes, viewIds));
	}
	
	//element binding
	private SelectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Follows the superclass parameter order, ending with the root FrameLayout from slot 0. A
		// view type mismatch at any id throws ClassCastException.
		super(bindingComponent, root, 0
				,(android.widget.ImageView) bindings[3]
				,(androidx.recyclerview.widget.RecyclerView) bindings[5]
				,(androidx.recyclerview.widget.RecyclerView) bindings[4]
				,(android.widget.TextView) bindings[8]
				,(android.widget.TextView) bindings[9]
				,(android.widget.TextView) bindings[2]
				,(androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				,(com.google.android.material.internal.FlowLayout) bindings[7]
				,(android.widget.LinearLayout) bindings[1]
				,(android.widget.FrameLayout) bindings[0]
		);
		// initView
		this.emptyFrame.setTag(null);
		
		// Attaches this binding to the root once the superclass field's plain tag has been
		// cleared.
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
		// Same lock as hasPendingBindings() and invalidateAll(), since a long write is not guaranteed atomic without it.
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
			// Any non-zero value, -1 or 1, counts as pending.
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
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
