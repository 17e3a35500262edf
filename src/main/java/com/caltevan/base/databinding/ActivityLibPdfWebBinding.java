/*
 * Exposes the title bar and web view of the activity_lib_pdf_web layout as typed, final fields,
 * and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and both bind overloads end in ViewDataBinding.bind. The data binding runtime
 * therefore picks the concrete binding object that fills the fields.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibPdfWebBinding extends ViewDataBinding {
    /**
     * Each view is stored once; the fields are final, so a rebind never swaps them and callers may
     * keep references to them.
     */
    public ActivityLibPdfWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleView libPdfTitle, WebView libPdfWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libPdfTitle = libPdfTitle;
        this.libPdfWebView = libPdfWebView;
    }
    
    @NonNull
    public final com.caltevan.lib.widget.TitleView libPdfTitle;
    
    @NonNull
    public final android.webkit.WebView libPdfWebView;
    
    /**
     * Shortest path: no parent is passed, so the inflated root gets no layout params from a parent
     * and stays detached until the caller adds it.
     */
    @NonNull
    public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibPdfWebBinding>inflateInternal(inflater, R.layout.activity_lib_pdf_web, root, attachToRoot, component);
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibPdfWebBinding>inflateInternal(inflater, R.layout.activity_lib_pdf_web, null, false, component);
    }
    
    /**
     * The view must be the root of an activity_lib_pdf_web inflation; the result is cast, so the
     * runtime must return a binding of this type for that layout id.
     */
    public static ActivityLibPdfWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityLibPdfWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibPdfWebBinding)bind(component, view, R.layout.activity_lib_pdf_web);
    }
}
