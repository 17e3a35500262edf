/*
 * Maps a ConstraintLayout-rooted tree of eighteen identified views onto HandyMapBinding.
 * mapBindings fills a 19-slot array from the id-to-slot table, the private constructor casts each
 * slot into HandyMapBinding's parameter order, and slot 0 stays here as rootLayout. The only state
 * is a dirty flag guarded by the binding's lock. invalidateAll sets it at the end of construction,
 * hasPendingBindings reports it, and executeBindings clears it, since there are no variables or
 * observable fields to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class HandySelectBinding extends HandyMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 18 index the array mapBindings returns. Slot 0 is always the root,
        // which is why the array size below is 19.
        sViewsWithIds.put(R.id.v_handy_select_title, 1);
        sViewsWithIds.put(R.id.tv_handy_select_btn, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.v_handy_select_map, 4);
        sViewsWithIds.put(R.id.v_handy_select_bottom_sheet, 5);
        sViewsWithIds.put(R.id.sl_content, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.v_handy_select_up_divider, 8);
        sViewsWithIds.put(R.id.tv_handy_select_up_title, 9);
        sViewsWithIds.put(R.id.rv_handy_select_up_station, 10);
        sViewsWithIds.put(R.id.tv_handy_select_up_more, 11);
        sViewsWithIds.put(R.id.v_up_anchor, 12);
        sViewsWithIds.put(R.id.v_handy_select_down_divider, 13);
        sViewsWithIds.put(R.id.tv_handy_select_down_title, 14);
        sViewsWithIds.put(R.id.rv_handy_select_down_station, 15);
        sViewsWithIds.put(R.id.tv_handy_select_down_more, 16);
        sViewsWithIds.put(R.id.v_handy_select_second, 17);
        sViewsWithIds.put(R.id.v_handy_select_first, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HandySelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static, so it can run inside the this(...) call before any instance state
        // exists. Ids that are absent from the inflated layout leave their slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HandySelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows HandyMapBinding's parameters, not slot order. Trace:
        // v_handy_select_first maps to 18 and is passed before the map in slot 4, while
        // v_handy_select_second maps to 17 and comes after it. Several same-typed slots would
        // still compile if swapped: recyclers 15 and 10, select views 18 and 17, plain Views 13
        // and 8, and TextViews 2, 16, 14, 11 and 9. A slot holding a different view class throws
        // ClassCastException at this cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[15]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (com.caltevan.client.car.handy.widget.HandyMapSelectView) bindings[18]
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[4]
            , (com.caltevan.client.car.handy.widget.HandyMapSelectView) bindings[17]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 was found by mapBindings, so its tag is cleared and left free.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can later be retrieved from the view.
        this.setRootTag(root);
        // The only call that moves the flag off its initial value during construction, followed by
        // a scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables are tracked. Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that invalidateAll and executeBindings use to
            // write, so the answer reflects the latest completed write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a rebind does here. No views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, so setting a variable never triggers a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so this never requests a rebind.
        return false;
    }
}
