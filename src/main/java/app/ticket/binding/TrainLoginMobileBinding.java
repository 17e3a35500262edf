/*
 * Concrete data binding for a mobile login layout: it resolves four views by id plus the root,
 * passes them to its superclass in that class's parameter order, and tracks one dirty flag. No
 * data flows into the views, because executeBindings only clears the flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TrainLoginMobileBinding extends LoginMobileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 4 in the mapBindings array; slot 0 is reserved for the root
        // FrameLayout.
        sViewsWithIds.put(R.id.train_login_mobile_title, 1);
        sViewsWithIds.put(R.id.train_login_mobile_account, 2);
        sViewsWithIds.put(R.id.train_login_mobile_password, 3);
        sViewsWithIds.put(R.id.train_login_mobile_login, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public TrainLoginMobileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrainLoginMobileBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot order is remapped for the superclass: slots 2 and 3 both become TextImageEdit, so
        // swapping them would compile but exchange those two views.
        super(bindingComponent, root, 0,
                (TextImageEdit) objects[2], (TextView) objects[4], (TextImageEdit) objects[3], (TitleView) objects[1]);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, which here only clears the flag.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;

        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to change.
        return false;
    }
}
