/*
 * Binds a LinearLayout-rooted price screen to CharterDetailBinding2: a TitleView, two
 * MostRecyclerViews, a ShadowLayout, a LinearLayout and several TextViews. The public constructor
 * maps fifteen slots, the root plus fourteen ids. The private one casts each slot into the
 * superclass's parameter order, attaches this binding to the root and schedules a rebind. That
 * rebind only clears dirtyFlags, so this class sets no view content.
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
import com.caltevan.lib.widget.TitleView;

public class OnlinePriceBinding extends CharterDetailBinding2
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // Slots 1 to 14 follow the root at slot 0, so mapBindings receives 15.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_price_estimate, 1);
        viewsWithIds.put(R.id.online_price_normal, 2);
        viewsWithIds.put(R.id.tv_price_reserved_tips, 3);
        viewsWithIds.put(R.id.online_price_recycler, 4);
        viewsWithIds.put(R.id.online_price_title_1, 5);
        viewsWithIds.put(R.id.online_price_amount_1, 6);
        viewsWithIds.put(R.id.online_price_dis_layout, 7);
        viewsWithIds.put(R.id.online_price_dis_name, 8);
        viewsWithIds.put(R.id.online_price_dis_price, 9);
        viewsWithIds.put(R.id.online_price_amount_2, 10);
        viewsWithIds.put(R.id.online_price_rule, 11);
        viewsWithIds.put(R.id.v_qa_box, 12);
        viewsWithIds.put(R.id.tv_qa_title, 13);
        viewsWithIds.put(R.id.rv_qa_content, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public OnlinePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private OnlinePriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot order is scrambled against parameter order: for example, slot 6 is first and slot 1
        // is eleventh. Both MostRecyclerView slots, 4 and 14, must stay in their positions, or the
        // casts fail or the fields swap.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[10], (LinearLayout) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (MostRecyclerView) bindings[4],
                (TextView) bindings[11], (TextView) bindings[5], (MostRecyclerView) bindings[14], (TitleView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[13], (com.caltevan.lib.layout.ShadowLayout) bindings[12]);

        // The root is kept here rather than passed up, since the superclass takes only the
        // fourteen child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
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
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields to report.
        return false;
    }
}
