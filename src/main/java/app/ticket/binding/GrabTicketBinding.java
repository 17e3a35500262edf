/*
 * Binds a layout of a TitleView and a TextView into TextTitleLayoutBinding, with no data
 * expressions. mapBindings fills three slots; slot 2 and then slot 1 go to the superclass, and
 * slot 0 stays as the root. The dirty flag set at construction is cleared by executeBindings.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class GrabTicketBinding extends TextTitleLayoutBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.grab_ticket_title, 1);
        sViewsWithIds.put(R.id.grab_ticket_next, 2);
    }

    public GrabTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two ids above. A higher index in sViewsWithIds would
        // need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GrabTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView in slot 2 comes before the TitleView in slot 1 because the superclass
        // parameter order sets the sequence.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The field's all-ones start value is
                // replaced by this 1 before the constructor returns.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return false;
    }

    /**
     * Returning false tells ViewDataBinding not to schedule a rebind for the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the layout observes no fields
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
