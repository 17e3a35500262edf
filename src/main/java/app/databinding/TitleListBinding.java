/*
 * Abstract binding base that exposes two LinearLayouts, two RecyclerViews, a MostRecyclerView and
 * a TitleView as public final fields. Subclasses look up those views and pass them in, and each
 * field is assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class TitleListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleView titleView;

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final MostRecyclerView mostRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Both LinearLayout parameters share a type, and so do both RecyclerView parameters, so a
     * subclass that swaps them compiles but fills the wrong field.
     */
    protected TitleListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TitleView titleView,
                               LinearLayout firstLayout, LinearLayout secondLayout, MostRecyclerView mostRecyclerView, RecyclerView secondRecyclerView) {
        // ViewDataBinding receives the component, root and observable-field count first, before
        // any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.mostRecyclerView = mostRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
