/*
 * Connects a layout rooted at a LinearLayout to the twenty-nine view fields of
 * ConfirmOrderBinding, with no variables and no observed fields. mapBindings walks the view tree
 * into an array of 30 slots: slot 0 is the root and slots 1 to 29 are the ids numbered in the
 * static block. The private constructor casts every slot to the type the parent expects, clears
 * and resets the root tag, then marks the binding dirty. After that, the three overrides share
 * only mDirtyFlags under the object's lock.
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

public class ItemBusQuickBinding extends ConfirmOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * -1 keeps hasPendingBindings() true from construction until executeBindings() stores 0.
     */
    private long mDirtyFlags = -1;

    public ItemBusQuickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root slot plus the 29 ids in sViewsWithIds. Adding a view means a new id
        // below, a larger count here and a new cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ItemBusQuickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, so bindings[6],
        // R.id.intercity_shift_driver_layout, comes first as a LinearLayout. bindings[1] and
        // bindings[8] are the two ConstraintLayouts and bindings[28] is a FlowLayout. A mismatched
        // view type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[29]
                , (android.view.View) bindings[16]
                , (com.caltevan.lib.widget.TextImage) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[22]
                , (com.caltevan.lib.widget.TextImage) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (com.google.android.material.internal.FlowLayout) bindings[28]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings is done with it; setRootTag then attaches
        // this binding to the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // invalidateAll() runs only after mRoot and every inherited field are assigned.
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zero is the only value hasPendingBindings() treats as clean; no view values are set
            // here.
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
            // The flag is set before requestRebind(), so hasPendingBindings() already reports true
            // while the rebind is queued; the lock is released before the request.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indices, not ordering hints: each must be unique and lie in 1 to
        // 29, since slot 0 is the root and mapBindings was given 30.
        sViewsWithIds.put(R.id.item_bus_quick_layout, 1);
        sViewsWithIds.put(R.id.item_bus_quick_mark, 2);
        sViewsWithIds.put(R.id.item_bus_quick_time_layout, 3);
        sViewsWithIds.put(R.id.item_bus_quick_take_layout, 4);
        sViewsWithIds.put(R.id.item_bus_quick_time_take, 5);
        sViewsWithIds.put(R.id.intercity_shift_driver_layout, 6);
        sViewsWithIds.put(R.id.item_bus_quick_time_driver, 7);
        sViewsWithIds.put(R.id.item_quick_roll_layout, 8);
        sViewsWithIds.put(R.id.item_roll_start_icon, 9);
        sViewsWithIds.put(R.id.item_roll_end_icon, 10);
        sViewsWithIds.put(R.id.item_roll_start_text, 11);
        sViewsWithIds.put(R.id.item_roll_end_text, 12);
        sViewsWithIds.put(R.id.item_bus_quick_start, 13);
        sViewsWithIds.put(R.id.item_bus_quick_start_tip, 14);
        sViewsWithIds.put(R.id.item_bus_quick_end, 15);
        sViewsWithIds.put(R.id.item_bus_quick_dotted, 16);
        sViewsWithIds.put(R.id.item_bus_quick_line, 17);
        sViewsWithIds.put(R.id.item_bus_quick_amount_layout, 18);
        sViewsWithIds.put(R.id.item_bus_quick_amount_unit, 19);
        sViewsWithIds.put(R.id.item_bus_quick_amount, 20);
        sViewsWithIds.put(R.id.item_bus_quick_extra, 21);
        sViewsWithIds.put(R.id.item_bus_quick_marking_amount, 22);
        sViewsWithIds.put(R.id.item_bus_quick_trip_time, 23);
        sViewsWithIds.put(R.id.item_bus_quick_tip, 24);
        sViewsWithIds.put(R.id.iv_shift_tip, 25);
        sViewsWithIds.put(R.id.tv_shift_seat, 26);
        sViewsWithIds.put(R.id.tv_shift_dec, 27);
        sViewsWithIds.put(R.id.v_shift_dec, 28);
        sViewsWithIds.put(R.id.item_bus_quick_count, 29);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, as this binding has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id, which matches the zero observed fields passed to the
        // parent.
        return false;
    }
}
