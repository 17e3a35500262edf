/*
 * Abstract binding for a layout with an icon, a title, a content frame, a list and a footer frame.
 * A subclass passes in the views it has found, and they are kept as non-null final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final FrameLayout footerLayout;

    /**
     * Java requires the ViewDataBinding constructor to run before the fields are assigned.
     * localFieldCount goes to the base class, which uses it to size its tracking of observed
     * fields.
     */
    protected CarRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, FrameLayout contentLayout, RecyclerView listView, FrameLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
    }
}
