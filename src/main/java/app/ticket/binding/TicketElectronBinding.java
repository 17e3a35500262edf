/*
 * Binds a screen layout to the seven views declared by TabPagerBinding: a title, a notice area
 * with its text, a ViewPager, and an action row with previous and next controls. mapBindings
 * gathers an 8-slot array with the root LinearLayout in slot 0. The private constructor casts
 * slots 1 to 7 into the parent's parameters. With no variables or observed fields, executeBindings
 * only clears mDirtyFlags.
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
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TicketElectronBinding extends TabPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ticket_electron_notice maps to slot 2 and tv_notice to slot 3. The constructor casts
        // slot 2 to LinearLayout and slot 3 to TextView, so these numbers must match the view
        // types in the layout or the casts fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_electron_title, 1);
        sViewsWithIds.put(R.id.ticket_electron_notice, 2);
        sViewsWithIds.put(R.id.tv_notice, 3);
        sViewsWithIds.put(R.id.ticket_electron_pager, 4);
        sViewsWithIds.put(R.id.ticket_electron_action, 5);
        sViewsWithIds.put(R.id.ticket_electron_previous, 6);
        sViewsWithIds.put(R.id.ticket_electron_next, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mBoundView0;

    public TicketElectronBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TicketElectronBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, starting with the action row in slot
        // 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[4]
            , (TextView) bindings[6]
            , (TitleView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mBoundView0 = (LinearLayout) bindings[0];
        // Clears the data binding tag on the root so the tag is not read again.
        this.mBoundView0.setTag(null);
        // Links this binding to its root view for later lookup.
        setRootTag(root);
        // Queues the first bind pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores any variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so no change is ever handled.
        return false;
    }
}
