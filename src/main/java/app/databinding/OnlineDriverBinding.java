/*
 * Binds a layout whose root is a RelativeLayout to eleven child views found by id and hands them
 * to OrderCardBaseBinding. mapBindings fills a twelve-slot array, with the root in slot 0 and the
 * ids in slots 1 to 11. The constructor casts and reorders the slots, keeps the root in its own
 * field, clears the root's tag, attaches the binding to the root and requests a rebind. With no
 * variables, the rebind only clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class OnlineDriverBinding extends OrderCardBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 11 plus slot 0 for the root give the count of 12 used below; adding an id
        // means raising that count.
        sViewsWithIds.put(R.id.online_driver_layout, 1);
        sViewsWithIds.put(R.id.online_driver_num, 2);
        sViewsWithIds.put(R.id.online_driver_type, 3);
        sViewsWithIds.put(R.id.online_car_type, 4);
        sViewsWithIds.put(R.id.online_driver_start_bar, 5);
        sViewsWithIds.put(R.id.online_driver_start_value, 6);
        sViewsWithIds.put(R.id.online_driver_orders, 7);
        sViewsWithIds.put(R.id.online_driver_info_layout, 8);
        sViewsWithIds.put(R.id.online_driver_car_img, 9);
        sViewsWithIds.put(R.id.online_driver_head_img, 10);
        sViewsWithIds.put(R.id.online_driver_name, 11);
    }

    public OnlineDriverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OnlineDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order. Slot 4 goes first as a
        // TextView, then slots 9 and 10 as ImageViews, slot 8 as the FrameLayout, slot 1 as the
        // LinearLayout, slots 11, 2 and 7 as TextViews, slot 5 as an ImageView, then slots 6 and 3
        // as TextViews. Many arguments share a type, so a swap would compile and only show up on
        // screen.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (FrameLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // Slot 0 is the root; only its tag is touched here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the references and root tag are in place before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with the one defined bit.
            mDirtyFlags = 0x1L;
        }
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
        synchronized (this) {
            // Clears the flag without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }
}
