/*
 * Binds the login layout. mapBindings resolves six slots from viewIds; the constructor keeps slot
 * 0 as the root LinearLayout and passes slots 1 to 5 to LoginBindingBase as a ClearEditText, two
 * TextViews, a TitleView and a ProtocolSecret. dirtyFlags, guarded by the object's lock, is the
 * only binding state. executeBindings clears it and hasPendingBindings reads it.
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
import com.caltevan.base.account.widget.ProtocolSecret;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public class LoginBinding extends LoginBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.login_lib_phone_title, 1);
		viewIds.put(R.id.login_lib_register_phone, 2);
		viewIds.put(R.id.login_lib_phone_edit, 3);
		viewIds.put(R.id.login_lib_phone_next, 4);
		viewIds.put(R.id.login_lib_secret, 5);
	}

	public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
	}

	private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows LoginBindingBase: editText takes slot 3 (login_lib_phone_edit),
		// titleTextView takes slot 4 (login_lib_phone_next) and secretTextView takes slot 2
		// (login_lib_register_phone).
		super(bindingComponent, root, 0
				, (ClearEditText) bindings[3]
				, (TextView) bindings[4]
				, (TitleView) bindings[1]
				, (TextView) bindings[2]
				, (ProtocolSecret) bindings[5]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared before setRootTag attaches this binding to the root view.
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

	/**
	 * The flag is set under the lock, and requestRebind() is called only after the lock is released.
	 */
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
