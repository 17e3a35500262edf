/*
 * Binds a linear-layout root and six id-mapped views (a TitleView, three TextViews and two
 * LinearLayouts) to TitleTextBinding2, without variables. A 7-slot array from mapBindings is cast
 * and passed up in superclass order. The root tag is then cleared, the binding is attached with
 * setRootTag, and invalidateAll marks the first pass due. executeBindings later clears that mark
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ServicePackageBinding extends TitleTextBinding2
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
	{	viewIds.put(R.id.service_package_title, 1);
		viewIds.put(R.id.service_package_name_layout, 2);
		viewIds.put(R.id.service_package_name, 3);
		viewIds.put(R.id.service_package_label, 4);
		viewIds.put(R.id.service_package_dec, 5);
		viewIds.put(R.id.service_package_ticket_layout, 6);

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
	public ServicePackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 7 is slots 1 to 6 from viewIds plus slot 0 for the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 7, includes, viewIds));
	}
	
	//element binding
	private ServicePackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots go in the superclass order 5, 4, 3, 2, 6, 1.
		super(bindingComponent, root, 0
				,(android.widget.TextView) bindings[5]
				,(android.widget.TextView) bindings[4]
				,(android.widget.TextView) bindings[3]
				,(android.widget.LinearLayout) bindings[2]
				,(android.widget.LinearLayout) bindings[6]
				,(com.caltevan.lib.widget.TitleView) bindings[1]
		);
		// initView
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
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

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		// Requested outside the lock. The scheduled pass runs executeBindings only while a binding
		// is pending.
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every change, as no observable fields were registered.
		return false;
	}
}
