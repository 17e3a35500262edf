/*
 * Builds the detail-screen binding: mapBindings walks the root view into an eleven-slot array
 * using the static id table, and the private constructor casts the slots into the base-class
 * fields. With no variables or expressions, binding only tracks a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailFormBindingImpl extends DetailFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_1, 1);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_2, 2);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_3, 3);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_4, 4);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_5, 5);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_6, 6);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_7, 7);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_8, 8);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_9, 9);
        viewIdToIndex.put(com.zh.carbyticket.R.id.ts_detail_10, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DetailFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the highest slot, 10, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    private DetailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by number, not by field order: firstLabel takes slot 4, the view with
        // id ts_detail_4, and titleView takes slot 1. A view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.TextLabel) bindings[7]
            , (com.caltevan.lib.widget.TextLabel) bindings[10]
            , (com.caltevan.lib.widget.TextLabel) bindings[8]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (com.caltevan.lib.widget.TextLabel) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.TextLabel) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll runs last, once every field is set, to request the first rebind.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero means a rebind is pending; the -1 start is replaced by 0x1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and value and returns true, storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
