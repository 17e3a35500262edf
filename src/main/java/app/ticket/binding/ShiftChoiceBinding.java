/*
 * Concrete data binding for a shift-choice layout: it resolves twenty views by id, casts them into
 * the order its superclass expects, and keeps a single dirty flag. executeBindings only clears the
 * flag and moves no data into views, so the class's work is building the view references and
 * meeting the ViewDataBinding lifecycle. Construction maps the layout, tags the root, then marks
 * everything dirty so a rebind is requested.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public class ShiftChoiceBinding extends BusShiftDetailBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is left for
        // the root layout, so ids take slots 1 through 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shift_choice_tag, 1);
        sViewsWithIds.put(R.id.v_shift_choice_top, 2);
        sViewsWithIds.put(R.id.v_shift_choice_start, 3);
        sViewsWithIds.put(R.id.iv_shift_choice_start, 4);
        sViewsWithIds.put(R.id.tv_shift_choice_start, 5);
        sViewsWithIds.put(R.id.iv_choice_start_next, 6);
        sViewsWithIds.put(R.id.v_shift_choice_end, 7);
        sViewsWithIds.put(R.id.iv_shift_choice_end, 8);
        sViewsWithIds.put(R.id.tv_shift_choice_end, 9);
        sViewsWithIds.put(R.id.iv_choice_end_next, 10);
        sViewsWithIds.put(R.id.v_shift_choice_time, 11);
        sViewsWithIds.put(R.id.iv_shift_choice_time, 12);
        sViewsWithIds.put(R.id.tv_shift_choice_time, 13);
        sViewsWithIds.put(R.id.tv_shift_choice_time_dec, 14);
        sViewsWithIds.put(R.id.tv_shift_choice_count, 15);
        sViewsWithIds.put(R.id.v_shift_choice_down, 16);
        sViewsWithIds.put(R.id.v_shift_choice_line, 17);
        sViewsWithIds.put(R.id.tv_shift_choice_pass, 18);
        sViewsWithIds.put(R.id.tv_shift_choice_refund, 19);
        sViewsWithIds.put(R.id.tv_shift_choice_agreement, 20);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
     * all reads and writes hold the instance lock.
     */
    private long dirtyFlags = -1L;

    public ShiftChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root in slot 0 plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ShiftChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast picks a slot by index to match the superclass parameter order, not the id
        // order: the first argument is slot 10, and slot 20 is cast to TextImage.
        super(bindingComponent, root, 0,
                (AppCompatImageView) objects[10], (AppCompatImageView) objects[6], (AppCompatImageView) objects[8], (AppCompatImageView) objects[4],
                (AppCompatImageView) objects[12], (TextImage) objects[20], (TextView) objects[15], (TextView) objects[9],
                (TextView) objects[18], (TextView) objects[19], (TextView) objects[5], (TextView) objects[1],
                (TextView) objects[13], (TextView) objects[14], (Barrier) objects[16], (ConstraintLayout) objects[7],
                (View) objects[17], (ConstraintLayout) objects[3], (ConstraintLayout) objects[11], (View) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the root view's tag once it has been resolved; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flag is the whole binding pass.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag inside the lock, then requests the rebind after releasing it.
            this.dirtyFlags = 1L;

        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count passed up is 0, so no change ever triggers
        // a rebind.
        return false;
    }
}
