/*
 * Builds the tab-screen binding, which nests a binding for an included layout: the static setup
 * tells mapBindings that slot 0 includes layout_login_coupon at slot 1 and maps six view ids to
 * slots 2 to 7. The bind methods forward to homeLogin: invalidateAll also invalidates it,
 * executeBindings runs its pending bindings, and hasPendingBindings reports true if either binding
 * has work.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TabMoreBindingImpl extends TabMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        // Eight slots: the root at 0, the included binding at 1, and six views at 2 to 7.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_login_coupon"}, new int[]{1},
            new int[]{com.zh.carbyticket.R.layout.layout_login_coupon});
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.zh.carbyticket.R.id.tab_more_list, 2);
        viewIdToIndex.put(com.zh.carbyticket.R.id.tab_more_list_text, 3);
        viewIdToIndex.put(com.zh.carbyticket.R.id.tab_more_list_icon, 4);
        viewIdToIndex.put(com.zh.carbyticket.R.id.tab_more_scroll, 5);
        viewIdToIndex.put(com.zh.carbyticket.R.id.tab_more_scroll_text, 6);
        viewIdToIndex.put(com.zh.carbyticket.R.id.tab_more_scroll_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public TabMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }
    private TabMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here instead of 0, and slot 1 holds a binding object rather
        // than a view, so it is cast to CardBindingBase.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.lib.widget.tabmore.TabMoreWidget) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (CardBindingBase) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Registers homeLogin as a child, so it is rebound along with this binding.
        setContainedBinding(homeLogin);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared, so the included layout's pending bindings are
        // applied in the same pass.
        executeBindingsOn(homeLogin);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than 0x1; any nonzero value marks work as pending.
            mDirtyFlags = 0x2L;
        }
        // Needs homeLogin already set, which the super call in the constructor guarantees before
        // invalidateAll runs.
        homeLogin.invalidateAll();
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
