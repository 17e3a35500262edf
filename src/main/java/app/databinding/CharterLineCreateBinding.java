/*
 * Binds a relative-layout root and fourteen id-mapped views to the view fields of
 * PriceDetailBinding, with no data variables. The public constructor has mapBindings fill a
 * 15-slot array. The private constructor hands those slots to the superclass and schedules a first
 * pass. A single dirty flag, read and written only under the instance lock, tracks whether that
 * pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CharterLineCreateBinding extends PriceDetailBinding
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
	 * Maps each view's resource id to its slot in the mapBindings array. Slot 0 has no entry
	 * because it holds the root.
	 */
	static
	{	viewIds.put(R.id.charter_line_create_title, 1);
		viewIds.put(R.id.charter_line_create_price_view, 2);
		viewIds.put(R.id.charter_line_create_info_name, 3);
		viewIds.put(R.id.charter_line_create_info_type, 4);
		viewIds.put(R.id.charter_line_create_info_time, 5);
		viewIds.put(R.id.charter_line_create_time, 6);
		viewIds.put(R.id.charter_line_create_address, 7);
		viewIds.put(R.id.charter_line_create_passenger, 8);
		viewIds.put(R.id.charter_line_create_passenger_info, 9);
		viewIds.put(R.id.charter_line_create_passenger_name, 10);
		viewIds.put(R.id.charter_line_create_passenger_phone, 11);
		viewIds.put(R.id.charter_line_create_passenger_button, 12);
		viewIds.put(R.id.charter_line_create_passenger_text, 13);
		viewIds.put(R.id.charter_line_create_protocol, 14);

	}
	// views
	@NonNull
	private final android.widget.RelativeLayout rootLayout;

	// -1:初始状态, 全部待绑定;
	// 0:没有待执行的绑定;
	private long dirtyFlags = -1;
	
	/*
	  构造器
	 */
	public CharterLineCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 15 must stay one above the highest slot in viewIds, which is 14 here. A new entry at
		// slot 15 would need 16.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 15, includes, viewIds));
	}
	
	//element binding
	private CharterLineCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments follow the superclass parameter order, not slot order, so slot 7 comes first.
		// A view of another type at one of these ids fails its cast with ClassCastException, and
		// the 0 declares no observable fields.
		super(bindingComponent, root, 0
				,(com.caltevan.lib.widget.TextLabel) bindings[7]
				,(com.caltevan.lib.widget.TextImage) bindings[3]
				,(com.caltevan.lib.widget.TextImage) bindings[5]
				,(com.caltevan.lib.widget.TextImage) bindings[4]
				,(android.widget.LinearLayout) bindings[8]
				,(android.widget.LinearLayout) bindings[12]
				,(android.widget.LinearLayout) bindings[9]
				,(android.widget.TextView) bindings[10]
				,(android.widget.TextView) bindings[11]
				,(android.widget.TextView) bindings[13]
				,(com.caltevan.lib.model.PriceView) bindings[2]
				,(android.widget.TextView) bindings[14]
				,(com.caltevan.lib.widget.TextLabel) bindings[6]
				,(com.caltevan.lib.widget.TitleView) bindings[1]
		);
		// initView
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		// Clears the root's plain tag before setRootTag attaches this binding to the root view.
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
			// True from construction until the first executeBindings. The flag goes from -1 to 1
			// in invalidateAll, then to 0.
			return dirtyFlags != 0;
		}
	}

	/**
	 * Marks the binding pending with 1. hasPendingBindings() treats any non-zero value as pending.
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
		// Reports any variable id as handled without storing the value, since this class has no
		// variable fields.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
