/*
 * Builds the binding for a layout with a LinearLayout root and eight child views that carry ids.
 * The public constructor asks mapBindings for an array of nine slots. The private constructor
 * casts each slot and passes the views to AddEmergencyBinding. No variables or observable fields
 * are bound, so the dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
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
import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class AddEmergencyBindingImpl extends AddEmergencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids use slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lib_add_emergency_title, 1);
        sViewsWithIds.put(R.id.lib_add_emergency_phone, 2);
        sViewsWithIds.put(R.id.lib_add_emergency_name, 3);
        sViewsWithIds.put(R.id.lib_add_emergency_share_title, 4);
        sViewsWithIds.put(R.id.lib_add_emergency_share, 5);
        sViewsWithIds.put(R.id.lib_add_emergency_line, 6);
        sViewsWithIds.put(R.id.lib_add_emergency_time, 7);
        sViewsWithIds.put(R.id.lib_add_emergency_ensure, 8);
    }

    public AddEmergencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight ids above. An id placed at slot 9 or higher would
        // not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddEmergencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 8
        // (lib_add_emergency_ensure) is passed first and slot 1 (lib_add_emergency_title) last.
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[8], (View) bindings[6],
                (TextImageEdit) bindings[3], (TextImageEdit) bindings[2], (SwitchView) bindings[5],
                (TextView) bindings[4], (TextLabel) bindings[7], (TitleView) bindings[1]);
        // Starts with every bit set. The invalidateAll call at the end narrows the flag to 1 and
        // schedules the first rebind.
        mDirtyFlags = -1;
        mRoot = (LinearLayout) bindings[0];
        // Clears the tag on the root slot. setRootTag then records this binding on the view passed
        // in, so the binding can be found from that view later.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound because the layout has no variables. Clearing the flag is what
            // makes hasPendingBindings return false after a rebind.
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
        // Accepts any variable id and stores nothing, because no variables exist to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
