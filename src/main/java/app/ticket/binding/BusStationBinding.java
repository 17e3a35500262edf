/*
 * Binds a layout with a LinearLayout root to typed views. mapBindings walks the view tree into a
 * three-slot array using the id table. The private constructor passes slot 2 as a TextView and
 * slot 1 as a MostRecyclerView to the parent and keeps slot 0 as the root. Nothing is bound from
 * data, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public class BusStationBinding extends TextRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_station_recycler, 1);
        sViewsWithIds.put(R.id.bus_station_more, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BusStationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BusStationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional for the parent constructor, so slot 2 comes before slot 1;
        // swapping them would make the casts throw, because each slot holds a different widget
        // type.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (MostRecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings report true until executeBindings resets the flag
            // to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
