/*
 * Binds a layout whose root FrameLayout holds an icon, a title and a clear view. mapBindings fills
 * a four-slot array from the root using the static id table, and the private constructor casts the
 * slots into the ImageTextBinding fields. No variables are bound, so executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class CitySpecialBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports dirty until the constructor's invalidateAll() leaves only bit
     * 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootFrame;

    static {
        // Slot 0 belongs to the root, so the three ids take slots 1 to 3 and mapBindings is asked
        // for 4.
        viewIdsMap.put(R.id.city_special_icon, 1);
        viewIdsMap.put(R.id.city_special_title, 2);
        viewIdsMap.put(R.id.city_special_clear, 3);
    }

    public CitySpecialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts,
                viewIdsMap));
    }

    private CitySpecialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 3 first, then slots 1 and 2; changing the table means
        // updating these indices and casts together.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a binding pass only marks the binding clean.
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
