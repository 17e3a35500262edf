/*
 * Concrete binding for a seat selection layout whose FrameLayout root is also one of the views
 * passed to CarSelectSeatBinding. mapBindings fills a six-slot array, and the private constructor
 * casts slots 0 to 5 into the superclass call. The class keeps only a dirty flag, with no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView;

public class SeatSelectBinding extends CarSelectSeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_seat_layout, 1);
        sViewsWithIds.put(R.id.iv_seat_close, 2);
        sViewsWithIds.put(R.id.tv_seat_title, 3);
        sViewsWithIds.put(R.id.tv_seat_no, 4);
        sViewsWithIds.put(R.id.v_select_seat, 5);
    }

    private long mDirtyFlags;

    public SeatSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root at slot 0 plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SeatSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the FrameLayout argument instead of being kept in a field
        // here; tv_seat_no (slot 4) precedes tv_seat_title (slot 3), and both are TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (CarSelectSeatView) bindings[5]
                );
        this.mDirtyFlags = -1L;
        // Clears the tag on the inherited frameLayout field before setRootTag links root to this
        // binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind; the first executeBindings only clears them
        // back to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
