/*
 * Wraps a layout of thirteen id-tagged views under a LinearLayout root and passes them, cast to
 * their widget types, to the CarExtraBinding constructor; no expressions or variables are bound.
 * mapBindings fills a 14-slot array: slot 0 is the root and slots 1 to 13 come from the id table.
 * The arguments in the super call follow the superclass parameters, not the slot numbers, so slot
 * 3 goes first and slot 0 goes third. A single dirty flag under the instance lock tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CarOrderBinding extends CarExtraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots here are indices into the array from mapBindings, so adding an id needs a new slot
        // and a larger count in the public constructor.
        sViewsWithIds.put(R.id.car_order_additional_layout, 1);
        sViewsWithIds.put(R.id.car_order_additional_title, 2);
        sViewsWithIds.put(R.id.car_order_additional_down, 3);
        sViewsWithIds.put(R.id.car_order_package_detail_layout, 4);
        sViewsWithIds.put(R.id.car_order_package_layout, 5);
        sViewsWithIds.put(R.id.car_order_package_name_layout, 6);
        sViewsWithIds.put(R.id.car_order_package_name, 7);
        sViewsWithIds.put(R.id.car_order_package_detail, 8);
        sViewsWithIds.put(R.id.car_order_package_right, 9);
        sViewsWithIds.put(R.id.car_order_member_layout, 10);
        sViewsWithIds.put(R.id.car_order_member_name_layout, 11);
        sViewsWithIds.put(R.id.car_order_member_name, 12);
        sViewsWithIds.put(R.id.car_order_member_right, 13);
    }

    public CarOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CarOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (com.caltevan.client.car.intercity.widget.CarExtraRightAlter) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.caltevan.client.car.intercity.widget.CarExtraRightAlter) bindings[9]
            );
        // Clears the tag of a view field inherited from CarExtraBinding; this class keeps no root
        // field of its own.
        this.leftLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction and clears the flag.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1l;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
