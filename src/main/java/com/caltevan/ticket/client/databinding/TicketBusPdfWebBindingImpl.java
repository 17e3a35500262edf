/*
 * Fills TicketBusPdfWebBinding from the ticket_bus_pdf_web tree and keeps a one-bit dirty flag.
 * mapBindings stores the root LinearLayout in slot 0, the title in slot 1 and the WebView in slot
 * 2, and the private constructor passes slots 1 and 2 to the superclass. invalidateAll sets the
 * flag and schedules executeBindings, which clears it, and hasPendingBindings reads it.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * mDirtyFlags starts as all ones, so a new binding reports pending work until executeBindings
 * runs.
 */
@SuppressWarnings("unchecked")
public class TicketBusPdfWebBindingImpl extends TicketBusPdfWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        includedLayouts = null;
        viewIndexById = new android.util.SparseIntArray();
        // Slot 0 is the root, so the two ids take slots 1 and 2.
        viewIndexById.put(R.id.bus_pdf_title, 1);
        viewIndexById.put(R.id.bus_pdf_web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public TicketBusPdfWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers the root and two ids. An id absent from the tree leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexById));
    }
    private TicketBusPdfWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the superclass parameter order, title then WebView.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to identify the root.
        this.linearRoot.setTag(null);
        // Attaches this binding to the root so it can be fetched from the view.
        setRootTag(root);
        // Comes last so the rebind request follows full field assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this flag write in order with the reads in the other two methods.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the flag has not been cleared by executeBindings.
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
        // No observable fields are registered (count 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag; the title and WebView are not touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
