/*
 * Builds the switch-form binding: mapBindings fills an eight-slot array from the root view and the
 * seven-entry id table, and the private constructor casts each slot into a base-class field. With
 * no variables or observables, the bind cycle only sets and clears a dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SwitchFormBindingImpl extends SwitchFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch, 1);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch_keep, 2);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch_keep_label, 3);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch_keep_divider, 4);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch_list, 5);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch_list_label, 6);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_switch_list_switch, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SwitchFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }
    private SwitchFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go by number: firstLabel is slot 3, the view with id theme_switch_keep_label,
        // divider is slot 4 and titleView slot 1. A view of another type under a mapped id throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[3]
            , (android.view.View) bindings[4]
            , (com.caltevan.lib.widget.TextLabel) bindings[2]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (com.caltevan.lib.widget.SwitchView) bindings[6]
            , (com.caltevan.lib.widget.TextLabel) bindings[7]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested once the fields and the root tag are set.
        invalidateAll();
    }
    /**
     * The -1 start is replaced by 0x1 in the constructor; zero means nothing is pending.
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
