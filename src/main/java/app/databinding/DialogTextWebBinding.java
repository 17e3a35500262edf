/*
 * Binds a dialog layout with a title bar, close icon, web widget, check box and protocol text,
 * with no binding expressions. The id table gives nine views slots 1 to 9, and mapBindings builds
 * a 10-slot array with the root LinearLayout at slot 0. The private constructor passes all ten
 * slots to the parent as typed fields, and rebind requests only flip the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class DialogTextWebBinding extends DialogTextWebBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Adding an id needs a new slot number here, a larger count in the public constructor and
        // a matching argument in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_text_web_notice, 1);
        sViewsWithIds.put(R.id.dialog_text_web_top, 2);
        sViewsWithIds.put(R.id.dialog_text_web_title, 3);
        sViewsWithIds.put(R.id.dialog_text_web_close, 4);
        sViewsWithIds.put(R.id.dialog_text_web_view, 5);
        sViewsWithIds.put(R.id.dialog_text_web_bottom_options, 6);
        sViewsWithIds.put(R.id.dialog_text_web_check, 7);
        sViewsWithIds.put(R.id.dialog_text_web_protocol, 8);
        sViewsWithIds.put(R.id.dialog_text_web_right, 9);
    }

    public DialogTextWebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTextWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the bottom options at slot 6 come
        // first and the root at slot 0 goes seventh.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.caltevan.lib.widget.CheckLeft) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.base.web.bridge.BstWebWidget) bindings[5]
            );
        // rootLayout's tag is cleared before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction until the first rebind runs.
                return true;
            }
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
