/*
 * Binds a layout whose root is a BstWebWidget to WebBinding, with no id-mapped children and no
 * variables. mapBindings returns a 1-slot array holding the root, and the binding then attaches
 * itself and invalidates. The lock-guarded dirty flag reads pending until executeBindings sets it
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebWidgetBinding extends WebBinding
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
	public WebWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// One slot: viewIds is null, so only the root at slot 0 is collected.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 1, includes, viewIds));
	}
	
	//element binding
	private WebWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0
				,(com.caltevan.base.web.bridge.BstWebWidget) bindings[0]
		);
		// initView
		this.webWidget.setTag(null);
		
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
		// Every variable id is reported as handled and the value is dropped.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
