/*
 * Binds a linear-layout root and seven id-mapped views to TagFlowBinding's view fields, with no
 * data variables. Construction maps an 8-slot view array, passes the slots up, clears the root
 * tag, attaches the binding with setRootTag and invalidates. The dirty flag then stays pending
 * until executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CreateCouponBinding extends TagFlowBinding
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
	{	viewIds.put(R.id.create_coupon_view, 1);
		viewIds.put(R.id.create_coupon_notes, 2);
		viewIds.put(R.id.create_other_brand, 3);
		viewIds.put(R.id.create_other_protocol, 4);
		viewIds.put(R.id.create_other_check, 5);
		viewIds.put(R.id.create_protocol_layout, 6);
		viewIds.put(R.id.create_other_member_tip, 7);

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
	public CreateCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 8 is the array length: slot 0 for the root plus slots 1 to 7 from viewIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 8, includes, viewIds));
	}
	
	//element binding
	private CreateCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots are passed in the superclass parameter order, for example slot 2 before slot 1.
		// The 0 means no observable fields are tracked.
		super(bindingComponent, root, 0
				,(com.caltevan.lib.widget.TextLabel) bindings[2]
				,(com.caltevan.lib.widget.TextLabel) bindings[1]
				,(android.widget.TextView) bindings[3]
				,(androidx.appcompat.widget.AppCompatImageView) bindings[5]
				,(android.widget.LinearLayout) bindings[7]
				,(android.widget.LinearLayout) bindings[4]
				,(com.google.android.material.internal.FlowLayout) bindings[6]
		);
		// initView
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Done before setRootTag, which then attaches this binding to the root view.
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
		// Scheduled after the lock is released. The later pass skips executeBindings if
		// hasPendingBindings is already false.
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
