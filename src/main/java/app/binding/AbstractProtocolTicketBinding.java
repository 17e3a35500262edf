/*
 * Holds a DefaultPage, a RecyclerView and a TitleView of a data-binding layout as public final
 * fields. A concrete subclass supplies them after mapping the inflated views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class AbstractProtocolTicketBinding extends ViewDataBinding {

    /**
     * The DefaultPage comes first, ahead of the list and the title.
     */
    protected AbstractProtocolTicketBinding(Object _bindingComponent, View _root, int localFieldCount
            , DefaultPage page
            , RecyclerView recycler
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.page = page;
        this.recycler = recycler;
        this.titleView = titleView;
    }
    @NonNull
    public final DefaultPage page;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleView titleView;


}
