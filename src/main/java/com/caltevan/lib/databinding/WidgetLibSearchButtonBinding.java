/*
 * Declares the three views of the search button layout as public final fields. A subclass
 * constructor passes them in once, after the base ViewDataBinding is built.
 */
package com.caltevan.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the search button widget (widget_lib_search_button), as SearchButton reads them.
 */
public abstract class WidgetLibSearchButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonTitle;

    @NonNull
    public final View buttonView;

    @NonNull
    public final TextView tagTitle;

    protected WidgetLibSearchButtonBinding(Object bindingComponent, View root, int localFieldCount
            , TextView buttonTitle
            , View buttonView
            , TextView tagTitle) {
        // The field count goes on to ViewDataBinding; the subclass passes 0 because no observable
        // fields are bound.
        super(bindingComponent, root, localFieldCount);
        this.buttonTitle = buttonTitle;
        this.buttonView = buttonView;
        this.tagTitle = tagTitle;
    }
}
