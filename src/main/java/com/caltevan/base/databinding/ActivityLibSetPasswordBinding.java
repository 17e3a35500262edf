/*
 * Holds the four views of the activity_lib_set_password layout (a TitleView, a ClearEditText and
 * two TextViews) and the static factories that produce a binding for that layout. A caller gets a
 * binding either by inflating the layout, where every overload ends in inflateInternal, or by
 * binding an existing root view through ViewDataBinding.bind. In both cases the data binding
 * runtime chooses, for that layout id, the concrete subclass that fills the fields.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibSetPasswordBinding extends ViewDataBinding {
    /**
     * Views are passed in alphabetical order of their field names; the subclass decides which
     * mapped slot supplies each one, so adding a view means changing both sides.
     */
    public ActivityLibSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText loginLibSetPasswordEdit, TextView loginLibSetPasswordNext,
            TextView loginLibSetPasswordText, TitleView loginLibSetPasswordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginLibSetPasswordEdit = loginLibSetPasswordEdit;
        this.loginLibSetPasswordNext = loginLibSetPasswordNext;
        this.loginLibSetPasswordText = loginLibSetPasswordText;
        this.loginLibSetPasswordTitle = loginLibSetPasswordTitle;
    }
    
    /**
     * Typed as ClearEditText, so its own methods are available without a cast.
     */
    @NonNull
    public final com.caltevan.lib.layout.ClearEditText loginLibSetPasswordEdit;
    
    @NonNull
    public final android.widget.TextView loginLibSetPasswordNext;
    
    @NonNull
    public final android.widget.TextView loginLibSetPasswordText;
    
    @NonNull
    public final com.caltevan.lib.widget.TitleView loginLibSetPasswordTitle;
    
    /**
     * Inflates without a parent, so the root view gets no layout params from a parent until it is
     * attached.
     */
    @NonNull
    public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This is the one place where a parent-aware inflation reaches inflateInternal; the
     * three-argument overload above forwards here with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibSetPasswordBinding>inflateInternal(inflater, R.layout.activity_lib_set_password, root, attachToRoot, component);
    }
    
    @NonNull
    @Deprecated
    public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLibSetPasswordBinding>inflateInternal(inflater, R.layout.activity_lib_set_password, null, false, component);
    }
    
    /**
     * Use on a view that is the root of an activity_lib_set_password inflation; the returned
     * binding is cast to this type.
     */
    public static ActivityLibSetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityLibSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibSetPasswordBinding)bind(component, view, R.layout.activity_lib_set_password);
    }
}
