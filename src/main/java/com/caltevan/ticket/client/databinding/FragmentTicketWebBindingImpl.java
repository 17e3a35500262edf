/*
 * Fills the fields of FragmentTicketWebBinding from the fragment_ticket_web view tree and keeps a
 * dirty flag for the rebind cycle. The public constructor has mapBindings collect the root
 * LinearLayout into slot 0 and the three id-tagged views into slots 1 to 3. The private
 * constructor hands those slots to the superclass. invalidateAll sets the flag and schedules
 * executeBindings, which only clears it again.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * mDirtyFlags begins at all ones, so a binding counts as pending from creation until its first
 * executeBindings.
 */
@SuppressWarnings("unchecked")
public class FragmentTicketWebBindingImpl extends FragmentTicketWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        includedLayouts = null;
        viewIndexById = new android.util.SparseIntArray();
        // Slot numbers decide which array entry each view lands in. For example,
        // ticket_web_error_view is slot 2, so bindings[2] becomes the error view below.
        viewIndexById.put(R.id.ticket_web_view_widget, 1);
        viewIndexById.put(R.id.ticket_web_error_view, 2);
        viewIndexById.put(R.id.ticket_web_retry, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public FragmentTicketWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers the root plus three ids, and adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexById));
    }
    private FragmentTicketWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (error view, retry, widget), which is why the
        // slots appear as 2, 3, 1 rather than in order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.base.web.bridge.BstWebWidget) bindings[1]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root.
        this.linearRoot.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Called after all fields are set so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind here; nothing in the views is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
