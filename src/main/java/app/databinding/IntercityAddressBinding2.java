/*
 * Binds a RelativeLayout-rooted screen to TitleFrameBinding: a TitleView, three FrameLayouts, a
 * LinearLayout, a TextView, a ShadowLayout and a TextImage. The public constructor maps the view
 * tree into nine slots. The private one casts each slot in the order the superclass expects and
 * schedules a first rebind. Binding does nothing beyond clearing dirtyFlags, because no variables
 * or observable fields are evaluated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public class IntercityAddressBinding2 extends TitleFrameBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // Slot 0 is the root and the ids take slots 1 to 8, so mapBindings is asked for 9 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.intercity_address_title, 1);
        viewsWithIds.put(R.id.intercity_address_map_layout, 2);
        viewsWithIds.put(R.id.intercity_address_t_map, 3);
        viewsWithIds.put(R.id.map_address_middle_layout, 4);
        viewsWithIds.put(R.id.map_address_middle, 5);
        viewsWithIds.put(R.id.map_address_search, 6);
        viewsWithIds.put(R.id.map_address_search_text, 7);
        viewsWithIds.put(R.id.intercity_address_layout, 8);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public IntercityAddressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private IntercityAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot order differs from parameter order: slot 8 comes first and slot 1 fourth.
        // Reordering these casts without matching the superclass signature would swap views or
        // throw ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (FrameLayout) bindings[2], (FrameLayout) bindings[3],
                (TitleView) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[4], (com.caltevan.lib.layout.ShadowLayout) bindings[6],
                (TextImage) bindings[7]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, which later calls executeBindings to clear
        // it.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
