/*
 * Declares typed view handles for the member right detail layout and the static factories that
 * inflate or bind it. Each factory passes the activity_lib_member_right_detail resource to the
 * data binding library and casts the result to this type. Overloads without a component use the
 * default component. Four views, an image, two texts and a title, are handed to the constructor by
 * a subclass and kept in final fields.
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

public abstract class ActivityLibMemberRightDetailBinding extends ViewDataBinding {

    @NonNull
    public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root argument may be null; in that case no parent layout parameters are applied and
        // attachToRoot has nothing to attach to.
        return (ActivityLibMemberRightDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_member_right_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree; the caller decides where its root view goes.
        return (ActivityLibMemberRightDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_member_right_detail, (ViewGroup) null, false, component);
    }

    public static ActivityLibMemberRightDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibMemberRightDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, otherwise the library cannot match it to the
        // resource id given here.
        return (ActivityLibMemberRightDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_lib_member_right_detail);
    }

    public ActivityLibMemberRightDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView memberRightImage
        , android.widget.TextView memberRightText1
        , android.widget.TextView memberRightText2
        , com.caltevan.lib.widget.TitleView memberRightTitle
    ) {
        // localFieldCount tells the base class how many observable fields this binding may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.memberRightImage = memberRightImage;
        this.memberRightText1 = memberRightText1;
        this.memberRightText2 = memberRightText2;
        this.memberRightTitle = memberRightTitle;
    }
    @NonNull
    public final android.widget.ImageView memberRightImage;
    @NonNull
    public final android.widget.TextView memberRightText1;
    @NonNull
    public final android.widget.TextView memberRightText2;
    @NonNull
    public final com.caltevan.lib.widget.TitleView memberRightTitle;

    }
