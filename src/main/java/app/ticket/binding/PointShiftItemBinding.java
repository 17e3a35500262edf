/*
 * Binds a layout of twenty-four views plus a ConstraintLayout root onto the fields of
 * OrderItemBinding. mapBindings fills a 25-slot array from the root using the static id table, and
 * the private constructor casts each slot and passes it to the superclass. No variables are bound,
 * so the dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class PointShiftItemBinding extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * All bits are set at first, so hasPendingBindings() reports dirty before the constructor's invalidateAll() call.
     */
    private long dirtyFlags = -1L;

    static {
        // Ids take slots 1 to 24 in table order; slot 0 is the root, hence 25 slots in
        // mapBindings.
        viewIdsMap.put(R.id.item_point_tag_left, 1);
        viewIdsMap.put(R.id.item_point_tag_right, 2);
        viewIdsMap.put(R.id.item_point_tag_barrier, 3);
        viewIdsMap.put(R.id.item_point_shift_top, 4);
        viewIdsMap.put(R.id.item_point_shift_count, 5);
        viewIdsMap.put(R.id.item_point_shift_use_time, 6);
        viewIdsMap.put(R.id.item_point_shift_line, 7);
        viewIdsMap.put(R.id.item_point_shift_time_layout, 8);
        viewIdsMap.put(R.id.item_point_shift_start_time, 9);
        viewIdsMap.put(R.id.item_point_shift_end_time, 10);
        viewIdsMap.put(R.id.item_point_shift_pass, 11);
        viewIdsMap.put(R.id.item_point_shift_price_layout, 12);
        viewIdsMap.put(R.id.item_point_shift_amount, 13);
        viewIdsMap.put(R.id.item_point_shift_guide, 14);
        viewIdsMap.put(R.id.item_point_child, 15);
        viewIdsMap.put(R.id.item_point_shift_address, 16);
        viewIdsMap.put(R.id.item_point_shift_start_icon, 17);
        viewIdsMap.put(R.id.item_point_shift_start, 18);
        viewIdsMap.put(R.id.item_point_shift_points, 19);
        viewIdsMap.put(R.id.item_point_shift_end_icon, 20);
        viewIdsMap.put(R.id.item_point_shift_end, 21);
        viewIdsMap.put(R.id.item_point_shift_dec, 22);
        viewIdsMap.put(R.id.item_point_shift_icon, 23);
        viewIdsMap.put(R.id.item_point_shift_type, 24);
    }

    public PointShiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts,
                viewIdsMap));
    }

    private PointShiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 0 to 24 is passed exactly once, in the superclass's parameter order
        // rather than slot order. The root, slot 0, goes in as the eleventh view argument instead
        // of being kept in a field of this class. Each cast must match the view type found for
        // that slot; for example, slot 3 is a Barrier and slot 7 is a plain View.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[22], (android.widget.TextView) bindings[21], (android.widget.ImageView) bindings[20], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[23], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[19], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[18], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (android.widget.TextView) bindings[9], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.Barrier) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        // actionLayout is a superclass field; its tag is cleared before setRootTag(root) tags the
        // root with this binding.
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules a binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction or invalidateAll until executeBindings clears it.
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
        // Returns true for any id and keeps nothing, since there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }
}
