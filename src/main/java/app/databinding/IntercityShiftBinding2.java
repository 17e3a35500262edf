/*
 * Connects 21 views found by id, plus the ConstraintLayout root, to the fields of
 * CarCalendarBarBinding. The public constructor collects them into a 22-slot array, and the
 * private one casts them and hands them over in the superclass's parameter order. It then clears
 * the root tag, registers the binding and schedules a pass. dirtyFlags is the only state, and each
 * pass just resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntercityShiftBinding2 extends CarCalendarBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout id maps to a fixed slot from 1 to 21 of the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_shift_title, 1);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_title_back, 2);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_title_start, 3);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_title_image, 4);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_title_end, 5);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_shift_calendar, 6);
        sViewsWithIds.put(com.caltevan.car.client.R.id.intercity_shift_select, 7);
        sViewsWithIds.put(com.caltevan.car.client.R.id.v_intercity_filter_default, 8);
        sViewsWithIds.put(com.caltevan.car.client.R.id.iv_intercity_filter_default, 9);
        sViewsWithIds.put(com.caltevan.car.client.R.id.tv_intercity_filter_default, 10);
        sViewsWithIds.put(com.caltevan.car.client.R.id.group_center, 11);
        sViewsWithIds.put(com.caltevan.car.client.R.id.v_intercity_filter_dot, 12);
        sViewsWithIds.put(com.caltevan.car.client.R.id.v_intercity_filter_time, 13);
        sViewsWithIds.put(com.caltevan.car.client.R.id.iv_intercity_filter_time, 14);
        // Slots here are listed out of numeric order (17 before 15 and 16). SparseIntArray is
        // keyed by view id, so each view still lands in its own slot.
        sViewsWithIds.put(com.caltevan.car.client.R.id.iv_intercity_filter_up, 17);
        sViewsWithIds.put(com.caltevan.car.client.R.id.tv_intercity_filter_time, 15);
        sViewsWithIds.put(com.caltevan.car.client.R.id.tv_intercity_filter_up, 18);
        sViewsWithIds.put(com.caltevan.car.client.R.id.v_intercity_filter_up, 16);
        sViewsWithIds.put(com.caltevan.car.client.R.id.iv_intercity_filter_down, 20);
        sViewsWithIds.put(com.caltevan.car.client.R.id.v_intercity_filter_down, 19);
        sViewsWithIds.put(com.caltevan.car.client.R.id.tv_intercity_filter_down, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public IntercityShiftBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = the highest slot, 21, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IntercityShiftBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, so slots are read out of order. The
        // Group in slot 11 comes first, the calendar bar from slot 6 second, and among the images
        // slots 20, 14 and 17 follow in that order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.caltevan.client.widget.calendar.CarCalendarBar) bindings[6]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            );
        // The root comes from slot 0. Its plain tag is cleared, and setRootTag then stores this
        // binding on the root view so the binding can be found from the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound from data, so a pass only marks the binding clean.
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that no observed field changed, so no rebind is requested.
        return false;
    }
}
