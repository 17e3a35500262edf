/*
 * Binds activity_lib_fragment, whose root is a FrameLayout around lib_fragment_container. The
 * public constructor has mapBindings gather the views into a two-slot array, with the root at 0
 * and the container at 1. The private constructor casts both slots into fields, tags the root and
 * marks the binding dirty. The layout binds no variables, so a rebind only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

/**
 * Binding of activity_lib_fragment: a page that holds one fragment in its container.
 */
public class ActivityLibFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array slot that mapBindings fills with this view and that the
        // constructor reads back as bindings[1].
        sViewsWithIds.put(R.id.lib_fragment_container, 1);
    }

    @NonNull
    public final FrameLayout libFragmentContainer;

    @NonNull
    private final FrameLayout mRoot;

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityLibFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLibFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.libFragmentContainer = (FrameLayout) bindings[1];
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 1;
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
