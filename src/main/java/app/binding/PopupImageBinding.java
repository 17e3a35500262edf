/*
 * Binds the image popup layout to AdventPushBinding. mapBindings resolves four slots through
 * viewIds, and all four, including slot 0, go to the superclass as two LinearLayouts, a ViewPager
 * and an ImageView. Because of this, the class keeps no root field of its own. dirtyFlags, under
 * the object's lock, is the only binding state; invalidateAll sets it and executeBindings clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.R;

public class PopupImageBinding extends AdventPushBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	private long dirtyFlags = -1;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.popup_image_pager, 1);
		viewIds.put(R.id.popup_image_dot, 2);
		viewIds.put(R.id.popup_push_cancel, 3);
	}

	public PopupImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
	}

	private PopupImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 (popup_image_dot) is the first argument and slot 0 the second; the order must
		// match the AdventPushBinding constructor.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[2]
				, (LinearLayout) bindings[0]
				, (ViewPager) bindings[1]
				, (ImageView) bindings[3]
		);
		this.secondLayout.setTag(null);
		setRootTag(root);
		// Runs after the superclass fields are assigned, so any rebind it triggers sees them.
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
