/*
 * Connects a layout with a FrameLayout root, a title view and a RecyclerView to
 * RecyclerTitleBinding. mapBindings fills a three-slot array (slot 0 root, 1 title, 2 list), and
 * the private constructor passes the list first and the title second. With no bound expressions,
 * executeBindings only resets the dirty flag that the constructor's invalidateAll call set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IntercityMoreBinding extends RecyclerTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_more_title, 1);
        sViewsWithIds.put(R.id.intercity_more_recycler, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public IntercityMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array produced by mapBindings; it is reached only through the public constructor,
     * so slots 0 to 2 are filled.
     */
    private IntercityMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Returns false because the local field count passed to the superclass is 0, so no observed
     * field is registered to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
