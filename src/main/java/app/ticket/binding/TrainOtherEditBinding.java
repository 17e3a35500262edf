/*
 * Connects a layout rooted at a LinearLayout to the five view fields of ClearEditBinding, two
 * ClearEditTexts and three TextViews, with no variables or observed fields. mapBindings fills six
 * slots: slot 0 is the root and slots 1 to 5 come from the static id table. The private
 * constructor casts them into the parent, tags the root and marks the binding dirty. The three
 * overrides share only mDirtyFlags under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class TrainOtherEditBinding extends ClearEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * -1 makes hasPendingBindings() true from construction until executeBindings() stores 0.
     */
    private long mDirtyFlags = -1;

    public TrainOtherEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrainOtherEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parent order, 4, 3, 2, 1, 5, so the R.id.train_other_edit_card pair comes
        // before the R.id.train_other_edit_phone pair. The two ClearEditTexts share a type, so
        // swapping slots 4 and 2 compiles but swaps the fields.
        super(bindingComponent, root, 0
                , (com.caltevan.lib.layout.ClearEditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.caltevan.lib.layout.ClearEditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_other_edit_phone_name, 1);
        sViewsWithIds.put(R.id.train_other_edit_phone, 2);
        sViewsWithIds.put(R.id.train_other_edit_card_name, 3);
        sViewsWithIds.put(R.id.train_other_edit_card, 4);
        sViewsWithIds.put(R.id.train_other_edit_save, 5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
