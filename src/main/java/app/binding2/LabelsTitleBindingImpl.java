/*
 * Builds the labels-and-title binding: mapBindings fills a five-slot array from the root view
 * using the id table, and the private constructor casts the slots into the base-class fields. No
 * variables or observable fields exist, so a rebind only clears a dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LabelsTitleBindingImpl extends LabelsTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.zh.carbyticket.R.id.label_title, 1);
        viewIdToIndex.put(com.zh.carbyticket.R.id.themes_label_1, 2);
        viewIdToIndex.put(com.zh.carbyticket.R.id.themes_label_2, 3);
        viewIdToIndex.put(com.zh.carbyticket.R.id.themes_label_3, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LabelsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the title and three label ids use 1 to 4, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }
    private LabelsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order follows field order: slots 2, 3 and 4 become firstLabel, secondLabel and
        // thirdLabel, and slot 1 becomes the TitleView.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[2]
            , (com.caltevan.lib.widget.TextLabel) bindings[3]
            , (com.caltevan.lib.widget.TextLabel) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root must be a LinearLayout, or this cast fails.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Zero means no pending work; invalidateAll sets 0x1 before any bind, replacing this start
     * value.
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
