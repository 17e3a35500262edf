/*
 * Binds a layout with no data-binding variables to the ListTitleBindingBase fields. mapBindings
 * walks the tree once and fills three slots: the root LinearLayout at 0, the title at 1 and the
 * list at 2. The private constructor casts those into the base class. The dirty flag only marks
 * whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class CouponRuleBinding extends ListTitleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.coupon_lib_rule_title, 1);
        // The two IDs take slots 1 and 2. Slot 0 is the root.
        viewsWithIds.put(R.id.coupon_lib_rule_recycler, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public CouponRuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root plus two IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CouponRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list at slot 2 goes first and the title at slot 1 second, matching the base
        // constructor's order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
