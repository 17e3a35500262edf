/*
 * Concrete binding for an address search layout rooted at a FrameLayout, with a RecyclerView, a
 * no-data FrameLayout and a TextImage looked up by id. The public constructor maps the views into
 * a four-slot array, and the private one casts them and forwards them to TextImageRecyclerBinding.
 * It then tags the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextImage;

public class HailingAddressBinding extends TextImageRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // search_address_recycler goes to slot 1, is cast to RecyclerView and is passed last to
        // the superclass.
        sViewsWithIds.put(R.id.search_address_recycler, 1);
        sViewsWithIds.put(R.id.hailing_no_data_layout, 2);
        sViewsWithIds.put(R.id.hailing_no_data_report, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags;

    public HailingAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HailingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (com.caltevan.lib.widget.TextImage) bindings[3]
                , (RecyclerView) bindings[1]
                );
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view values are written here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the flag is already 1 when the rebind
        // is scheduled.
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
