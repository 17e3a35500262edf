/*
 * Gives a binding one MostRecyclerView field, set once by a subclass constructor, and passes the
 * root and observed-field count straight to ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MostRecyclerView recyclerView;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MostRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
