/*
 * Fills in the charter-line binding. It maps the inflated tree into six slots, with the
 * FrameLayout root in slot 0, and casts slots 1 to 5 into the parent constructor. The layout
 * declares no variables, so the dirty flag only signals one pending pass: invalidateAll sets it to
 * 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether
 * it is non-zero.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class FragmentCarCharterLineBindingImpl extends FragmentCarCharterLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are five id entries plus the root in slot 0, which is why mapBindings is told to
        // fill 6 slots. The list container and recycler take 1 and 2, and the empty-state views
        // take 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_layout, 1);
        sViewsWithIds.put(R.id.charter_line_recycler, 2);
        sViewsWithIds.put(R.id.car_charter_no_line_layout, 3);
        sViewsWithIds.put(R.id.car_charter_no_line_icon, 4);
        sViewsWithIds.put(R.id.car_charter_no_line_tip, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCarCharterLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the table: the icon is 4, the empty-state layout 3, the tip 5, the line
     * layout 1 and the recycler 2.
     */
    private FragmentCarCharterLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (MostRecyclerView) bindings[2]
            );
        // The root here is a FrameLayout; clearing its tag and calling setRootTag leaves this
        // binding stored on the root.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 1 so that exactly one pass is
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind, so it only clears the flag; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
