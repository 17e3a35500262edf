/*
 * Binds an inflated layout with no variables to its superclass: mapBindings collects the root and
 * thirteen id-tagged views into an array once, the private constructor passes them on by position,
 * and the dirty flag records only whether a rebind is pending.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class ArtificialPriceBinding extends ListPageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each layout id its slot in the array mapBindings fills; slot 0 is the root, so the ids
     * take slots 1 to 13 and the size passed below is 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_artificial, 1);
        sViewsWithIds.put(R.id.layout_artificial_btn, 2);
        sViewsWithIds.put(R.id.layout_artificial_agreement, 3);
        sViewsWithIds.put(R.id.artificial_icon, 4);
        sViewsWithIds.put(R.id.artificial_agreement, 5);
        sViewsWithIds.put(R.id.click_go_refund, 6);
        sViewsWithIds.put(R.id.artificial_list, 7);
        sViewsWithIds.put(R.id.layout_artificial_price, 8);
        sViewsWithIds.put(R.id.artificial_price, 9);
        sViewsWithIds.put(R.id.artificial_price_icon, 10);
        sViewsWithIds.put(R.id.layout_artificial_price_content, 11);
        sViewsWithIds.put(R.id.artificial_price_list, 12);
        sViewsWithIds.put(R.id.artificial_price_notice, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    public ArtificialPriceBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }

    private ArtificialPriceBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass's parameter order, not slot order: artificial_agreement
        // in slot 5 is passed first as a TextView. A cast throws ClassCastException if the layout
        // holds another view type at that id.
        super(_bindingComponent, _root, 0
                , (TextView) _bindings[5]
                , (ImageView) _bindings[4]
                , (MostRecyclerView) _bindings[7]
                , (TextView) _bindings[9]
                , (ImageView) _bindings[10]
                , (MostRecyclerView) _bindings[12]
                , (TextView) _bindings[13]
                , (LinearLayout) _bindings[6]
                , (LinearLayout) _bindings[3]
                , (LinearLayout) _bindings[2]
                , (LinearLayout) _bindings[8]
                , (LinearLayout) _bindings[11]
                , (TitleView) _bindings[1]);

        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views because no variables exist, so clearing the flag is
            // all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2, while hasPendingBindings only tests for nonzero; requestRebind then
            // schedules executeBindings, which clears it.
            mDirtyFlags = 2;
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
