/*
 * Concrete binding for a city-picker layout with a search box, a main list with a side index and a
 * separate search-result list, each list paired with an empty page. The constructor maps ten
 * id-tagged views plus the root, passes the ten views to SearchCityBinding and keeps the root for
 * itself. It then schedules one rebind. Binding passes only reset the dirty flag, because no
 * variables or observables are attached.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class BusCityBinding extends SearchCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot numbers 1 to 10 are the indices the constructor casts below. Slot 0 is left for the
        // root layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bus_city_title, 1);
        viewIds.put(R.id.bus_city_search, 2);
        viewIds.put(R.id.bus_city_layout, 3);
        viewIds.put(R.id.bus_city_recycler, 4);
        viewIds.put(R.id.bus_city_side, 5);
        viewIds.put(R.id.bus_city_no_data, 6);
        viewIds.put(R.id.bus_city_search_layout, 7);
        viewIds.put(R.id.bus_city_search_recycler, 8);
        viewIds.put(R.id.bus_city_search_no_data, 9);
        viewIds.put(R.id.bus_city_side_text, 10);
    }

    /**
     * Root view from slot 0. It is held only here, because the parent constructor does not receive
     * it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 1. Guarded by this object's
     * monitor.
     */
    private long dirtyFlags = -1L;

    public BusCityBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // A length of 11 covers the ten mapped ids plus the root at index 0.
        this(component, view, mapBindings(component, view, 11, includes, viewIds));
    }

    private BusCityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The indices are deliberately out of order. For example, slot 3 (the list container) is
        // the first argument and slot 1 (the title) is the last, because they follow the parent's
        // parameter list, not the id order.
        super(component, view, 0, (FrameLayout) bindings[3], (DefaultPage) bindings[6], (EpoxyRecyclerView) bindings[4], (SearchView) bindings[2], (FrameLayout) bindings[7], (DefaultPage) bindings[9], (EpoxyRecyclerView) bindings[8], (SideBar) bindings[5], (TextView) bindings[10], (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapping relied on, so that setRootTag can attach this binding to the
        // view that was passed in.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set under the lock before scheduling, so hasPendingBindings reports true at
        // once, even before the scheduled pass calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending. For example, right after construction the mask
            // is 1, so this returns true until executeBindings resets it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id but keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }
}
