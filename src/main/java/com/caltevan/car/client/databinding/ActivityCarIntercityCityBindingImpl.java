/*
 * Binds the intercity city layout by walking the inflated view tree once. It collects eight
 * id-bearing views plus the outer LinearLayout into one array and passes them to the superclass,
 * whose fields expose them. A one-word dirty flag tracks pending work: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock. No variables or observed fields feed the views, so a rebind changes nothing on screen.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercityCityBindingImpl extends ActivityCarIntercityCityBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            // Slot 0 belongs to the outer layout, so these ids take slots 1 to 8, and the highest
            // slot sets the array size of 9 passed to mapBindings.
            sViewsWithIds.put(R.id.intercity_city_title, 1);
            sViewsWithIds.put(R.id.intercity_city_search, 2);
            sViewsWithIds.put(R.id.intercity_city_layout, 3);
            sViewsWithIds.put(R.id.intercity_city_recycler, 4);
            sViewsWithIds.put(R.id.intercity_city_side, 5);
            sViewsWithIds.put(R.id.intercity_city_search_layout, 6);
            sViewsWithIds.put(R.id.intercity_city_search_recycler, 7);
            sViewsWithIds.put(R.id.intercity_city_search_no, 8);
        }
        // views
            @NonNull
            private final android.widget.LinearLayout mboundView0;

        public ActivityCarIntercityCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
        private ActivityCarIntercityCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The zero means no observed fields. Each cast must match the layout's view type, so
            // slot 3 must be a FrameLayout or construction throws ClassCastException.
            super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.caltevan.lib.widget.SearchView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (com.caltevan.lib.widget.DefaultPage) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.caltevan.lib.widget.SideBar) bindings[5]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // This runs after super returns, when the field initializer has already set every bit.
            // It narrows the flag to 1 and queues the first pass.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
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
        public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Reading and zeroing under the lock keeps an invalidateAll made during this pass from
            // being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
