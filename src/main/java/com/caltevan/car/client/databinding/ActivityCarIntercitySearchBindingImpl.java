/*
 * Binds the intercity search layout by mapping its tree once into a four-slot array, root
 * LinearLayout in slot 0, and handing the three id-bearing views to the superclass fields. One
 * dirty-flag word, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. Since no variables or observed fields are bound, a pass only clears it.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercitySearchBindingImpl extends ActivityCarIntercitySearchBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            // Ids fill slots 1 to 3, so with slot 0 for the root the mapBindings size is 4, and
            // each slot must match a cast in the private constructor.
            sViewsWithIds.put(R.id.intercity_search_title, 1);
            sViewsWithIds.put(R.id.intercity_search_choice, 2);
            sViewsWithIds.put(R.id.intercity_search_map, 3);
        }
        // views
            @NonNull
            private final android.widget.LinearLayout mboundView0;

        public ActivityCarIntercitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        private ActivityCarIntercitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // bindings[2] goes first because the superclass takes the map-choice widget before the
            // map container and title.
            super(bindingComponent, root, 0
                , (com.caltevan.client.car.netcity.widget.CarMapChoice) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // By this point the field initializer's all-ones value has already been set, and
            // invalidateAll narrows it to 1 before asking for the first pass.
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
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
