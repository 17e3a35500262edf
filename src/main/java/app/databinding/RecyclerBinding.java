/*
 * Binds a layout whose root is itself a RecyclerView to RecyclerListBinding, with no id-mapped
 * children and no variables. mapBindings gets null for viewIds and builds a 1-slot array, so slot
 * 0 is both the root and the recycler view. The lock-guarded dirty flag is set on construction and
 * cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBinding extends RecyclerListBinding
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
	private static final SparseIntArray viewIds = null;

	// -1:初始状态, 全部待绑定;
	// 0:没有待执行的绑定;
	private long dirtyFlags = -1;
	
	/*
	  构造器
	 */
	public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// One slot is enough because only the root is bound and viewIds is null.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 1, includes, viewIds));
	}
	
	//element binding
	private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0
				,(androidx.recyclerview.widget.RecyclerView) bindings[0]
		);
		// initView
		this.recyclerView.setTag(null);
		
		// Attaches this binding to the root after its plain tag was cleared through the
		// recyclerView field.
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
