/*
 * Binds a car-image layout that has no binding expressions, so it only locates views and tracks a
 * dirty flag. mapBindings walks the root into an 8-slot array using the static id table, and the
 * private constructor casts those slots into the parent's typed fields. invalidateAll marks the
 * binding dirty and requests a rebind; executeBindings then only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class CarImagesBinding extends IconListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow these puts and slot 0 is the root, which is why mapBindings is asked
        // for 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_car_head_right, 1);
        sViewsWithIds.put(R.id.iv_car_head_left, 2);
        sViewsWithIds.put(R.id.iv_car_rear_right, 3);
        sViewsWithIds.put(R.id.iv_car_rear_left, 4);
        sViewsWithIds.put(R.id.v_car_top_line, 5);
        sViewsWithIds.put(R.id.v_car_bottom_line, 6);
        sViewsWithIds.put(R.id.v_car_head_recycler, 7);
    }

    public CarImagesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CarImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 2 comes
        // before slot 1, and the root at slot 0 is seventh. The 0 passed first means there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (android.view.View) bindings[5]
            );
        // The root, slot 0, is exposed as scrollArea; its tag is cleared like the other bound
        // views.
        this.scrollArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
