/*
 * Concrete binding for a car-hire item layout. The public constructor maps the views tagged in
 * viewIds plus the root and hands them to ItemInfoBinding in that class's parameter order. It then
 * marks the binding dirty. No variables or observable fields are bound, so a rebind pass only
 * clears dirtyFlags.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusCarHireBinding extends ItemInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the ids start at 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bus_car_hire_icon, 1);
        viewIds.put(R.id.bus_car_hire_next, 2);
        viewIds.put(R.id.bus_car_hire_address, 3);
        viewIds.put(R.id.bus_car_hire_dec, 4);
        viewIds.put(R.id.bus_car_hire_mark, 5);
    }

    /**
     * Pending-rebind bit mask, read and written under this object's lock. It starts with every bit
     * set, invalidateAll sets it to 1, and executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public BusCarHireBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array length of 6 is the five ids above plus slot 0 for the root.
        this(component, view, mapBindings(component, view, 6, includes, viewIds));
    }

    private BusCarHireBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each index must match its slot in viewIds and its position in the parent constructor. If
        // the layout holds a view of another type in a slot, the cast throws ClassCastException
        // here.
        super(component, view, 0, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[2]);
        // Clears the tag that mapping read from the root, before setRootTag records this binding
        // on the view.
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing the value, since executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }
}
