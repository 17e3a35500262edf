/*
 * Binds the passenger list layout to ListTitleBinding. mapBindings fills four slots through
 * viewIds; slot 0 stays here as the root LinearLayout, and slots 1 to 3 become a TitleView, a
 * TextView and a RecyclerView. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings does nothing but clear the flag, and onFieldChange never requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class PassengerBinding extends ListTitleBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.passenger_title, 1);
		viewIds.put(R.id.passenger_add_button, 2);
		viewIds.put(R.id.passenger_add_recycle_view, 3);
	}

	public PassengerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The slot count 4 covers the root at slot 0 and the three mapped ids at slots 1 to 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
	}

	private PassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts use fully qualified names and follow ListTitleBinding order: slot 2
		// (passenger_add_button), then slot 3 (passenger_add_recycle_view), then slot 1
		// (passenger_title).
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (androidx.recyclerview.widget.RecyclerView) bindings[3]
				, (com.caltevan.lib.widget.TitleView) bindings[1]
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

	/**
	 * Reports pending work while dirtyFlags is nonzero. It stays nonzero from construction until
	 * executeBindings() clears it.
	 */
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
