/*
 * Hands ShadowTextBinding the seven id-tagged views of a layout with a ConstraintLayout root.
 * These are a title, a background image, two shadow layouts, two text-image widgets and a text
 * view. The public constructor builds an 8-slot array through mapBindings, and the private one
 * casts each slot in the superclass's parameter order, for example slot 3 first and slot 1 last.
 * The binding has no variables; its state is one long dirty flag, shared by invalidateAll,
 * executeBindings and hasPendingBindings under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class HelpOldHomeBinding extends ShadowTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_old_home_title, 1);
        sViewsWithIds.put(R.id.help_old_home_bg, 2);
        sViewsWithIds.put(R.id.help_old_home_address, 3);
        sViewsWithIds.put(R.id.help_old_home_start, 4);
        sViewsWithIds.put(R.id.help_old_home_end, 5);
        sViewsWithIds.put(R.id.help_old_home_shadow, 6);
        sViewsWithIds.put(R.id.help_old_home_click, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HelpOldHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HelpOldHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ShadowLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first rebind cycle; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it; any nonzero value means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1l;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
