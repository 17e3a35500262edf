/*
 * Holds the views of an edit form for its parent binding class and binds no data. The constructor
 * maps the inflated tree into a nine-slot array with mapBindings, using the static id-to-slot
 * table, casts eight slots to the parent's parameter types and keeps the root LinearLayout itself.
 * Rebinding reduces to one dirty flag under the instance lock that invalidateAll sets,
 * hasPendingBindings tests and executeBindings clears.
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

public class OtherChildBindingImpl extends EditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.train_other_child_title, 1);
        sViewsWithIds.put(R.id.train_other_name, 2);
        sViewsWithIds.put(R.id.train_other_child_name_rule, 3);
        sViewsWithIds.put(R.id.train_other_child_name_edit, 4);
        sViewsWithIds.put(R.id.train_other_child_birthday, 5);
        sViewsWithIds.put(R.id.train_other_child_phone, 6);
        sViewsWithIds.put(R.id.train_other_child_desc, 7);
        sViewsWithIds.put(R.id.train_other_child_save, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OtherChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OtherChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order comes from the parent's parameters: slot 5, the birthday id, is passed first
        // as a TextLabel, and slot 1, the title id, goes seventh as a TitleView.
        super(bindingComponent, root, 0
            , (TextLabel) bindings[5]
            , (TextView) bindings[7]
            , (ClearEditText) bindings[4]
            , (ImageView) bindings[3]
            , (TextEdit) bindings[6]
            , (TextView) bindings[8]
            , (TitleView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Leaves the actual update to the framework's scheduled rebind instead of running
        // executeBindings now.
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
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * The initializer value -1 is set before the constructor body, whose invalidateAll then sets
     * it to 1.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
