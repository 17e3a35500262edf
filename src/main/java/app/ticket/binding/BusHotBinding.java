/*
 * Binds a layout holding a TabLayout and two MostRecyclerViews into TabListBinding, with no data
 * expressions. mapBindings gathers eight views, and the private constructor casts them into the
 * superclass, attaches this binding to the root and marks it dirty. executeBindings only clears
 * that flag, because setVariable and onFieldChange accept nothing that could change a view.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.google.android.material.tabs.TabLayout;

public class BusHotBinding extends TabListBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot in the bindings array. Slot 0 belongs to the root, so the count
     * passed to mapBindings is 8, for slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bus_hot_tab_layout, 1);
        sViewsWithIds.put(R.id.bus_station_layout, 2);
        sViewsWithIds.put(R.id.bus_station_recycler, 3);
        sViewsWithIds.put(R.id.bus_station_line, 4);
        sViewsWithIds.put(R.id.bus_station_more, 5);
        sViewsWithIds.put(R.id.bus_line_recycler, 6);
        sViewsWithIds.put(R.id.bus_hot_default_page, 7);
    }

    public BusHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 7 comes first
        // and slot 0 second. A view of a different type than its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (MostRecyclerView) bindings[6]
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (MostRecyclerView) bindings[3]
        );
        this.mTabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind schedules executeBindings instead of running it now, so the flag
                // stays set until that pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the layout observes no fields
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
