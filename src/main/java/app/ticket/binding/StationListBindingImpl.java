/*
 * Holds a TitleView, a RecyclerView and a DefaultPage for its parent binding class and binds no
 * data. mapBindings fills a four-slot array from the static table; three slots go to the parent
 * and the root LinearLayout in slot 0 stays here. Rebind state is one dirty flag guarded by the
 * instance lock, set by invalidateAll and cleared by executeBindings.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class StationListBindingImpl extends PageListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.train_station_title, 1);
        sViewsWithIds.put(R.id.train_station_list, 2);
        sViewsWithIds.put(R.id.train_station_no_data, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public StationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the list id, goes first as a RecyclerView, slot 3 second as a DefaultPage and
        // slot 1 third as a TitleView, following the parent's parameters.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (DefaultPage) bindings[3]
            , (TitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero value, 1 after invalidateAll, means executeBindings has not run since
            // the last invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
