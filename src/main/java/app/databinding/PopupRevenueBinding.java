/*
 * Binds a popup layout under a LinearLayout root to MostListBinding2 with six id-tagged views: two
 * image views, three text views and a MostRecyclerView. The public constructor gets a seven-slot
 * array from mapBindings, and the private constructor casts slots 1, 5, 2, 6, 4 and 3, in that
 * order, to match the superclass parameters. There are no variables or expressions; the
 * instance-locked dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupRevenueBinding extends MostListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the array from mapBindings, so renumbering here means
        // changing the matching casts and the count of 7.
        sViewsWithIds.put(R.id.popup_revenue_bg, 1);
        sViewsWithIds.put(R.id.popup_revenue_close, 2);
        sViewsWithIds.put(R.id.popup_revenue_title, 3);
        sViewsWithIds.put(R.id.popup_revenue_recycler, 4);
        sViewsWithIds.put(R.id.popup_revenue_cancel, 5);
        sViewsWithIds.put(R.id.popup_revenue_ensure, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PopupRevenueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupRevenueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1l;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variable id and discards the value, since executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
