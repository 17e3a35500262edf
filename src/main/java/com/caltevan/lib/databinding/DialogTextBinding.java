/*
 * Binds the views of the dialog_text layout to typed fields, so callers reach the title, content,
 * close icon, two buttons and divider without looking them up. The public constructor asks
 * mapBindings to walk the inflated tree and fill a seven-slot array, with the root in slot 0 and
 * the six views whose ids the static table lists in slots 1 to 6. The private constructor then
 * casts each slot into its field. The layout declares no variables, so the dirty flag only records
 * whether a rebind is pending, and executeBindings has nothing to set.
 */
package com.caltevan.lib.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.R;

/**
 * Binding of dialog_text, the text dialog of TextDialog: title, content, close icon and two buttons.
 */
public class DialogTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; these numbers must match the
        // indexes read in the private constructor, or a cast there fails or picks up the wrong
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_text_close, 1);
        sViewsWithIds.put(R.id.dialog_text_left, 2);
        sViewsWithIds.put(R.id.dialog_text_right, 3);
        sViewsWithIds.put(R.id.dialog_text_line, 4);
        sViewsWithIds.put(R.id.dialog_text, 5);
        sViewsWithIds.put(R.id.dialog_text_title, 6);
    }

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final TextView buttonLeft;

    @NonNull
    public final TextView buttonRight;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTitle;

    @NonNull
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public DialogTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at index 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonClose = (ImageView) bindings[1];
        this.buttonLeft = (TextView) bindings[2];
        this.buttonRight = (TextView) bindings[3];
        this.dividerLine = (View) bindings[4];
        this.textContent = (TextView) bindings[5];
        this.textTitle = (TextView) bindings[6];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's own tag and stores this binding on the root view, so the binding can
        // be found again from that view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates dialog_text with no parent, bound through the default component.
     */
    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marks all work as done, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and ignores the value, because the layout defines
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
