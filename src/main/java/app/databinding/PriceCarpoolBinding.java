/*
 * Binds a FrameLayout-rooted carpool price layout to CharterListBinding: a MostRecyclerView, three
 * LinearLayouts and eight TextViews. The public constructor maps thirteen slots. The private one
 * casts them into the superclass's parameter order before tagging the root with this binding. A
 * first rebind is then requested, which only clears dirtyFlags, since no variables or observable
 * fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class PriceCarpoolBinding extends CharterListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // Twelve ids take slots 1 to 12 and slot 0 is the root, hence 13 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.price_carpool_layout, 1);
        viewsWithIds.put(R.id.price_carpool_reserved, 2);
        viewsWithIds.put(R.id.price_carpool_recycler, 3);
        viewsWithIds.put(R.id.price_carpool_amount_title, 4);
        viewsWithIds.put(R.id.price_carpool_amount, 5);
        viewsWithIds.put(R.id.price_carpool_dis_layout, 6);
        viewsWithIds.put(R.id.price_carpool_dis_name, 7);
        viewsWithIds.put(R.id.price_carpool_dis_price, 8);
        viewsWithIds.put(R.id.price_carpool_amount_real, 9);
        viewsWithIds.put(R.id.price_carpool_tip, 10);
        viewsWithIds.put(R.id.price_carpool_rule, 11);
        viewsWithIds.put(R.id.price_carpool_no, 12);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public PriceCarpoolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private PriceCarpoolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Parameter order is 5, 9, 4, 6, 7, 8, 1, 12, 3, 2, 11, 10. Slots 1, 2 and 6 are the
        // LinearLayouts and slot 3 is the recycler, so changing any of those view types in the
        // layout breaks its cast.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[4],
                (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[1],
                (TextView) bindings[12], (MostRecyclerView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[11],
                (TextView) bindings[10]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        // Called last, so dirtyFlags goes from -1 to 1 and a rebind is requested only after all
        // fields are set.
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
            // Any nonzero value, including the initial -1, counts as pending.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
