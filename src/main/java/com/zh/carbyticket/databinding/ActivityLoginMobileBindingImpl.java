/*
 * Builds the concrete activity_login_mobile binding. A single mapBindings walk fills a five-slot
 * array with the FrameLayout root and the four views found by id, and the private constructor
 * forwards them to the abstract parent. With no variables, a binding pass only consumes the dirty
 * flag that invalidateAll set.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityLoginMobileBindingImpl extends ActivityLoginMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its slot in the bindings array, from 1 for the title to 4 for the login
     * view; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.train_login_mobile_title, 1);
        sViewsWithIds.put(R.id.train_login_mobile_account, 2);
        sViewsWithIds.put(R.id.train_login_mobile_password, 3);
        sViewsWithIds.put(R.id.train_login_mobile_login, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLoginMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests five slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's alphabetical parameters. Slot 2 (account) comes first,
        // then slot 4 (login), slot 3 (password) and slot 1 (title).
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextImageEdit) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TextImageEdit) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root cast must match the layout's top element, or construction throws
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return it.
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables or expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the pass that clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock ensures a concurrent invalidateAll is not
            // lost; the next pass sees its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
