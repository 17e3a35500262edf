/*
 * The public constructor collects the views into a slot array, and the private one casts and
 * forwards them. It then clears the root's tag, stores the binding on the root and schedules the
 * first pass. dirtyFlags is the only state, shared by executeBindings, invalidateAll and
 * hasPendingBindings under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a layout whose root is a FrameLayout and passes its five id-tagged views to
 * SheetListBinding. It has no variables, so a rebind only clears the dirty flag.
 */
public class CharterNoLineBinding extends SheetListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 1 to 5 of the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.caltevan.car.client.R.id.charter_line_layout, 1);
        sViewsWithIds.put(com.caltevan.car.client.R.id.charter_line_recycler, 2);
        sViewsWithIds.put(com.caltevan.car.client.R.id.car_charter_no_line_layout, 3);
        sViewsWithIds.put(com.caltevan.car.client.R.id.car_charter_no_line_icon, 4);
        sViewsWithIds.put(com.caltevan.car.client.R.id.car_charter_no_line_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public CharterNoLineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = the root's slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CharterNoLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are tracked. The slots are passed in
        // the superclass's parameter order (4, 3, 5, 1, 2), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame; until that runs,
        // hasPendingBindings reports true.
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }
}
