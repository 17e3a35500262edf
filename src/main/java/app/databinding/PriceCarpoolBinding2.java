/*
 * Binds a LinearLayout root and six id-bearing views, including a TitleView, a TabWidget, a
 * ShadowLayout and a MostRecyclerView, and forwards the six to the superclass as fields.
 * mapBindings gathers them into a seven-slot array by the ids below, and the private constructor
 * casts them in the superclass's order. It then clears the root's tag, stores the binding on the
 * root and queues a rebind. A rebind has no values to set.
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
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TabWidget;
import com.caltevan.lib.widget.TitleView;

public class PriceCarpoolBinding2 extends TabTitleListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_carpool_title, 1);
        sViewsWithIds.put(R.id.price_carpool_name, 2);
        sViewsWithIds.put(R.id.price_carpool_tab_widget, 3);
        sViewsWithIds.put(R.id.v_qa_box, 4);
        sViewsWithIds.put(R.id.tv_qa_title, 5);
        sViewsWithIds.put(R.id.rv_qa_content, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1;
    public PriceCarpoolBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PriceCarpoolBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 2, 3, 1, 6, 5, 4. Slots 2 and 5 are both TextView, so exchanging them
        // compiles but puts text in the wrong view.
        super(bindingComponent, root, 0
              , (TextView) bindings[2]
              , (TabWidget) bindings[3]
              , (TitleView) bindings[1]
              , (MostRecyclerView) bindings[6]
              , (TextView) bindings[5]
              , (ShadowLayout) bindings[4]
            );
        this.mboundView0 =  (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the one dirty bit set here, and any nonzero value makes hasPendingBindings
            // return true.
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
        // Runs in the pass that requestRebind scheduled. With nothing to bind, it only clears the
        // dirty state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind. With zero local fields there is
        // nothing to observe in any case.
        return false;
    }
}
