/*
 * Abstract binding holding a RecyclerView and a TitleView, which a subclass passes to the
 * protected constructor; both references are fixed after construction.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class ListTitleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TitleView titleBar;


    protected ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler,
        TitleView titleBar) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.titleBar = titleBar;
    }


}
