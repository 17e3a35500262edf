/*
 * Concrete binding for widget_lib_grid_advert. The public constructor maps the root LinearLayout
 * and the rv_grid_advert list into a two-slot array. The private constructor hands them to
 * ReflowConfigBase as advertContainer and advertList, tags the root and marks the binding dirty.
 * No variables are bound, so a rebind only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;

/**
 * Binding of widget_lib_grid_advert: the grid's container (the root) and its list.
 */
public class WidgetLibGridAdvertBinding extends ReflowConfigBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_grid_advert, 1);
    }

    private long mDirtyFlags = -1;

    public WidgetLibGridAdvertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WidgetLibGridAdvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's views: slot 0 is the root and slot 1 is the view
        // mapped in sViewsWithIds, and a different view class in either would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]);
        this.advertContainer.setTag(null);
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
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
