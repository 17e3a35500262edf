/*
 * Holds typed references to the views of a data-binding layout: two RecyclerView lists, a
 * SearchView and a TitleView. A concrete subclass that maps the layout passes them in, and they
 * stay as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.TitleView;

public abstract class AbstractChoiceProvinceBinding extends ViewDataBinding {

    /**
     * The order is recycler, searchView, searchRecycler, titleView. Both lists are RecyclerView,
     * so only this order keeps the main list and the search list apart.
     */
    protected AbstractChoiceProvinceBinding(Object _bindingComponent, View _root, int localFieldCount
            , RecyclerView recycler
            , SearchView searchView
            , RecyclerView searchRecycler
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.recycler = recycler;
        this.searchView = searchView;
        this.searchRecycler = searchRecycler;
        this.titleView = titleView;
    }
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView searchRecycler;
    @NonNull
    public final TitleView titleView;


}
