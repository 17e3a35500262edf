/*
 * Builds the binding for a layout with a LinearLayout root that holds a TitleView, an ImageView
 * and two TextViews. mapBindings fills an array of five slots, and the private constructor casts
 * the slots and passes them to ActivityLibMemberRightDetailBinding. No variables or observable
 * fields exist, so invalidateAll and executeBindings only set and clear the pending-rebind flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class MemberRightBindingImpl extends ActivityLibMemberRightDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title, slot 2 the image, and slots 3 and 4 the two text views. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.member_right_title, 1);
        sViewsWithIds.put(R.id.member_right_image, 2);
        sViewsWithIds.put(R.id.member_right_text_1, 3);
        sViewsWithIds.put(R.id.member_right_text_2, 4);
    }

    public MemberRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MemberRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base-constructor order: slot 2 (ImageView) first, then slots 3 and 4
        // (TextViews), then slot 1 (TitleView). A cast that does not match the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TitleView) bindings[1]);
        // Starts with every bit set. The invalidateAll call below narrows the flag to 1 and
        // schedules the first rebind.
        mDirtyFlags = -1;
        mRoot = (LinearLayout) bindings[0];
        // Clears the tag on the root slot. setRootTag then records this binding on the view passed
        // in.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here. Clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0;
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }
}
