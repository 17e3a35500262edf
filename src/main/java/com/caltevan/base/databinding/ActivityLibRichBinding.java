/*
 * Wraps the activity_lib_rich layout, exposing its TitleView and BstWebWidget as final fields and
 * offering static ways to obtain a binding for it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_lib_rich. The bind overloads ask
 * ViewDataBinding.bind for the binding of an already inflated root of that layout. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibRichBinding extends ViewDataBinding {
    /**
     * Takes the two views already located in the inflated tree; _localFieldCount tells the base
     * class how many observable fields it must watch.
     */
    public ActivityLibRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleView noticeTicketTitle, BstWebWidget noticeTicketWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeTicketTitle = noticeTicketTitle;
        this.noticeTicketWebView = noticeTicketWebView;
    }
    
    @NonNull
    public final com.caltevan.lib.widget.TitleView noticeTicketTitle;
    
    /**
     * Typed as BstWebWidget, so callers reach that class's own methods without a cast.
     */
    @NonNull
    public final com.caltevan.base.web.bridge.BstWebWidget noticeTicketWebView;
    
    @NonNull
    public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Pass attachToRoot true to add the inflated root to root immediately; otherwise the caller
     * must add it.
     */
    @NonNull
    public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibRichBinding>inflateInternal(inflater, R.layout.activity_lib_rich, root, attachToRoot, component);
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibRichBinding>inflateInternal(inflater, R.layout.activity_lib_rich, null, false, component);
    }
    
    /**
     * view should be the root of an activity_lib_rich inflation; the runtime finds the binding
     * from that view and this method casts it.
     */
    public static ActivityLibRichBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityLibRichBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibRichBinding)bind(component, view, R.layout.activity_lib_rich);
    }
}
