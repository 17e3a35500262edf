/*
 * Binds a layout whose RelativeLayout root holds a title, a bus map and two text views, and hands
 * those views to BusMapBinding. The public constructor has mapBindings fill a five-slot array. The
 * private constructor casts the slots into the parent's constructor, tags the root and then calls
 * invalidateAll. No variables are bound, so only invalidateAll sets the dirty flag and only
 * executeBindings clears it.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public class BusDriverBinding extends BusMapBinding {

    // ######################################################################
    // ### Variables
    // ######################################################################

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes     = null;
    /**
     * Maps each view id to the array slot that mapBindings fills for it; slot 0 is kept for the
     * root layout, so the indices start at 1.
     */
    @Nullable
    private static final SparseIntArray                 sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 set means a rebind is pending, which hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;


    // ######################################################################
    // ### Initialize
    // ######################################################################
    static {
        BusDriverBinding.sViewsWithIds.put(R.id.v_bus_driver_title, 1);
        BusDriverBinding.sViewsWithIds.put(R.id.v_bus_driver_map, 2);
        BusDriverBinding.sViewsWithIds.put(R.id.tv_bus_driver_up, 3);
        BusDriverBinding.sViewsWithIds.put(R.id.tv_bus_driver_down, 4);
    }

    public BusDriverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 5 must exceed the highest index in sViewsWithIds, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, BusDriverBinding.sIncludes,
            BusDriverBinding.sViewsWithIds));
    }

    private BusDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 4
        // (tv_bus_driver_down) is passed before slot 3 (tv_bus_driver_up).
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TxBusMap) bindings[2],
            (TitleView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is only needed while mapBindings walks the views, so it is cleared
        // here; setRootTag then registers this binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first scheduled rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
