/*
 * Concrete data binding for a train order layout: it finds nine views by id, casts each into its
 * superclass's parameter order, and keeps one dirty flag under the instance lock. executeBindings
 * just clears the flag and changes no view content, so the class's work is building typed view
 * references and answering the pending-binding query.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;
import com.caltevan.ticket.expand.train.widget.TrainOrderOther;
import com.caltevan.ticket.expand.train.widget.TrainOrderTip;

public class TrainOrderBinding2 extends TrainOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 9 of the mapped array; slot 0 holds the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_order_title, 1);
        sViewsWithIds.put(R.id.train_order_tip_view, 2);
        sViewsWithIds.put(R.id.train_order_bottom_view, 3);
        sViewsWithIds.put(R.id.train_order_scroll, 4);
        sViewsWithIds.put(R.id.train_order_recycler, 5);
        sViewsWithIds.put(R.id.train_order_other_view, 6);
        sViewsWithIds.put(R.id.train_order_banner, 7);
        sViewsWithIds.put(R.id.train_order_advent, 8);
        sViewsWithIds.put(R.id.train_order_dragging, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until a binding pass sets the flag to
     * 0.
     */
    private long dirtyFlags = -1L;

    public TrainOrderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root and the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TrainOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass takes views in its own order, so the first argument is slot 8 and the
        // last is slot 1; a cast that does not match the view's actual class fails with
        // ClassCastException at construction.
        super(bindingComponent, root, 0,
                (TxAdventWidget) objects[8], (InfiniteBanner) objects[7], (TrainOrderBottom) objects[3], (DraggableButton) objects[9],
                (TrainOrderOther) objects[6], (MostRecyclerView) objects[5], (ScrollView) objects[4], (TrainOrderTip) objects[2],
                (TitleView) objects[1]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and asks for a rebind once the views are in place.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial -1, counts as pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;

        }
        this.requestRebind();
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
