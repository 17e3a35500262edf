/*
 * Binds a LinearLayout root, three TextViews and a MostRecyclerView, giving the four children to
 * the superclass as fields. Views are found through the id table below and collected into a
 * five-slot array. The private constructor casts and forwards them, clears the root's tag, stores
 * the binding on the root and queues a rebind. With no variables, each rebind only zeroes
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class ServiceInsureBinding extends MostRecyclerListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_package_benefit_name, 1);
        sViewsWithIds.put(R.id.service_package_insure_recycler, 2);
        sViewsWithIds.put(R.id.service_package_insure_phone_title, 3);
        sViewsWithIds.put(R.id.service_package_insure_phone, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1;
    public ServiceInsureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServiceInsureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 1, 4, 3, 2 follows the superclass. Slots 1, 4 and 3 are all TextView, so a
        // reordering would compile yet bind the wrong views.
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[3]
              , (MostRecyclerView) bindings[2]
            );
        this.mboundView0 =  (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor guards the 64-bit flag, since Java does not promise that plain writes of a
        // long are atomic.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
