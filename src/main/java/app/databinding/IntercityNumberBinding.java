/*
 * Binds the intercity order-number layout, with a title, order name, number, copy action, time and
 * notes sections, to typed views with no expressions. mapBindings fills eleven slots from viewIds,
 * with the root RelativeLayout at slot 0. Here the root goes to the parent along with the ten
 * child views, instead of being kept locally. The constructor then clears a view tag and calls
 * invalidateAll, and the scheduled executeBindings only clears the dirty mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;

public class IntercityNumberBinding extends CarActivityBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public IntercityNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped ids (1 to 10) plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private IntercityNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) is the second argument, and the RelativeLayout at slot 8 is passed
        // later. Eight slots are TextViews, so a wrong index would still cast and would only show
        // up as the wrong text landing in the wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[2],
                (RelativeLayout)bindings[0], (TextView)bindings[1],
                (TextView)bindings[5], (TextView)bindings[3],
                (TextView)bindings[10], (RelativeLayout)bindings[8],
                (TextView)bindings[9], (TextView)bindings[4],
                (TextView)bindings[7], (FrameLayout)bindings[6]);

        // Clears the inflation tag on the inherited relativeLayout view.
        this.relativeLayout.setTag(null);

        // Ties this binding to the root view as its tag.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a pass does is marking the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit covers the whole binding, since nothing is bound selectively.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Table indices must stay in step with the casts above; for example, the notes layout id
        // maps to 8, which is cast to RelativeLayout.
        viewIds.put(R.id.intercity_number_title, 1);
        viewIds.put(R.id.intercity_number_layout, 2);
        viewIds.put(R.id.intercity_order_name, 3);
        viewIds.put(R.id.intercity_order_number, 4);
        viewIds.put(R.id.intercity_order_copy, 5);
        viewIds.put(R.id.intercity_order_time_layout, 6);
        viewIds.put(R.id.intercity_order_time, 7);
        viewIds.put(R.id.intercity_order_notes_layout, 8);
        viewIds.put(R.id.intercity_order_notes_title, 9);
        viewIds.put(R.id.intercity_order_notes, 10);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and none is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are tracked.
        return false;
    }
}
