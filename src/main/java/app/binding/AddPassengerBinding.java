/*
 * Turns an inflated add-passenger layout into a binding. mapBindings fills a seven-slot array
 * using the viewIds table; the constructor casts slots 1 to 6 for the superclass and keeps slot 0
 * as the root LinearLayout. A dirtyFlags value guarded by the object's lock records pending work.
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, binding no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

/**
 * Binds the add-passenger layout through FormPageBinding, which takes the six resolved views.
 */
public class AddPassengerBinding extends FormPageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.add_passenger_title, 1);
		viewIds.put(R.id.add_passenger_root, 2);
		viewIds.put(R.id.add_passenger_type, 3);
		viewIds.put(R.id.add_passenger_ocr, 4);
		viewIds.put(R.id.add_passenger_layout, 5);
		viewIds.put(R.id.add_passenger_submit, 6);
	}

	public AddPassengerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
	}

	private AddPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go in the superclass parameter order, not by number: slot 5 (add_passenger_layout)
		// comes first as a FrameLayout and slot 4 (add_passenger_ocr) second as a LinearLayout. A
		// layout view of another type fails its cast with a ClassCastException.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[5]
				, (LinearLayout) bindings[4]
				, (LinearLayout) bindings[2]
				, (TextView) bindings[6]
				, (TitleView) bindings[1]
				, (TextLabel) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		this.requestRebind();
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
