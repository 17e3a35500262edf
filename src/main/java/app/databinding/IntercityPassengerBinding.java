/*
 * Binds a linear-layout root and seven id-mapped views, among them a MostRecyclerView, to the
 * fields of MostListBinding, with no data variables. mapBindings fills an 8-slot array, which the
 * private constructor casts and passes up. dirtyFlags, guarded by the instance lock, is set by
 * invalidateAll and cleared by executeBindings, so hasPendingBindings can report whether a pass is
 * due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IntercityPassengerBinding extends MostListBinding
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
	 * Values are indexes into the mapBindings array. Slot 0 is the root and is not listed.
	 */
	static
	{	viewIds.put(R.id.intercity_passenger_layout, 1);
		viewIds.put(R.id.intercity_passenger_real_title, 2);
		viewIds.put(R.id.intercity_passenger_real_count, 3);
		viewIds.put(R.id.intercity_passenger_down, 4);
		viewIds.put(R.id.intercity_passenger_detail_layout, 5);
		viewIds.put(R.id.intercity_passenger_line, 6);
		viewIds.put(R.id.intercity_passenger_recycler, 7);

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
	public IntercityPassengerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 8, includes, viewIds));
	}
	
	//element binding
	private IntercityPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Order follows the superclass parameters, starting with slot 5. Construction fails with
		// ClassCastException if a view at one of these ids has a different type.
		super(bindingComponent, root, 0
				,(android.widget.LinearLayout) bindings[5]
				,(android.widget.ImageView) bindings[4]
				,(android.widget.FrameLayout) bindings[1]
				,(android.view.View) bindings[6]
				,(android.widget.TextView) bindings[3]
				,(android.widget.TextView) bindings[2]
				,(com.caltevan.lib.layout.MostRecyclerView) bindings[7]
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
			// Only the flag is reset, because no variables are held and no view values are
			// computed.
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
	 * Sets 1 rather than -1. hasPendingBindings() counts any non-zero value as pending.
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
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a field count of 0 passed up, no observable is registered, so this returns false
		// for every change.
		return false;
	}
}
