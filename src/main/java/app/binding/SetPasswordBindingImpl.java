/*
 * Builds the binding for a layout with a LinearLayout root that holds a TitleView, a TextView, a
 * ClearEditText and a second TextView. mapBindings fills an array of five slots, and the private
 * constructor passes the slots to SetPasswordBinding. No variables are bound, so invalidateAll and
 * executeBindings only set and clear the pending-rebind flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public class SetPasswordBindingImpl extends SetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the title, the text, the edit field and the next view. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.login_lib_set_password_title, 1);
        sViewsWithIds.put(R.id.login_lib_set_password_text, 2);
        sViewsWithIds.put(R.id.login_lib_set_password_edit, 3);
        sViewsWithIds.put(R.id.login_lib_set_password_next, 4);
    }

    public SetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to editText, 4 to nextButton, 2 to textView and 1 to titleView. Each cast
        // must match the layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ClearEditText) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (TitleView) bindings[1]);
        // Starts with every bit set. The invalidateAll call below narrows the flag to 1 and
        // schedules the first rebind.
        mDirtyFlags = -1;
        mRoot = (LinearLayout) bindings[0];
        // Clears the tag on the root slot. setRootTag then records this binding on the view passed
        // in.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound because the layout declares no variables. Clearing the flag is what
            // makes hasPendingBindings return false.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
