/*
 * Wires a ConstraintLayout-rooted screen with ten views found by id into CarHistoryBinding, whose
 * constructor receives them in its own parameter order rather than slot order. After the super
 * call, the root's tag is cleared, the binding is stored on the root, and invalidateAll schedules
 * the first pass. That pass only resets dirtyFlags, because no variables or observable fields
 * exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntercityMainBinding2 extends CarHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 10, so slot 10 is the history view and slot 0 stays for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_tip, 1);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_notify, 2);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_layout, 3);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_change, 4);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_start, 5);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_end, 6);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_line, 7);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_date, 8);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_main_search, 9);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_history, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public IntercityMainBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must cover the highest slot, 10, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IntercityMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 10 and the last two are slots 1 and 2. Reordering them would
        // bind views to the wrong superclass fields or make the casts fail.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.intercity.widget.CarHistoryView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (com.caltevan.lib.widget.SearchButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings report true until executeBindings clears
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here, so the value is dropped whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
