/*
 * Binds a linear-layout root and eleven id-mapped views, including a CarNaviView, to
 * CarNaviBinding's fields, with no variables bound. The public constructor gets a 12-slot array
 * from mapBindings. The private constructor casts and passes the slots up, clears the root's tag,
 * attaches itself with setRootTag and calls invalidateAll. After that, hasPendingBindings stays
 * true until executeBindings runs, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IntercityTravelBinding extends CarNaviBinding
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
	{	viewIds.put(R.id.intercity_travel_title, 1);
		viewIds.put(R.id.intercity_travel_change, 2);
		viewIds.put(R.id.intercity_travel_time, 3);
		viewIds.put(R.id.intercity_travel_time_line, 4);
		viewIds.put(R.id.intercity_travel_start, 5);
		viewIds.put(R.id.intercity_travel_start_navi, 6);
		viewIds.put(R.id.intercity_travel_end, 7);
		viewIds.put(R.id.intercity_travel_time_layout, 8);
		viewIds.put(R.id.intercity_travel_time_icon, 9);
		viewIds.put(R.id.intercity_travel_time_text, 10);
		viewIds.put(R.id.intercity_travel_time_tip, 11);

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
	public IntercityTravelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 12 is the highest slot in viewIds (11) plus one for the array length.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 12, includes, viewIds));
	}
	
	//element binding
	private IntercityTravelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Ordered by the superclass parameters, so slot 2 comes first and slot 1 last.
		super(bindingComponent, root, 0
				,(android.widget.TextView) bindings[2]
				,(com.caltevan.lib.widget.TextImage) bindings[7]
				,(com.caltevan.lib.widget.TextImage) bindings[5]
				,(com.caltevan.client.car.intercity.widget.CarNaviView) bindings[6]
				,(android.widget.TextView) bindings[3]
				,(android.widget.ImageView) bindings[9]
				,(android.widget.LinearLayout) bindings[8]
				,(android.view.View) bindings[4]
				,(android.widget.TextView) bindings[10]
				,(android.widget.TextView) bindings[11]
				,(android.widget.TextView) bindings[1]
		);
		// initView
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		
		// Stores this binding on the root view after its plain tag was cleared.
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
			// Guarded like the writes, so a read never sees a torn 64-bit value.
			return dirtyFlags != 0;
		}
	}

	/**
	 * Sets the flag to 1, not -1. hasPendingBindings() only tests for non-zero, so both values mean pending.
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
		// Claims every variable id and discards the value, since no variable fields exist here.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
