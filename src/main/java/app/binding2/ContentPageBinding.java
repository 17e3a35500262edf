/*
 * Wraps a layout with a LinearLayout root and hands its title, pager, image, problem layout and
 * recycler views to PagerBindingBase. The public constructor maps six slots, and the private one
 * casts them, keeps the root privately, tags it with this binding and invalidates it. The only
 * state is mDirtyFlags: invalidateAll sets it to 1L and requests a rebind, executeBindings resets
 * it to 0L, and hasPendingBindings is true while it is nonzero. No variables or observed fields
 * take part.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public class ContentPageBinding extends PagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray views = new SparseIntArray();
    // view ids mapped to their binding slots
    static {
        // Slots 1 to 5 are read back by the casts below; for example, slot 5 becomes the
        // MostRecyclerView and slot 2 becomes the ViewPager.
        views.put(R.id.ticket_feedback_title, 1);
        views.put(R.id.feedback_view_page, 2);
        views.put(R.id.feedback_page_img, 3);
        views.put(R.id.feedback_problem_layout, 4);
        views.put(R.id.feedback_problem_recycler, 5);
    }

    @NonNull
    private final LinearLayout linearRoot;
    /**
     * Starts with all bits set, so a pending rebind is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ContentPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // Six slots: the root in slot 0 and the five id slots 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, views));
    }

    private ContentPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the slots in the order 3, 4, 5, 2, 1. A view whose class
        // differs from its cast throws ClassCastException here, during construction.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[4],
                (MostRecyclerView) bindings[5],
                (ViewPager) bindings[2],
                (TitleView) bindings[1]);

        // The root sits in slot 0 and is kept only in this class; its plain tag is cleared before
        // setRootTag attaches the binding.
        linearRoot = (LinearLayout) bindings[0];
        linearRoot.setTag(null);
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
        // The value is ignored and true is returned for every id, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
}
