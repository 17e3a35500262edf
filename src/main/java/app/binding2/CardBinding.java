/*
 * Binds a card layout that has no variables. The constructor maps the view tree into a three-slot
 * array, hands the two text views and the root layout to CardBindingBase, and records this binding
 * on the root. One dirtyFlags long, read and written under this object's lock, tracks pending
 * work: invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is non-zero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class CardBinding extends CardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root; R.id.tv_home_login_tip fills slot 1 and R.id.text_subtitle fills
        // slot 2, which the private constructor passes on as titleText and subtitleText.
        viewsWithIds.put(R.id.tv_home_login_tip, 1);
        viewsWithIds.put(R.id.text_subtitle, 2);
    }

    @Override
    protected void executeBindings(){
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

    public CardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private CardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,(TextView) bindings[1],(TextView) bindings[2],(ConstraintLayout) bindings[0]);
        this.cardLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
