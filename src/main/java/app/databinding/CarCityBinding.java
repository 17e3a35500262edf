/*
 * Binds a LinearLayout root and nine id-bearing views, handing the nine to the superclass as typed
 * fields. The public constructor runs mapBindings to collect the views into a ten-slot array, and
 * the private one casts and forwards them. It then clears the root's tag, registers the binding on
 * the root and marks it dirty. No variables or observable fields exist, so a rebind only resets
 * dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class CarCityBinding extends ConstraintListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the ids use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_city_location_layout, 1);
        sViewsWithIds.put(R.id.car_city_location_name_layout, 2);
        sViewsWithIds.put(R.id.car_city_location_name, 3);
        sViewsWithIds.put(R.id.car_city_location_state, 4);
        sViewsWithIds.put(R.id.car_city_history_layout, 5);
        sViewsWithIds.put(R.id.car_city_history_icon, 6);
        sViewsWithIds.put(R.id.car_city_history_title, 7);
        sViewsWithIds.put(R.id.car_city_history_clear, 8);
        sViewsWithIds.put(R.id.car_city_history_recycler, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value to 0x1.
     */
    private long dirtyFlags = -1;
    public CarCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine mapped ids, and every slot number in
        // sViewsWithIds must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CarCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot 8
        // (car_city_history_clear) goes first.
        super(bindingComponent, root, 0
              , (TextView) bindings[8]
              , (ImageView) bindings[6]
              , (ConstraintLayout) bindings[5]
              , (MostRecyclerView) bindings[9]
              , (TextView) bindings[7]
              , (LinearLayout) bindings[1]
              , (TextView) bindings[3]
              , (LinearLayout) bindings[2]
              , (TextView) bindings[4]
            );
        this.mboundView0 =  (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No fields exist to take a variable. Nothing is stored, and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
