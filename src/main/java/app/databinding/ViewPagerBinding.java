/*
 * Maps a ShadowLayout-rooted tree with two identified views onto PagerBinding. mapBindings fills a
 * 3-slot array from the id-to-slot table, the private constructor casts slots 2 and 1 into the
 * parent's order, and slot 0 stays here as rootLayout. A dirty flag shared under the binding's
 * lock by invalidateAll, hasPendingBindings and executeBindings is the only state, since no
 * variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ViewPagerBinding extends PagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewPager takes slot 1 and indicatorsLayout takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicatorsLayout, 2);
    }
    // views
    @NonNull
    private final com.caltevan.lib.layout.ShadowLayout rootLayout;

    public ViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are the two ids plus the root. A missing id leaves null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator layout (slot 2) comes before the ViewPager2 (slot 1) in the parent's
        // order. A view of another class in either slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.rootLayout = (com.caltevan.lib.layout.ShadowLayout) bindings[0];
        // Clears the root's tag after mapBindings has placed the root in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        this.setRootTag(root);
        // Sets one pending bit over the all-ones initializer and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No expressions exist, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted and drops the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered with a count of 0, so this always returns false.
        return false;
    }
}
