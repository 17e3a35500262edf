/*
 * Binds a ConstraintLayout root and ten id-bearing views, among them a ClearEditText, a
 * RecyclerView, an EpoxyRecyclerView, a DefaultPage and a TitleView, and hands the ten to the
 * superclass as typed fields. The public constructor gathers them through the id table into an
 * eleven-slot array, and the private one casts each in the superclass's parameter order. It then
 * clears the root's tag, stores the binding on the root and queues a rebind. There are no
 * variables, so a rebind changes only dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public class HandyCitySearchBinding extends SearchListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_handy_title, 1);
        sViewsWithIds.put(R.id.v_handy_search, 2);
        sViewsWithIds.put(R.id.tv_handy_city, 3);
        sViewsWithIds.put(R.id.et_handy_search, 4);
        sViewsWithIds.put(R.id.tv_handy_cancel, 5);
        sViewsWithIds.put(R.id.v_handy_area, 6);
        sViewsWithIds.put(R.id.rv_handy_area, 7);
        sViewsWithIds.put(R.id.v_handy_site, 8);
        sViewsWithIds.put(R.id.rv_handy_site, 9);
        sViewsWithIds.put(R.id.v_handy_no_site, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1;
    public HandyCitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root plus ids 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HandyCitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the ClearEditText, comes first because the superclass takes it first. Slots 6
        // and 8 are both FrameLayout, and slots 5 and 3 are both TextView, so the compiler cannot
        // catch a swap within either pair.
        super(bindingComponent, root, 0
              , (ClearEditText) bindings[4]
              , (RecyclerView) bindings[7]
              , (EpoxyRecyclerView) bindings[9]
              , (TextView) bindings[5]
              , (TextView) bindings[3]
              , (FrameLayout) bindings[6]
              , (DefaultPage) bindings[10]
              , (ConstraintLayout) bindings[2]
              , (FrameLayout) bindings[8]
              , (TitleView) bindings[1]
            );
        this.mboundView0 =  (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The value is nonzero after construction or
            // invalidateAll until executeBindings runs.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
