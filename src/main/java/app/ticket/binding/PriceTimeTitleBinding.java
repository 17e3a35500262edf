/*
 * Exposes the price, time, title and list views of one layout as final public fields of an
 * abstract data binding, filled once by the protected constructor from views a concrete subclass
 * resolves.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.lib.widget.TitleView;

public abstract class PriceTimeTitleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * One of two MostRecyclerView fields; the other is recyclerView, and only the constructor's
     * argument order decides which view each holds.
     */
    @NonNull
    public final MostRecyclerView listView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final PriceView priceView;

    @NonNull
    public final MostRecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TimeView timeView;

    /**
     * Parameters run in a different order from the fields, and listView and recyclerView share a
     * type, so swapping them compiles but mixes up the two lists.
     */
    protected PriceTimeTitleBinding(Object bindingComponent, View root, int localFieldCount,
            PriceView priceView, LinearLayout container, TextView titleText, MostRecyclerView listView, FrameLayout frameContainer,
            MostRecyclerView recyclerView, TimeView timeView, LinearLayout footerLayout, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.priceView = priceView;
        this.container = container;
        this.titleText = titleText;
        this.listView = listView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.timeView = timeView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
    }
}
