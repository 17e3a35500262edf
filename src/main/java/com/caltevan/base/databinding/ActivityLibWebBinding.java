/*
 * Types the four views of the activity_lib_web layout as fields: a TitleView, a BstWebWidget, a
 * RelativeLayout and a TextView named for error and retry. Static inflate and bind methods return
 * the binding for that layout. The inflate overloads end in inflateInternal and the bind overloads
 * in ViewDataBinding.bind. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibWebBinding extends ViewDataBinding {
    /**
     * Receives views already found in the tree; the arguments follow field-name order, which is
     * not the order of the slots the subclass fills them from.
     */
    public ActivityLibWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout baseWebError, TextView baseWebRetry, TitleView baseWebTitle,
            BstWebWidget baseWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseWebError = baseWebError;
        this.baseWebRetry = baseWebRetry;
        this.baseWebTitle = baseWebTitle;
        this.baseWebView = baseWebView;
    }
    
    /**
     * Exposed as a plain RelativeLayout, so callers can show or hide it as a whole with
     * setVisibility.
     */
    @NonNull
    public final android.widget.RelativeLayout baseWebError;
    
    @NonNull
    public final android.widget.TextView baseWebRetry;
    
    @NonNull
    public final com.caltevan.lib.widget.TitleView baseWebTitle;
    
    @NonNull
    public final com.caltevan.base.web.bridge.BstWebWidget baseWebView;
    
    /**
     * Delegates through the component-taking overload, which inflates with no parent and does not
     * attach.
     */
    @NonNull
    public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every parent-aware inflation of activity_lib_web passes through here.
        return ViewDataBinding.<ActivityLibWebBinding>inflateInternal(inflater, R.layout.activity_lib_web, root, attachToRoot, component);
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibWebBinding>inflateInternal(inflater, R.layout.activity_lib_web, null, false, component);
    }
    
    /**
     * view must be a root inflated from activity_lib_web; the returned binding is cast to this
     * type.
     */
    public static ActivityLibWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityLibWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibWebBinding)bind(component, view, R.layout.activity_lib_web);
    }
}
