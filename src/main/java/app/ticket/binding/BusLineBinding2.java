/*
 * Binds a layout whose LinearLayout root holds one MostRecyclerView and passes that view to
 * RecyclerBinding. mapBindings fills a two-slot array: slot 0 holds the root and slot 1 the
 * recycler. Construction ends with invalidateAll, which sets the single dirty bit and requests a
 * rebind. executeBindings clears that bit without binding anything.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public class BusLineBinding2 extends RecyclerBinding {

    // ######################################################################
    // ### Variables
    // ######################################################################

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes     = null;
    @Nullable
    private static final SparseIntArray                 sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 before the binding is
     * returned.
     */
    private long mDirtyFlags = -1L;


    // ######################################################################
    // ### Initialize
    // ######################################################################
    static {
        BusLineBinding2.sViewsWithIds.put(R.id.bus_line_recycler, 1);
    }

    public BusLineBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one root slot plus the single id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, BusLineBinding2.sIncludes,
            BusLineBinding2.sViewsWithIds));
    }

    private BusLineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MostRecyclerView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
            // True from construction or any invalidateAll until executeBindings runs.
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
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
