/*
 * Holds a TextView, a RecyclerView and a TitleView of a data-binding layout as public final
 * fields. A concrete subclass supplies them after resolving the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class AbstractTitleRecyclerBinding extends ViewDataBinding {

    /**
     * The order is textView, recycler, titleView. Each has a different type, so a swap fails to
     * compile.
     */
    protected AbstractTitleRecyclerBinding(Object _bindingComponent, View _root, int localFieldCount
            , TextView textView
            , RecyclerView recycler
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.textView = textView;
        this.recycler = recycler;
        this.titleView = titleView;
    }
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleView titleView;


}
