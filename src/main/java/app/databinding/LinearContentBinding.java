/*
 * Binds a layout that is only a LinearLayout root, with no children mapped by id. mapBindings
 * fills a one-slot array with the root, and the constructor clears the root's tag, registers the
 * binding on it and marks it dirty. The superclass takes no views and no variables exist, so
 * rebinding only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContentBinding extends BasicDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child views are mapped by id, so only the root is collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1;
    public LinearContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since it holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LinearContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no view arguments, and zero local fields means nothing
        // observable is tracked.
        super(bindingComponent, root, 0
            );
        // mboundView0 stays private, so callers get the root through the base class's getRoot.
        this.mboundView0 =  (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
