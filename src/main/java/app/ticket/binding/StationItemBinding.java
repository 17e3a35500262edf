/*
 * Binds a layout whose root LinearLayout holds an inner LinearLayout, a mark, a name and a line
 * view onto the CardFooterBinding fields. mapBindings fills a five-slot array from the root using
 * the static id table, and the private constructor casts the slots for the superclass. No
 * variables are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class StationItemBinding extends CardFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll() leaves only bit 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is the root, so these four ids take slots 1 to 4 and mapBindings needs 5.
        viewIdsMap.put(R.id.item_station_layout, 1);
        viewIdsMap.put(R.id.item_station_mark, 2);
        viewIdsMap.put(R.id.item_station_name, 3);
        viewIdsMap.put(R.id.item_station_line, 4);
    }

    public StationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts,
                viewIdsMap));
    }

    private StationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order 1, 4, 2, 3, so the line view (a plain View)
        // comes second; the indices and casts must change together with the table.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.view.View) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
