/*
 * Binds the change-phone layout. mapBindings fills a four-slot array from the viewIds table, slot
 * 0 becomes the root LinearLayout, and slots 1 to 3 go to EditTitleBinding as a ClearEditText, a
 * TextView and a TitleView. Pending state is one dirtyFlags value under the object's lock.
 * invalidateAll sets it, and executeBindings clears it without binding anything else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public class ChangePhoneBinding extends EditTitleBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.change_phone_lib_title, 1);
		viewIds.put(R.id.change_phone_lib_edit, 2);
		viewIds.put(R.id.change_phone_lib_next, 3);
	}

	public ChangePhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
	}

	private ChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the EditTitleBinding constructor, not slot numbers: slot 2 comes first,
		// then slot 3, then slot 1.
		super(bindingComponent, root, 0
				, (ClearEditText) bindings[2]
				, (TextView) bindings[3]
				, (TitleView) bindings[1]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Called last so the rebind it requests sees every field assigned.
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
