/*
 * Binds one layout with eight identified views and no data variables. mapBindings fills a 9-slot
 * array from the root, with slot 0 the root and slots 1 to 8 taken from sparseIds. The private
 * constructor hands those slots, cast, to the superclass in its parameter order. A single dirty
 * flag, guarded by the instance lock, tracks whether a rebind is pending: invalidateAll sets it
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public class IntercityCityBinding extends PageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id's slot must match the index the private constructor reads and stay below the array
     * size 9.
     */
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.intercity_city_title, 1);
        sparseIds.put(R.id.intercity_city_search, 2);
        sparseIds.put(R.id.intercity_city_layout, 3);
        sparseIds.put(R.id.intercity_city_recycler, 4);
        sparseIds.put(R.id.intercity_city_side, 5);
        sparseIds.put(R.id.intercity_city_search_layout, 6);
        sparseIds.put(R.id.intercity_city_search_recycler, 7);
        sparseIds.put(R.id.intercity_city_search_no, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public IntercityCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is eight mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseIds));
    }
    private IntercityCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, R.id.intercity_city_side sits in
        // slot 5 and is cast to SideBar as the seventh view argument. A mismatched cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (SearchView) bindings[2]
            , (FrameLayout) bindings[6]
            , (DefaultPage) bindings[8]
            , (RecyclerView) bindings[7]
            , (SideBar) bindings[5]
            , (TitleView) bindings[1]
            );
        // The root view must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag drops from all ones to 1 and one rebind is
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        // With no bound expressions, a rebind just marks the binding clean.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
