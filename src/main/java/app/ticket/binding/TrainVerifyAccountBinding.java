/*
 * Binds the train account verification layout, passing its edit field, name, tip and submit texts,
 * title bar and LinearLayout root to EditPhoneBinding. mapBindings fills six slots from the root
 * in one walk. The private constructor casts them into the superclass order, clears the tag on the
 * superclass's layout field, tags the root with this binding and queues a first rebind. No
 * variables are bound, so dirtyFlags only records whether that rebind has run.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TrainVerifyAccountBinding extends EditPhoneBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        // Five ids take slots 1 to 5 and the root takes slot 0, which is why 6 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_verify_account_title, 1);
        sViewsWithIds.put(R.id.train_verify_account_name, 2);
        sViewsWithIds.put(R.id.train_verify_account_tip, 3);
        sViewsWithIds.put(R.id.train_verify_account_edit, 4);
        sViewsWithIds.put(R.id.train_verify_account_submit, 5);
    }

    public TrainVerifyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrainVerifyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, goes to the superclass as its LinearLayout argument, and the edit
        // field, slot 4, comes first. Each cast must match the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ClearEditText) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[3], (TitleView) bindings[1]);
        this.dirtyFlags = -1;
        // Clears the tag on the superclass's layout field before this binding is stored on the
        // root.
        this.layout.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views depend on data, so a rebind only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Changed under the lock, then requestRebind is called outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing; the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change leads to a rebind.
        return false;
    }
}
