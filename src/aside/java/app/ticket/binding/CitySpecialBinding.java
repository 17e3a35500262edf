package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

/**
 * Binding for a FrameLayout root with an icon, a title and a clear view. It declares no variables,
 * so it tracks a single dirty bit.
 */
public class CitySpecialBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * Starts with every bit set, so p() reports dirty until the constructor's r() leaves only bit
     * 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootFrame;

    static {
        // Numbers are slots in the array mapBindings fills, and slot 0 is the root. The size
        // passed below, 4, is the highest slot plus one.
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
        // Casts go by slot: 3 is the clear view, 1 the icon, 2 the title. They must match the ids
        // above.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        z(root);
        r();
    }

    @Override
    protected void i() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean p() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void r() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        x();
    }

}
