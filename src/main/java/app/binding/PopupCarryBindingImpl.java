/*
 * Builds the binding for a popup layout whose outer root is a FrameLayout. The public constructor
 * maps nine id-tagged views into an array of ten slots. The private constructor casts each slot
 * and passes the views to CarryPopupBinding. No variables are bound, so invalidateAll only sets a
 * pending-rebind flag and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class PopupCarryBindingImpl extends CarryPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // popup_base_carry_root takes slot 1 and is cast to LinearLayout. It is a different view
        // from the FrameLayout in slot 0, which serves as the binding's root.
        sViewsWithIds.put(R.id.popup_base_carry_root, 1);
        sViewsWithIds.put(R.id.popup_base_carry_close, 2);
        sViewsWithIds.put(R.id.popup_base_carry_title, 3);
        sViewsWithIds.put(R.id.popup_base_carry_block, 4);
        sViewsWithIds.put(R.id.popup_base_carry_contact, 5);
        sViewsWithIds.put(R.id.popup_base_carry_icon, 6);
        sViewsWithIds.put(R.id.popup_base_carry_name, 7);
        sViewsWithIds.put(R.id.popup_base_carry_count, 8);
        sViewsWithIds.put(R.id.popup_base_carry_ensure, 9);
    }

    public PopupCarryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the outer root plus nine ids. A new id needs a slot below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PopupCarryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order: slot 4 first, then 2, 5, 8, 9, 6, 7, 1, and
        // slot 3 last. Each cast must match the view's type in the layout, or ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[2],
                (ConstraintLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[9],
                (ImageView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[1],
                (TextView) bindings[3]);
        // Starts with every bit set. invalidateAll at the end sets the flag to 1 and requests the
        // first rebind.
        mDirtyFlags = -1;
        mRoot = (FrameLayout) bindings[0];
        // Clears the tag on the outer FrameLayout. setRootTag then records this binding on the
        // view passed in.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound because the layout has no variables. Clearing the flag is what ends
            // the pending state.
            this.mDirtyFlags = 0;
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
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
