/*
 * Fills in the charter fragment binding. It maps the inflated tree into a two-slot array: the
 * FrameLayout root and the slider. It then passes the slider to the parent constructor. No
 * variables or observed fields exist, so the dirty flag only tracks whether the single scheduled
 * pass has run. invalidateAll sets the flag to 1 and requests a rebind, executeBindings resets it
 * to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.TabImageSlider;

public class FragmentCarCharterBindingImpl extends FragmentCarCharterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is one id entry: the slider goes to slot 1, slot 0 holds the root, and so
        // mapBindings is told to fill 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_slider, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCarCharterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the FrameLayout root and bindings[1] is the slider; the casts fail if the
     * layout's root or slider type changes.
     */
    private FragmentCarCharterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabImageSlider) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tag the root held for mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first pass.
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
            // Nothing is bound, so the pass only resets the flag; hasPendingBindings turns false
            // once this has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
