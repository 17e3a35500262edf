/*
 * Binds the web page layout to WebBindingBase. mapBindings fills five slots through viewIds; the
 * constructor keeps slot 0 as the root LinearLayout and passes slots 1 to 4 as a RelativeLayout, a
 * TextView, a TitleView and a BstWebWidget. invalidateAll sets dirtyFlags and requests a rebind
 * that ends in executeBindings. hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public class WebBinding extends WebBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	/**
	 * The initial -1 has every bit set, so pending work is reported before invalidateAll() first
	 * runs.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.base_web_title, 1);
		viewIds.put(R.id.base_web_view, 2);
		viewIds.put(R.id.base_web_error, 3);
		viewIds.put(R.id.base_web_retry, 4);
	}

	public WebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows WebBindingBase: webRootLayout takes slot 3 (base_web_error), errorTextView
		// slot 4 (base_web_retry), titleView slot 1 and webWidget slot 2.
		super(bindingComponent, root, 0
				, (RelativeLayout) bindings[3]
				, (TextView) bindings[4]
				, (TitleView) bindings[1]
				, (BstWebWidget) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	/**
	 * Clears every dirty bit. After this, hasPendingBindings() returns false until invalidateAll() runs again.
	 */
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
