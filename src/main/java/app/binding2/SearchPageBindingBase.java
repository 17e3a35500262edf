/*
 * Holds the nine child views of the search layout as public final fields, set once by the
 * constructor. They form two parallel groups, each of a frame, a RecyclerView and a DefaultPage,
 * plus the search field, side bar and title shared by both.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public abstract class SearchPageBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final DefaultPage emptyPage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final FrameLayout resultContainer;

    @NonNull
    public final DefaultPage resultPage;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final TitleView titleView;

    /**
     * Three type pairs (FrameLayout, DefaultPage, RecyclerView) appear twice in the parameter
     * list, so the compiler cannot catch a swap between the first group and the second. Callers
     * must keep this exact order, and localFieldCount goes straight to ViewDataBinding.
     */
    protected SearchPageBindingBase(Object bindingComponent, View view, int localFieldCount, FrameLayout emptyContainer, DefaultPage emptyPage, RecyclerView listView, SearchView searchView, FrameLayout resultContainer, DefaultPage resultPage, RecyclerView resultList, SideBar sideBar, TitleView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.emptyContainer = emptyContainer;
        this.emptyPage = emptyPage;
        this.listView = listView;
        this.searchView = searchView;
        this.resultContainer = resultContainer;
        this.resultPage = resultPage;
        this.resultList = resultList;
        this.sideBar = sideBar;
        this.titleView = titleView;
    }
}
