/*
 * Gives typed access to three views of the activity_lib_protocol layout: a DefaultPage, a
 * RecyclerView and a TitleView. Static factories either inflate that layout or attach to a view
 * already inflated from it. The factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated component-taking overloads
 * make the actual inflateInternal or bind call with the layout id, so a change of layout id
 * belongs in those three places.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibProtocolBinding extends ViewDataBinding {
    /**
     * Parameters arrive in name order, not in the order the views appear in the layout; a subclass
     * must match each argument to the right view.
     */
    public ActivityLibProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DefaultPage protocolTicketNo, RecyclerView protocolTicketRecycler, TitleView protocolTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.protocolTicketNo = protocolTicketNo;
        this.protocolTicketRecycler = protocolTicketRecycler;
        this.protocolTicketTitle = protocolTicketTitle;
    }
    
    /**
     * Like every field here, this is assigned exactly once in the constructor and annotated
     * non-null, so the layout must contain a view for each.
     */
    @NonNull
    public final com.caltevan.lib.widget.DefaultPage protocolTicketNo;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView protocolTicketRecycler;
    
    @NonNull
    public final com.caltevan.lib.widget.TitleView protocolTicketTitle;
    
    @NonNull
    public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * With attachToRoot false, root is used only to produce layout params for the inflated root
     * view.
     */
    @NonNull
    public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibProtocolBinding>inflateInternal(inflater, R.layout.activity_lib_protocol, root, attachToRoot, component);
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibProtocolBinding>inflateInternal(inflater, R.layout.activity_lib_protocol, null, false, component);
    }
    
    /**
     * Returns the binding for a view already inflated from activity_lib_protocol; the result is
     * cast, so it must be a binding of this type.
     */
    public static ActivityLibProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityLibProtocolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibProtocolBinding)bind(component, view, R.layout.activity_lib_protocol);
    }
}
