/*
 * Binds a layout whose root is a FrameLayout to six child views found by id and passes all seven
 * views to TripInfoBinding. mapBindings fills a seven-slot array, with slots 1 to 6 taken from the
 * ids and slot 0 holding the root. Unlike bindings that keep the root in their own field, this one
 * gives it to the base class. A single dirty bit drives the rebind cycle, since there are no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class IntercityShiftCityBinding extends TripInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The highest slot is 6, so the count passed to mapBindings is 7.
        sViewsWithIds.put(R.id.intercity_shift_city_layout, 1);
        sViewsWithIds.put(R.id.intercity_shift_city_title, 2);
        sViewsWithIds.put(R.id.intercity_shift_city_start, 3);
        sViewsWithIds.put(R.id.intercity_shift_city_change, 4);
        sViewsWithIds.put(R.id.intercity_shift_city_end, 5);
        sViewsWithIds.put(R.id.intercity_shift_city_ensure, 6);
    }

    public IntercityShiftCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IntercityShiftCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes slot 4 first as an ImageView, then slots 5 and 6 as
        // TextViews, slot 1 as the LinearLayout, slot 0 (the root) as the FrameLayout, slot 3 as a
        // TextView and slot 2 as the title view. Three arguments are TextViews, so their order is
        // only checked at runtime by which view shows what.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[3]
                , (TitleView) bindings[2]
        );
        // Clears the plain tag on the base class's contentFrame, the root view, before the binding
        // attaches itself to root.
        contentFrame.setTag(null);
        setRootTag(root);
        // Runs after the root tag is set, replacing the all-ones initial flags with 0x1 and
        // scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flag under the same lock that invalidateAll and executeBindings use
            // keeps the answer consistent across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag and nothing else, because nothing in this binding is bound to data.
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
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }
}
