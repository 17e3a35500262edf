/*
 * Hands a FrameLayout root and six views found by id to ListPageBinding. Unlike its siblings, it
 * keeps no root field of its own and clears the tag on the inherited emptyLayout instead. The
 * constructor then registers the binding and schedules a rebind. Later rebinds, invalidations and
 * pending checks all go through dirtyFlags under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

/**
 * Binds six id-tagged views plus the root for ListPageBinding. There are no variables, so
 * binding only clears the flag.
 */
public class IntercityPassingBinding extends ListPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6; slot 0 is the FrameLayout root, passed fifth to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.intercity_passing_layout, 1);
        sViewsWithIds.put(R.id.intercity_passing_close, 2);
        sViewsWithIds.put(R.id.intercity_passing_count, 3);
        sViewsWithIds.put(R.id.intercity_passing_recycler, 4);
        sViewsWithIds.put(R.id.v_passing_detail_buy, 5);
        sViewsWithIds.put(R.id.tv_passing_detail_buy, 6);
    }
    private long dirtyFlags = -1L;

    public IntercityPassingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = six id slots plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IntercityPassingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the superclass parameter type,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // emptyLayout, the root, is inherited from the superclass, so it relies on the super call
        // having assigned it.
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first binding pass; hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored; there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
