/*
 * Binds the coupon-choice layout to PageListBinding. mapBindings resolves seven slots through
 * viewIds; slot 0 is kept as the root LinearLayout, and slots 1 to 6 are cast to a TitleView, a
 * RecyclerView, a DefaultPage, a ConstraintLayout and two TextViews. setVariable returns true for
 * any id and stores nothing, and onFieldChange never asks for a rebind. executeBindings only
 * clears the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public class CouponChoiceBinding extends PageListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	/**
	 * -1 sets every bit, so the binding reports pending work from the moment it is constructed.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.lib_coupon_choice_title, 1);
		viewIds.put(R.id.lib_coupon_choice_recycle, 2);
		viewIds.put(R.id.lib_coupon_choice_no_data, 3);
		viewIds.put(R.id.lib_coupon_recommend, 4);
		viewIds.put(R.id.lib_coupon_recommend_title, 5);
		viewIds.put(R.id.lib_coupon_recommend_buy, 6);
	}

	public CouponChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
	}

	private CouponChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the PageListBinding parameter order: slot 3 (lib_coupon_choice_no_data)
		// comes first as a DefaultPage, and the two TextViews arrive as slot 6 and then slot 5.
		super(bindingComponent, root, 0
				, (DefaultPage) bindings[3]
				, (RecyclerView) bindings[2]
				, (TitleView) bindings[1]
				, (ConstraintLayout) bindings[4]
				, (TextView) bindings[6]
				, (TextView) bindings[5]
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
			// Any nonzero value counts as pending, so both the initial -1 and the 1 set by
			// invalidateAll() report work.
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks the binding dirty (1) before calling requestRebind(). The constructor calls this last, once every
	 * field is set.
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
