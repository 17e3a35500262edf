/*
 * Binds a layout with a title bar and two labels that has no variables. The constructor maps four
 * slots from the view tree, passes slots 3, 2 and 1 to LabelBindingBase in that order, keeps slot
 * 0 as the root LinearLayout, and records this binding on the root. dirtyFlags is the only mutable
 * state, and each method reads or writes it under this object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

import com.zh.carbyticket.R;

public class LabelBinding extends LabelBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Each id's value is the slot mapBindings fills for it; slot 0 is left for the root, so
        // three ids need an array of 4.
        viewsWithIds.put(R.id.label_left, 1);
        viewsWithIds.put(R.id.label_right, 2);
        viewsWithIds.put(R.id.common_ticket_address, 3);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public LabelBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private LabelBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                view,
                0,
                (TextLabel) bindings[3],
                (TextLabel) bindings[2],
                (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for any id and stores nothing, since the class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
