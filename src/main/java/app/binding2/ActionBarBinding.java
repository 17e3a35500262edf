/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its child views as typed
 * fields, while tracking whether a rebind is pending. The public constructor maps the view tree
 * into a five-slot array. The private constructor passes those slots to ActionBarBindingBase, tags
 * the root with this binding and calls invalidateAll, which sets mDirtyFlags and asks the library
 * to schedule executeBindings. The layout binds no variables or observed fields, so
 * executeBindings only clears the flag, and hasPendingBindings reports whether the flag is still
 * set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionBarBinding extends ActionBarBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray views = new SparseIntArray();
    // view ids mapped to their binding slots
    static {
        // Each slot number here must match a cast in the private constructor; for example, the id
        // put in slot 2 comes back as bindings[2] and is cast to ImageView for logo.
        views.put(R.id.popup_feedback_service_layout, 1);
        views.put(R.id.popup_feedback_service_close, 2);
        views.put(R.id.popup_feedback_service_online, 3);
        views.put(R.id.popup_feedback_service_tel, 4);
    }

    /**
     * -1L has every bit set, so the binding reports pending work from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 5 covers the root in slot 0 plus the four id slots 1 to 4 listed in views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, views));
    }

    private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[4]);
        // contentFrame is the root taken from slot 0. Its plain tag is cleared here, and
        // setRootTag then stores this binding under the library's own tag key.
        contentFrame.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist to store, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
