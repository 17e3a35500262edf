/*
 * Builds the edit-form binding: mapBindings fills a seven-slot array from the root view and the id
 * table below, and the private constructor casts the slots into the base-class fields. There are
 * no variables or expressions, so binding just sets and clears a dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditFormBindingImpl extends EditFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_price, 1);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_comment, 2);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_message, 3);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_contacts, 4);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_phone, 5);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_commit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public EditFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    private EditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting is by slot number: firstInput is slot 4, the view with id theme_contacts, and
        // fourthInput is slot 2, the view with id theme_comment.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (com.caltevan.lib.layout.ClearEditText) bindings[5]
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Any nonzero value means bindings are pending; executeBindings sets 0 and invalidateAll sets
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
