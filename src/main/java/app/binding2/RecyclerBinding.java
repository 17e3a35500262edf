/*
 * Holds a single MostRecyclerView as a public final field, stored after the binding component,
 * root and local field count go to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final com.caltevan.lib.layout.MostRecyclerView recyclerView;
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caltevan.lib.layout.MostRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
