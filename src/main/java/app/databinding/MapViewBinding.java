/*
 * Binds a NestedScrollView root and its one id-mapped map view to MapViewBinding2, with no data
 * variables. A 2-slot array from mapBindings supplies the root at slot 0 and the map view at slot
 * 1. The dirty flag, guarded by the instance lock, is set on construction by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class MapViewBinding extends MapViewBinding2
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
	{	viewIds.put(R.id.map_view, 1);

	}
	// views
	@NonNull
	private final androidx.core.widget.NestedScrollView rootLayout;

	// -1:初始状态, 全部待绑定;
	// 0:没有待执行的绑定;
	private long dirtyFlags = -1;
	
	/*
	  构造器
	 */
	public MapViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 2 covers slot 0 for the root and slot 1 for the single viewIds entry.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 2, includes, viewIds));
	}
	
	//element binding
	private MapViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0
				,(com.tencent.tencentmap.mapsdk.maps.MapView) bindings[1]
		);
		// initView
		this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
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
			// There is nothing else to bind, so clearing the flag is the whole pass.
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
		// Called outside the lock. The scheduled pass checks hasPendingBindings before running
		// executeBindings.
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
