/*
 * Maps a LinearLayout-rooted tree of six identified views onto ContactListBinding. mapBindings
 * fills a 7-slot array from the id-to-slot table, the private constructor casts slots 1 to 6 into
 * the parent's order, and slot 0 stays here as rootLayout. A dirty flag, shared under the
 * binding's lock by invalidateAll, hasPendingBindings and executeBindings, is the only state,
 * since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class SearchCityBinding extends ContactListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 index the mapBindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.search_choice_city, 1);
        sViewsWithIds.put(R.id.search_choice_edit, 2);
        sViewsWithIds.put(R.id.search_choice_cancel, 3);
        sViewsWithIds.put(R.id.search_city_layout, 4);
        sViewsWithIds.put(R.id.search_city_recycler, 5);
        sViewsWithIds.put(R.id.search_city_side, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchCityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six ids plus the root. A missing id leaves null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchCityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order. search_choice_cancel (slot 3) comes before
        // search_choice_city (slot 1), and both are AppCompatTextViews, so swapping them compiles
        // but binds the wrong view. Any slot holding a different class throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.caltevan.lib.widget.SideBar) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that mapBindings placed in slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root for later lookup from the view.
        this.setRootTag(root);
        // Replaces the all-ones initializer with one pending bit and schedules a rebind.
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
                // Any nonzero flag means a bind is still pending. The flag is read under the same
                // lock the writers use.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked with a local field count of 0.
        return false;
    }
}
