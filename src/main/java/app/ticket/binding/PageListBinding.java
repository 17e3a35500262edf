/*
 * Holds six views as public final fields that a subclass sets once through the constructor, among
 * them a RecyclerView, a SwipeRefreshLayout from the shared layout library and a DefaultPage. It
 * adds no binding logic to ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

/**
 * page with recycler
 */
public abstract class PageListBinding extends ViewDataBinding{

    // Bing views
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final DefaultPage defaultPage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    /**
     * This SwipeRefreshLayout is the shared library class, not the androidx one.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyLabel;


    /**
     * Views are stored in parameter order, and the field count goes to ViewDataBinding unchanged.
     */
    protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImage,
                              DefaultPage defaultPage, RecyclerView recyclerView, TitleView titleView,
                              SwipeRefreshLayout refreshLayout,TextView emptyLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.defaultPage = defaultPage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.emptyLabel = emptyLabel;
    }

}
