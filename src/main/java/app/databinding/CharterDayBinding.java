/*
 * Maps a LinearLayout-rooted view tree onto HomeBinding. The public constructor has mapBindings
 * gather views into a 13-slot array using the id-to-slot table, and the private constructor casts
 * each slot and hands it to HomeBinding, keeping slot 0 as the root. No variables or observable
 * fields are bound. The only state is a dirty flag that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears, each under the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CharterDayBinding extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is given its slot in the array mapBindings returns. Slot 0 is kept for the root,
        // so these numbers start at 1.
        sViewsWithIds.put(R.id.charter_day_address_layout, 1);
        sViewsWithIds.put(R.id.charter_day_address, 2);
        sViewsWithIds.put(R.id.charter_day_time_layout, 3);
        sViewsWithIds.put(R.id.charter_day_time, 4);
        sViewsWithIds.put(R.id.charter_day_step_layout, 5);
        sViewsWithIds.put(R.id.charter_day_step_tip, 6);
        sViewsWithIds.put(R.id.charter_day_step, 7);
        sViewsWithIds.put(R.id.charter_day_button, 8);
        sViewsWithIds.put(R.id.charter_grid_menu_view, 9);
        sViewsWithIds.put(R.id.charter_top_banner, 10);
        sViewsWithIds.put(R.id.charter_grid_advert_view, 11);
        sViewsWithIds.put(R.id.charter_bottom_banner, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CharterDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot (12) plus the root slot. If a listed id is missing from the
        // inflated tree, its slot stays null and that null is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CharterDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow HomeBinding's parameter order, not slot order. For example,
        // charter_bottom_banner maps to 12, so bindings[12] is the first view argument and must be
        // an InfiniteBanner, or the cast throws ClassCastException here. Slots 12 and 10 share
        // that type, as do LinearLayouts 1, 5 and 3, so swapping them still compiles but binds the
        // wrong view.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.caltevan.lib.widget.SearchButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.base.content.widget.GirdAdvertWidget) bindings[11]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[9]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has placed the root in slot 0, which leaves
        // the tag free for other use.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Marks one pending bind and schedules it, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 overwrites the all-bits-set initial value, which Java applies
                // right after super() returns and therefore before the constructor calls this
                // method.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only clears the flag.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and the value is dropped without being
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. With a local field count of 0, no observable field is registered, so no
        // field change marks this binding dirty.
        return false;
    }
}
