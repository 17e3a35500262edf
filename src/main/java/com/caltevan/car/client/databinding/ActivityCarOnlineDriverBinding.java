/*
 * Declares the typed handle for the online driver layout, exposing its single recycler view and
 * static factories that either inflate that layout or attach to an already inflated root. The
 * short inflate and bind overloads fill in the default binding component from DataBindingUtil and
 * delegate to the deprecated overloads, which do the work through ViewDataBinding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCarOnlineDriverBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView onlineDriverDetailRecycler;

    /**
     * Stores the recycler reference once; the field is final, so a freshly inflated view needs a
     * new binding.
     */
    protected ActivityCarOnlineDriverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView onlineDriverDetailRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineDriverDetailRecycler = onlineDriverDetailRecycler;
    }

    @NonNull
    public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCarOnlineDriverBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_driver, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the returned root is detached and the
        // caller must add it to a container.
        return (ActivityCarOnlineDriverBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_driver, null, false, bindingComponent);
    }

    public static ActivityCarOnlineDriverBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarOnlineDriverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view is expected to come from
        // activity_car_online_driver.
        return (ActivityCarOnlineDriverBinding)bind(bindingComponent, view, com.caltevan.car.client.R.layout.activity_car_online_driver);
    }

}
