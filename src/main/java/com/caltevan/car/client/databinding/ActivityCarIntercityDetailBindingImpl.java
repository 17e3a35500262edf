/*
 * Binds the intercity detail layout by mapping its views once at construction into a six-slot
 * array, outer RelativeLayout first, and handing the five id-bearing views to the superclass's
 * fields. A single dirty-flag word records pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it, all under the instance lock.
 * No variables or observable fields are bound, so each pass only resets the flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercityDetailBindingImpl extends ActivityCarIntercityDetailBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            // Each id gets a fixed slot. Slot 0 is taken by the root and the highest id slot is 5,
            // so mapBindings is called with a size of 6.
            sViewsWithIds.put(R.id.intercity_detail_title, 1);
            sViewsWithIds.put(R.id.intercity_detail_layout, 2);
            sViewsWithIds.put(R.id.intercity_detail_advent, 3);
            sViewsWithIds.put(R.id.intercity_order_refund, 4);
            sViewsWithIds.put(R.id.intercity_detail_pay, 5);
        }
        // views
            @NonNull
            private final android.widget.RelativeLayout mboundView0;

        public ActivityCarIntercityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        private ActivityCarIntercityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts follow the slot numbers above, for example slot 3 to TxAdventWidget and
            // slot 5 to OrderPay. A type mismatch fails here with ClassCastException.
            super(bindingComponent, root, 0
                , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.caltevan.client.car.intercity.widget.OrderPay) bindings[5]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
            this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
            this.mboundView0.setTag(null);
            // setRootTag records this binding on root, so a later bind on the same view can reuse
            // it instead of mapping again.
            setRootTag(root);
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
