/*
 * Binds a layout whose root is a LinearLayout to three child views found by id. The ids map to
 * array slots 1 to 3. ViewDataBinding.mapBindings fills a four-slot array from the root, and the
 * slots are cast and handed to TabPagerBinding in the order its constructor takes them. There are
 * no variables or observable fields, so the rebind cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.google.android.material.tabs.TabLayout;

public class CarCalendarBinding extends TabPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the array that mapBindings returns, and slot 0 is kept for the
        // root. With the highest slot at 3, the array needs the count of 4 passed below.
        sViewsWithIds.put(R.id.car_calendar_layout, 1);
        sViewsWithIds.put(R.id.car_calendar_all, 2);
        sViewsWithIds.put(R.id.car_calendar_page, 3);
    }

    public CarCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CarCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor's parameter order, not slot order: slot 2
        // goes first as the ImageView, then slot 1 as the TabLayout, then slot 3 as the pager. If
        // the layout holds a different view type under one of these ids, a cast fails here with
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TabLayout) bindings[1]
                , (NoScrollLazyViewPager) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones start
        // value of mDirtyFlags with the single defined bit and schedules a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written to, so hasPendingBindings turns false after
            // each rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
