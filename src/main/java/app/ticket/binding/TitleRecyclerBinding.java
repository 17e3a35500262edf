/*
 * Exposes a title text, a title bar and a recycler list of one layout as final public fields of an
 * abstract data binding.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView titleText;

    /**
     * The three views are assigned by argument position, after the superclass has taken the root.
     */
    protected TitleRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, RecyclerView recyclerView, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
