/*
 * Abstract base binding that exposes a RecyclerView and a TitleView as public final fields, set
 * once by a subclass constructor after the superclass is initialised.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleView titleView;

    protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
