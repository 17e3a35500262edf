/*
 * Binds a list layout to the five views declared by TrainListBinding: a title, a calendar bar, a
 * RecyclerView, a DefaultPage and a TrainSort control. mapBindings fills a 6-slot array with the
 * root LinearLayout in slot 0. The private constructor casts slots 1 to 5 in the parent's
 * parameter order. Bind passes have nothing to evaluate and only reset mDirtyFlags.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainSort;

public class TrainShiftListBinding extends TrainListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the 6-slot array passed to mapBindings, so 5 is the highest
        // value available here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_shift_list_title, 1);
        sViewsWithIds.put(R.id.train_shift_list_calendar, 2);
        sViewsWithIds.put(R.id.train_shift_recycler, 3);
        sViewsWithIds.put(R.id.train_shift_no, 4);
        sViewsWithIds.put(R.id.train_shift_sort, 5);
    }
    /**
     * -1L marks the binding pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mBoundView0;

    public TrainShiftListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainShiftListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The calendar in slot 2 comes first because the parent lists it first; a mismatched index
        // fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (CalendarBar) bindings[2]
            , (TitleView) bindings[1]
            , (DefaultPage) bindings[4]
            , (RecyclerView) bindings[3]
            , (TrainSort) bindings[5]
            );
        this.mBoundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mBoundView0.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
