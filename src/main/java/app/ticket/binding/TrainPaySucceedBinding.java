/*
 * Binds a layout with a TitleView, two TextViews and an InfiniteBanner into BannerHeaderBinding,
 * with no data expressions. mapBindings fills five slots, and the constructor hands slots 4, 3, 2
 * and 1 to the superclass in that order and keeps slot 0 as the root. It marks the binding dirty
 * for one pass that only clears the flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TrainPaySucceedBinding extends BannerHeaderBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.train_pay_succeed_title, 1);
        sViewsWithIds.put(R.id.train_pay_succeed_back, 2);
        sViewsWithIds.put(R.id.train_pay_order_detail, 3);
        // The banner gets the highest slot, 4, so mapBindings needs a count of 5.
        sViewsWithIds.put(R.id.train_pay_finish_banner, 4);
    }

    public TrainPaySucceedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrainPaySucceedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are both TextView casts. Swapping them compiles but gives the superclass
        // the wrong views.
        super(bindingComponent, root, 0
            , (InfiniteBanner) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it, so hasPendingBindings stays
        // true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the layout observes no fields
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes nothing to the views; it only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
