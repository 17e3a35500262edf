/*
 * Holds the views of a popup layout for its parent binding class and binds no data. The
 * constructor walks the inflated tree once with mapBindings, filling a ten-slot array from the
 * id-to-slot table, then casts each slot to the type the parent takes. A single dirty flag under
 * the instance lock tracks rebinds: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusCarryPopupBindingImpl extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.popup_bus_carry_root, 1);
        sViewsWithIds.put(R.id.popup_bus_carry_close, 2);
        sViewsWithIds.put(R.id.popup_bus_carry_title, 3);
        sViewsWithIds.put(R.id.popup_bus_carry_block, 4);
        sViewsWithIds.put(R.id.popup_bus_carry_contact, 5);
        sViewsWithIds.put(R.id.popup_bus_carry_icon, 6);
        sViewsWithIds.put(R.id.popup_bus_carry_name, 7);
        sViewsWithIds.put(R.id.popup_bus_carry_count, 8);
        sViewsWithIds.put(R.id.popup_bus_carry_ensure, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public BusCarryPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusCarryPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: slot 2, the close id, goes
        // second as an ImageView, and a view of another type under that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Begins at -1, but the constructor's invalidateAll sets it to 1, so a new binding reports
     * pending work until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
