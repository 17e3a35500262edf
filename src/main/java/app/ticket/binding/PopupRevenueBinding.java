/*
 * Binds a popup layout of eight id-tagged views to its superclass: mapBindings collects the root
 * and those views into a nine-slot array, and the private constructor casts them and passes them
 * on by position. No variables exist, so the dirty flag only records whether a rebind is pending.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public class PopupRevenueBinding extends ToolbarItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids fill slots 1 to 8, which is why the array size passed below
     * is 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_revenue_bg, 1);
        sViewsWithIds.put(R.id.popup_revenue_close, 2);
        sViewsWithIds.put(R.id.popup_revenue_title, 3);
        sViewsWithIds.put(R.id.popup_revenue_rapid, 4);
        sViewsWithIds.put(R.id.popup_revenue_service, 5);
        sViewsWithIds.put(R.id.popup_revenue_insure, 6);
        sViewsWithIds.put(R.id.popup_revenue_cancel, 7);
        sViewsWithIds.put(R.id.popup_revenue_ensure, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public PopupRevenueBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }

    private PopupRevenueBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots follow the superclass's parameter order: popup_revenue_cancel in slot 7 goes
        // second as an AppCompatTextView, and the three TextImage views go in as slots 6, 4 and 5.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) _bindings[1]
                , (AppCompatTextView) _bindings[7]
                , (AppCompatImageView) _bindings[2]
                , (AppCompatTextView) _bindings[8]
                , (TextImage) _bindings[6]
                , (TextImage) _bindings[4]
                , (TextImage) _bindings[5]
                , (AppCompatTextView) _bindings[3]);
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);
        // Runs last, so the first rebind is requested once every field is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
