/*
 * Concrete binding for a passenger form: a title bar, a name row with a rule icon and clear-able
 * editor, a type label, number and phone editors, and a save text. The constructor maps eight
 * id-tagged views plus the LinearLayout root, passes the eight to TrainFormBinding in its
 * parameter order and keeps the root. It schedules one rebind, which only clears the dirty mask
 * because no variables are bound.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TrainOtherBinding extends TrainFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 8 run from the title to the save text. Slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.train_other_title, 1);
        viewIds.put(R.id.train_other_name, 2);
        viewIds.put(R.id.train_other_name_rule, 3);
        viewIds.put(R.id.train_other_name_edit, 4);
        viewIds.put(R.id.train_other_type, 5);
        viewIds.put(R.id.train_other_no, 6);
        viewIds.put(R.id.train_other_phone, 7);
        viewIds.put(R.id.train_other_save, 8);
    }

    /**
     * Root from slot 0. It is not passed to the parent.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Rebind mask under this binding's monitor. It starts at -1, becomes 1 in the constructor and
     * becomes 0 after a binding pass.
     */
    private long dirtyFlags = -1L;

    public TrainOtherBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 9 is eight ids plus the root.
        this(component, view, mapBindings(component, view, 9, includes, viewIds));
    }

    private TrainOtherBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Order follows the parent's parameters. For example, slot 2 (the name row) comes first,
        // and slot 5 (the type label) comes last. Slots 6 and 7 are both TextEdit, so swapping
        // them would compile.
        super(component, view, 0, (LinearLayout) bindings[2], (ClearEditText) bindings[4], (ImageView) bindings[3], (TextEdit) bindings[6], (TextEdit) bindings[7], (TextView) bindings[8], (TitleView) bindings[1], (TextLabel) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag so setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false.
        return false;
    }
}
