/*
 * Binds a layout whose root is a ShadowLayout to a title, a detail text and a recycler, all found
 * by id, and passes the four views to ListShadowBaseBinding. mapBindings fills a four-slot array,
 * with the root in slot 0. The root goes to the base class, so no root field is kept here. One
 * dirty bit is set on construction and cleared on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;

public class OnlineEvaluateBinding extends ListShadowBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three ids in slots 1 to 3 plus the root give the count of 4 below.
        sViewsWithIds.put(R.id.online_evaluate_title, 1);
        sViewsWithIds.put(R.id.online_evaluate_detail, 2);
        sViewsWithIds.put(R.id.online_evaluate_recycler, 3);
    }

    public OnlineEvaluateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnlineEvaluateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes slot 2 (detail text) first, then slot 3 as the recycler,
        // slot 1 as the title text and slot 0 as the ShadowLayout root. Both text slots are
        // TextViews, so swapping them would compile.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (MostRecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (ShadowLayout) bindings[0]
        );
        // mapBindings has already read the tags, so clearing one here does not affect the lookup.
        // It must happen before setRootTag stores this binding on root.
        shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one defined flag so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never requests a rebind.
        return false;
    }
}
