/*
 * Holds the views of a page with two MostRecyclerView lists, a PriceView and a TitleView for its
 * parent binding class, and binds no data. mapBindings fills a seven-slot array from the static id
 * table; six slots are cast to the parent's parameter types and the root RelativeLayout in slot 0
 * is kept here. A single dirty flag under the instance lock records pending rebinds, and
 * executeBindings clears it without updating views.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class SpecialTrafficBindingImpl extends PriceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6 plus the root in slot 0 give the array size of seven.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.special_traffic_title, 1);
        sViewsWithIds.put(R.id.special_traffic_pay_layout, 2);
        sViewsWithIds.put(R.id.special_traffic_pay, 3);
        sViewsWithIds.put(R.id.special_traffic_tip, 4);
        sViewsWithIds.put(R.id.special_traffic_start_recycler, 5);
        sViewsWithIds.put(R.id.special_traffic_end_recycler, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SpecialTrafficBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SpecialTrafficBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: slot 6, the end recycler id, is passed first and slot
        // 5, the start recycler id, fourth; both are MostRecyclerView, so swapping them would
        // compile and mix up the two lists.
        super(bindingComponent, root, 0
            , (MostRecyclerView) bindings[6]
            , (PriceView) bindings[3]
            , (FrameLayout) bindings[2]
            , (MostRecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TitleView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
