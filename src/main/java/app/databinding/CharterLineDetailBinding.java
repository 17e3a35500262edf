/*
 * Concrete binding for a charter line detail layout whose root is a FrameLayout. The public
 * constructor has ViewDataBinding.mapBindings collect the root and seven id-tagged views into an
 * eight-slot array. The private constructor casts each slot and hands it to CharterBinding. No
 * variables or observed fields are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.CharterInfiniteBanner;
import com.caltevan.client.car.charter.widget.CharterLineTabScroll;
import com.google.android.material.appbar.AppBarLayout;

public class CharterLineDetailBinding extends CharterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_detail_coordinator_layout, 1);
        sViewsWithIds.put(R.id.charter_line_detail_appbar, 2);
        sViewsWithIds.put(R.id.charter_line_detail_banner, 3);
        sViewsWithIds.put(R.id.charter_line_detail_price, 4);
        sViewsWithIds.put(R.id.charter_line_detail_name, 5);
        sViewsWithIds.put(R.id.charter_line_detail_slider, 6);
        sViewsWithIds.put(R.id.charter_line_detail_button, 7);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags;

    public CharterLineDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array: the root at index 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CharterLineDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the id at that slot; index 7, for example, is charter_line_detail_button and is cast to
        // TextView.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CharterInfiniteBanner) bindings[3]
                , (TextView) bindings[7]
                , (CoordinatorLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (CharterLineTabScroll) bindings[6]
                );
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings sets the flags to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1L;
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
