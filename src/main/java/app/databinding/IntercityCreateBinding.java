/*
 * Binds one layout with four identified views and no variables. mapBindings builds a 5-slot array,
 * slot 0 the root and slots 1 to 4 from sparseIds. The private constructor passes the slots, cast,
 * to the superclass. Rebind state is a single long flag read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;

public class IntercityCreateBinding extends IntercityPriceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots here must agree with the indexes read below and stay under 5.
     */
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.intercity_create_title, 1);
        sparseIds.put(R.id.intercity_create_layout, 2);
        sparseIds.put(R.id.intercity_create_pay, 3);
        sparseIds.put(R.id.intercity_map_widget, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public IntercityCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
    }
    private IntercityCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.intercity_map_widget maps to slot 4 and is cast to TxIntercityMap as
        // the last view argument. Slot 2 is passed first, because the superclass parameter order,
        // not slot order, decides placement.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (PriceView) bindings[3]
            , (TitleView) bindings[1]
            , (TxIntercityMap) bindings[4]
            );
        // The root view is expected to be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 so the first frame runs one rebind.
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
        // Pending means invalidateAll has run since the last executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because no view values are computed.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
