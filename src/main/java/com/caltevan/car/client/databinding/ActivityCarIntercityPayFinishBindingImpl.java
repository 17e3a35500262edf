/*
 * Binds the intercity pay-finish layout by mapping its view tree once into an eight-slot array. It
 * hands the seven id-bearing views to the superclass and keeps the outer FrameLayout privately.
 * Binding state is a single dirty-flag word shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock, and construction marks it dirty and requests the first
 * pass. No variables or observed fields drive the views, so passes only clear the flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercityPayFinishBindingImpl extends ActivityCarIntercityPayFinishBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            // Slot numbers here must agree with the indexes cast in the private constructor; seven
            // ids plus slot 0 for the root give the size 8.
            sViewsWithIds.put(R.id.intercity_pay_title, 1);
            sViewsWithIds.put(R.id.intercity_pay_icon, 2);
            sViewsWithIds.put(R.id.intercity_pay_text, 3);
            sViewsWithIds.put(R.id.intercity_pay_des, 4);
            sViewsWithIds.put(R.id.intercity_to_detail, 5);
            sViewsWithIds.put(R.id.intercity_pay_tip, 6);
            sViewsWithIds.put(R.id.intercity_pay_service_phone, 7);
        }
        // views
            @NonNull
            private final android.widget.FrameLayout mboundView0;

        public ActivityCarIntercityPayFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
        private ActivityCarIntercityPayFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // For example, intercity_pay_des is put at slot 4, so bindings[4] becomes the first
            // TextView argument. Changing a slot above without changing this index hands the wrong
            // view to that field.
            super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                , (android.widget.TextView) bindings[5]
                );
            this.mboundView0 = (android.widget.FrameLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // A value of 1 is enough for hasPendingBindings to report true until the next
                    // executeBindings.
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
            // Returns true for any id without storing the value, so no view changes.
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
