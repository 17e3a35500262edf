/*
 * Binds one layout with five identified views and no data. mapBindings resolves the root into a
 * 6-slot array, slot 0 the root and slots 1 to 5 from sparseIds. The private constructor casts
 * those slots into the superclass's parameter order. invalidateAll and executeBindings set and
 * clear a lock-guarded flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabAlter;
import com.caltevan.lib.widget.TitleView;

public class IntercityNotesBinding extends TitleAlterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers must be unique, below 6, and match the constructor's indexes.
     */
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.intercity_notes_title, 1);
        sparseIds.put(R.id.intercity_notes_edit, 2);
        sparseIds.put(R.id.intercity_notes_count, 3);
        sparseIds.put(R.id.intercity_notes_tab_alter, 4);
        sparseIds.put(R.id.intercity_notes_submit, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public IntercityNotesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is five ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }
    private IntercityNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.intercity_notes_count maps to slot 3, which is cast to TextView and
        // passed first. Slot 1 is passed last. A wrong cast fails at construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (TabAlter) bindings[4]
            , (TitleView) bindings[1]
            );
        // The root view must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the flag update so the scheduled pass sees it set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions are bound.
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since no fields are observed, no change triggers a rebind.
        return false;
    }
}
