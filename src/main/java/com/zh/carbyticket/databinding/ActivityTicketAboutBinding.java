/*
 * Provides typed access to the seven views of the activity_ticket_about layout: a title bar, text
 * views for an app name and a version, and four TextLabel rows (agreements, own, secret, update).
 * The static inflate overloads load that layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a tree that already exists. The shorter forms supply DataBindingUtil's
 * default component, so every path ends in a component-taking call.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityTicketAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextLabel aboutTicketAgreements;
    @NonNull
    public final TextView aboutTicketAppName;
    @NonNull
    public final TextLabel aboutTicketOwn;
    @NonNull
    public final TextLabel aboutTicketSecret;
    @NonNull
    public final TitleView aboutTicketTitle;
    @NonNull
    public final TextLabel aboutTicketUpdate;
    @NonNull
    public final TextView aboutTicketVersion;

    /**
     * Arguments follow alphabetical field order. Four parameters share the TextLabel type and two
     * share TextView, so a subclass that swaps any same-typed pair compiles but puts those fields
     * on the wrong rows. The base constructor runs before any field is set, as Java requires.
     */
    protected ActivityTicketAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextLabel aboutTicketAgreements, TextView aboutTicketAppName,
            TextLabel aboutTicketOwn, TextLabel aboutTicketSecret, TitleView aboutTicketTitle,
            TextLabel aboutTicketUpdate, TextView aboutTicketVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutTicketAgreements = aboutTicketAgreements;
        this.aboutTicketAppName = aboutTicketAppName;
        this.aboutTicketOwn = aboutTicketOwn;
        this.aboutTicketSecret = aboutTicketSecret;
        this.aboutTicketTitle = aboutTicketTitle;
        this.aboutTicketUpdate = aboutTicketUpdate;
        this.aboutTicketVersion = aboutTicketVersion;
    }

    @NonNull
    public static ActivityTicketAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component shortcut for detached inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null parent and attachToRoot false give a root that belongs to no view group. Its
        // layout_ attributes are not resolved until the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_about, null, false, component);
    }

    @NonNull
    public static ActivityTicketAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent lets the root's layout parameters resolve against it; attachToRoot true
        // also adds the tree to that parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_about, root, attachToRoot, component);
    }

    public static ActivityTicketAboutBinding bind(@NonNull View view) {
        // For a view already inflated from activity_ticket_about, such as the content view set by
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTicketAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper returns ViewDataBinding, so the result is narrowed to this layout's
        // type.
        return (ActivityTicketAboutBinding)bind(component, view, R.layout.activity_ticket_about);
    }
}
