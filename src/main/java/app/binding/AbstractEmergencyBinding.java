/*
 * Holds the RecyclerView and TitleView of a data-binding layout as public final fields. A concrete
 * subclass supplies them after resolving the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class AbstractEmergencyBinding extends ViewDataBinding {

    protected AbstractEmergencyBinding(Object _bindingComponent, View _root, int localFieldCount
            , RecyclerView recycler
            , TitleView titleView
    ) {
        // The base ViewDataBinding must be built before these fields are assigned. After this they
        // never change.
        super(_bindingComponent, _root, localFieldCount);
        this.recycler = recycler;
        this.titleView = titleView;
    }
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleView titleView;


}
