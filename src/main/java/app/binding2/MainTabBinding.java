/*
 * Wraps a layout with a ConstraintLayout root holding a ViewPager2 and a bottom navigation widget,
 * and passes both to MainTabBindingBase. The public constructor maps three slots, and the private
 * one casts them, keeps the root privately, tags it with this binding and invalidates it.
 * mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.app.main.widget.MainBottomNavigation;

public class MainTabBinding extends MainTabBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray views = new SparseIntArray();
    // view ids mapped to their binding slots
    static {
        // Slot 1 becomes pager and slot 2 becomes navigation, through the casts in the private
        // constructor.
        views.put(R.id.main_viewpager, 1);
        views.put(R.id.main_bottom_view, 2);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * -1L has all bits set, so pending work is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // Three slots: the root in slot 0 plus the two id slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, views));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The navigation from slot 2 is passed before the pager from slot 1, matching the order of
        // the base constructor's parameters.
        super(bindingComponent, root, 0,
                (MainBottomNavigation) bindings[2],
                (ViewPager2) bindings[1]);
        constraintLayout = (ConstraintLayout) bindings[0];
        // The root from slot 0 has its plain tag cleared before setRootTag stores this binding on
        // it.
        constraintLayout.setTag(null);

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
        // Any variable id is accepted and its value ignored, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}
