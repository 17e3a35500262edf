/*
 * Builds the status-screen binding: mapBindings turns the root view and the eight-entry id table
 * into a nine-slot array, and the private constructor casts each slot into a base-class field.
 * With no variables, the bind cycle only sets a dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExamineStatusBindingImpl extends ExamineStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_icon, 1);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_first, 2);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_secondary, 3);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_label, 4);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_status, 5);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_ing, 6);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_fail, 7);
        viewIdToIndex.put(com.zh.carbyticket.R.id.theme_quality, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExamineStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the eight mapped ids use 1 to 8, and slot 0 holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private ExamineStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are assigned by number, not field order: firstText takes slot 8 and titleView slot
        // 1. If the layout has another view type under a mapped id, the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.app.sellers.widget.SellersExamineFail) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.caltevan.app.sellers.widget.SellersExamineIng) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested after all fields and the root tag are set.
        invalidateAll();
    }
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
            // Reads the flag under the same lock that executeBindings and invalidateAll write it
            // with.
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
