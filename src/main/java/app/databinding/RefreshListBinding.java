/*
 * Holds public, final references for a pull-to-refresh list: a root frame, a default page, a
 * recycler, a refresh layout and an empty-state text. Subclasses supply the views, and the
 * protected constructor sets each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final DefaultPage defaultPage;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order
     * above. Each parameter has a distinct type, so a misordered call fails to compile.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout rootFrame
            , DefaultPage defaultPage
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.defaultPage = defaultPage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
