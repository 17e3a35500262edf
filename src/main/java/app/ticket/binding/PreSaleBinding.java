/*
 * Connects a layout rooted at a RelativeLayout to the seven view fields of GrabNoticeBinding,
 * including a NoticeView and a GrabTicketOrderInfoView, with no variables or observed fields. The
 * public constructor has mapBindings fill eight slots: slot 0 is the root and slots 1 to 7 come
 * from the static id table. The private constructor casts them into the parent, tags the root and
 * calls invalidateAll(). The three overrides share mDirtyFlags under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class PreSaleBinding extends GrabNoticeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first invalidateAll().
     */
    private long mDirtyFlags = -1;

    public PreSaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PreSaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7], R.id.pre_sale_click, is passed first as a TextView. Slot 2,
        // R.id.pre_sale_title_detail_info, must hold a GrabTicketOrderInfoView or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (com.caltevan.ticket.expand.bus.widget.NoticeView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                , (com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // invalidateAll() is overridden, and calling it here is sound because the initializer for
        // mDirtyFlags has already run once super(...) returned.
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pre_sale_title, 1);
        sViewsWithIds.put(R.id.pre_sale_title_detail_info, 2);
        sViewsWithIds.put(R.id.pre_sale_notice, 3);
        sViewsWithIds.put(R.id.pre_sale_price_explain, 4);
        sViewsWithIds.put(R.id.pre_shift_time_dec, 5);
        sViewsWithIds.put(R.id.pre_sale_time_explain, 6);
        sViewsWithIds.put(R.id.pre_sale_click, 7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
