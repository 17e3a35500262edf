/*
 * Binds a layout whose root LinearLayout holds a flow layout and a tip view. The public
 * constructor has ViewDataBinding.mapBindings fill a three-slot array from the root, using the
 * static id table. The private constructor then casts those slots into the FlowLayoutBinding
 * fields. No variables are bound, so the dirty flag only records whether a rebind has been
 * requested.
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

public class BusMemberShiftBinding extends FlowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll() leaves only bit 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is taken by the root, so the two ids get slots 1 and 2 and mapBindings needs 3
        // slots.
        viewIdsMap.put(R.id.bus_shift_detail_check_layout, 1);
        viewIdsMap.put(R.id.bus_member_tip, 2);
    }

    public BusMemberShiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdsMap));
    }

    private BusMemberShiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 2 before slot 1, and each cast must match the view type found
        // for that id.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (com.google.android.material.internal.FlowLayout) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so running the bindings only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, as no variables are held here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
