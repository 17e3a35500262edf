/*
 * Holds five views, a MostRecyclerView, a TitleView and three TextViews, as public final fields
 * that a subclass sets through the constructor. It has no binding logic of its own.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class StationListBinding extends ViewDataBinding{

    // Bing views
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final MostRecyclerView listView;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TitleView titleView;


    /**
     * firstLabel, secondLabel and thirdLabel share a type, so only their position in the call
     * decides which field each one fills.
     */
    protected StationListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabel,
                                 MostRecyclerView listView, TextView secondLabel,TextView thirdLabel, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.listView = listView;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.titleView = titleView;
    }

}
