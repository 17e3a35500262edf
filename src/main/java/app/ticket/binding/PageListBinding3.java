/*
 * Abstract binding holding a list, a default page and a title view of one layout, assigned once by
 * the constructor from views a concrete subclass locates.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class PageListBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DefaultPage defaultPage;

    @NonNull
    public final TitleView titleView;

    /**
     * Each view is stored after the base class is set up and is final, so it is never reassigned.
     */
    protected PageListBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, DefaultPage defaultPage, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.defaultPage = defaultPage;
        this.titleView = titleView;
    }

}
