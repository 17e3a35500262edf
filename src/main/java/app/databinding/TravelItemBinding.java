/*
 * Concrete binding for a layout with twenty-four id'd views plus its ConstraintLayout root. One
 * mapBindings pass finds all of them, and they are passed, cast to their view types, to the
 * OnlineFeeDetailBinding constructor. It binds no variables and observes no fields, so its only
 * state is a dirty flag: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it when the rebind runs. The constructor ends with invalidateAll so that the first pass
 * is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;

public class TravelItemBinding extends OnlineFeeDetailBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each view id gets its own slot from 1 to 24; slot 0 is absent from the table and is read as
     * the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_travel_icon, 1);
        sViewsWithIds.put(R.id.tv_travel_state, 2);
        sViewsWithIds.put(R.id.tv_travel_date, 3);
        sViewsWithIds.put(R.id.v_title_line, 4);
        sViewsWithIds.put(R.id.v_travel_time, 5);
        sViewsWithIds.put(R.id.tv_travel_departure_time, 6);
        sViewsWithIds.put(R.id.v_time_line, 7);
        sViewsWithIds.put(R.id.tv_travel_drv_time, 8);
        sViewsWithIds.put(R.id.tv_travel_time_take, 9);
        sViewsWithIds.put(R.id.iv_travel_start_address, 10);
        sViewsWithIds.put(R.id.tv_travel_start_address, 11);
        sViewsWithIds.put(R.id.v_travel_address_line, 12);
        sViewsWithIds.put(R.id.iv_travel_end_address, 13);
        sViewsWithIds.put(R.id.tv_travel_end_address, 14);
        sViewsWithIds.put(R.id.v_travel_click, 15);
        sViewsWithIds.put(R.id.v_travel_location, 16);
        sViewsWithIds.put(R.id.iv_travel_location, 17);
        sViewsWithIds.put(R.id.tv_travel_location, 18);
        sViewsWithIds.put(R.id.v_travel_code, 19);
        sViewsWithIds.put(R.id.iv_travel_code, 20);
        sViewsWithIds.put(R.id.tv_travel_code, 21);
        sViewsWithIds.put(R.id.v_travel_layout, 22);
        sViewsWithIds.put(R.id.tv_travel_place, 23);
        sViewsWithIds.put(R.id.tv_travel_seat, 24);
    }

    /**
     * Starts at -1, with all bits dirty, until invalidateAll in the constructor narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public TravelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 equals the 24 table slots plus slot 0, so any id added to the table must raise this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private TravelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is slot 20 (iv_travel_code), and tv_travel_seat at slot 24 is the thirteenth.
        // Each cast must match the view the layout holds at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Clears the tag of the inherited bottomLayout view; setRootTag then ties this binding to
        // the root view.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, and the rebind is requested only after the lock is
        // released.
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
        // no bound variables, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
