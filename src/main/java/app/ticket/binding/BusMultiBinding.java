/*
 * Binds a ConstraintLayout-rooted screen with a title, a bus map, a ShadowLayout bottom panel, a
 * MaxHeightRecyclerView, a select text and a bottom view, and passes them to BusLineBinding.
 * mapBindings fills seven slots from the six ids. The private constructor casts each slot to the
 * type the parent expects, then tags the root and requests the first rebind. The dirty flag only
 * records that a rebind was requested, because no variables or observable fields are bound.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.MaxHeightRecyclerView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public class BusMultiBinding extends BusLineBinding {

    // ######################################################################
    // ### Variables
    // ######################################################################

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes     = null;
    @Nullable
    private static final SparseIntArray                 sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;


    // ######################################################################
    // ### Initialize
    // ######################################################################
    static {
        // Indices 1 to 6 are the array slots the views land in; changing one means changing the
        // matching cast in the private constructor.
        BusMultiBinding.sViewsWithIds.put(R.id.v_bus_multi_title, 1);
        BusMultiBinding.sViewsWithIds.put(R.id.v_bus_multi_map, 2);
        BusMultiBinding.sViewsWithIds.put(R.id.v_bus_multi_bottom, 3);
        BusMultiBinding.sViewsWithIds.put(R.id.rv_bus_multi, 4);
        BusMultiBinding.sViewsWithIds.put(R.id.tv_bus_select, 5);
        BusMultiBinding.sViewsWithIds.put(R.id.v_bus_map_bottom, 6);
    }

    public BusMultiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, BusMultiBinding.sIncludes,
            BusMultiBinding.sViewsWithIds));
    }

    private BusMultiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is recycler, select text, map-bottom view, bottom panel, map, title,
        // so the slots are read as 4, 5, 6, 3, 2, 1; reading the wrong index casts the wrong view
        // and can throw ClassCastException.
        super(bindingComponent, root, 0, (MaxHeightRecyclerView) bindings[4], (TextView) bindings[5],
            (View) bindings[6], (ShadowLayout) bindings[3], (TxBusMap) bindings[2], (TitleView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs after rootLayout and the parent's views are set, so the first rebind sees every
        // field.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // requestRebind schedules executeBindings instead of running it here.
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
