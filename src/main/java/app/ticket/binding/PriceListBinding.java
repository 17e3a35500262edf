/*
 * Abstract binding holding two lists, a price view, a content frame, a text view and a title view
 * of one layout, all set once by the constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;

public abstract class PriceListBinding extends ViewDataBinding {

    @NonNull
    public final MostRecyclerView mostList;

    @NonNull
    public final PriceView priceView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MostRecyclerView secondList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TitleView titleView;

    /**
     * Fields are assigned in parameter order. mostList and secondList are both MostRecyclerView,
     * so a subclass that swaps them compiles yet wires the wrong lists.
     */
    protected PriceListBinding(Object _bindingComponent, View _root, int _localFieldCount, MostRecyclerView mostList, PriceView priceView, FrameLayout contentFrame, MostRecyclerView secondList, TextView emptyText, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mostList = mostList;
        this.priceView = priceView;
        this.contentFrame = contentFrame;
        this.secondList = secondList;
        this.emptyText = emptyText;
        this.titleView = titleView;
    }

}
