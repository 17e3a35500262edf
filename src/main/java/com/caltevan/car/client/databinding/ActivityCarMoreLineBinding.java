/*
 * Holds the title bar and the single list of activity_car_more_line, both passed in once by a
 * subclass constructor and never reassigned.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

/**
 * Holds the views of activity_car_more_line. Each field is assigned once in the constructor.
 */
public abstract class ActivityCarMoreLineBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView intercityMoreRecycler;
    @NonNull
    public final TitleView intercityMoreTitle;

    /**
     * Both views arrive as constructor arguments in declared order; they have different types, so
     * a swap fails to compile.
     */
    protected ActivityCarMoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView intercityMoreRecycler, TitleView intercityMoreTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityMoreRecycler = intercityMoreRecycler;
        this.intercityMoreTitle = intercityMoreTitle;
    }
}
