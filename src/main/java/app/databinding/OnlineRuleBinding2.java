/*
 * Connects a layout under a LinearLayout root to RecyclerGridBinding with fourteen id-tagged
 * views: four TextViews, nine MostRecyclerView lists and one LinearLayout. mapBindings fills
 * fifteen slots, with the root at 0 and the ids at 1 to 14. The private constructor casts them in
 * the superclass's own parameter order, for instance slot 2 first, then 1, 11, 12 and 13. No
 * variables or expressions are bound; the dirty flag alone records whether a rebind is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class OnlineRuleBinding2 extends RecyclerGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id here maps to its own slot, and the slot numbers must stay in step with the casts
        // in the private constructor. For example, slot 7 is read as a TextView and slot 8 as a
        // MostRecyclerView.
        sViewsWithIds.put(R.id.online_rule_base_title, 1);
        sViewsWithIds.put(R.id.online_rule_base_recycler, 2);
        sViewsWithIds.put(R.id.online_rule_mile_recycler, 3);
        sViewsWithIds.put(R.id.online_rule_time_recycler, 4);
        sViewsWithIds.put(R.id.online_rule_extra_recycler, 5);
        sViewsWithIds.put(R.id.online_rule_long_recycler, 6);
        sViewsWithIds.put(R.id.online_rule_wait_time, 7);
        sViewsWithIds.put(R.id.online_rule_wait_recycler, 8);
        sViewsWithIds.put(R.id.online_rule_outside_recycler, 9);
        sViewsWithIds.put(R.id.online_rule_other_recycler, 10);
        sViewsWithIds.put(R.id.online_rule_cancel_layout, 11);
        sViewsWithIds.put(R.id.online_rule_cancel_online, 12);
        sViewsWithIds.put(R.id.online_rule_cancel_recycler, 13);
        sViewsWithIds.put(R.id.online_rule_remark, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OnlineRuleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 for the root plus the fourteen ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OnlineRuleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[13]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[10]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the initial rebind; because executeBindings only zeroes the flag, this pass
        // changes no view content.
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

    /**
     * Ignores the value and returns true for every variable id.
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
