/*
 * Connects a layout rooted at a LinearLayout to the five view fields inherited from
 * StationListBinding, and binds no variables or observable fields. The public constructor has
 * mapBindings fill a six-slot array from the view tree: slot 0 is the root and slots 1 to 5 are
 * the ids numbered in the static block. The private constructor casts the slots, hands them to the
 * parent, tags the root and marks the binding dirty. The overrides share only mDirtyFlags, which
 * they read and write under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusOrderReimburseBinding extends StationListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings() is true from construction; invalidateAll() then stores 1, also
     * nonzero.
     */
    private long mDirtyFlags = -1;

    public BusOrderReimburseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one root slot plus the five ids in sViewsWithIds; any id mapped to 6 or
        // more would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BusOrderReimburseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. bindings[4], the
        // R.id.bus_order_reimburse_billing view, goes first as a TextView, and a view of another
        // type in that slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bus_order_reimburse_title, 1);
        sViewsWithIds.put(R.id.bus_order_reimburse_tip, 2);
        sViewsWithIds.put(R.id.bus_order_reimburse_recycler, 3);
        sViewsWithIds.put(R.id.bus_order_reimburse_billing, 4);
        sViewsWithIds.put(R.id.bus_order_reimburse_service, 5);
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
