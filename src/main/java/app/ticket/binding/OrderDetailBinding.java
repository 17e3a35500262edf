/*
 * Holds eighteen views of a layout, three of them MostRecyclerViews, as public final fields for a
 * concrete subclass to fill after inflation. The constructor passes the binding component, root
 * and field count to ViewDataBinding and stores each view as given. There is no binding logic or
 * dirty state here.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;

public abstract class OrderDetailBinding extends ViewDataBinding{

    // Bing views
    @NonNull
    public final MostRecyclerView recyclerView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    /**
     * A PriceView, separate from priceLabel, which is a plain TextView; the two are filled
     * independently.
     */
    @NonNull
    public final PriceView priceView;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The only ConstraintLayout here; contentLayout and footerLayout are LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MostRecyclerView secondRecyclerView;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView footerValue;
    @NonNull
    public final MostRecyclerView thirdRecyclerView;
    @NonNull
    public final TextView summaryLabel;
    @NonNull
    public final TitleView titleView;

    /**
     * Eight parameters are TextView and three are MostRecyclerView. A caller can swap two of the
     * same type without a compile error, so keep the declared order.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MostRecyclerView recyclerView,
                                 TextView firstLabel,ImageView firstImage,TextView secondLabel,TextView thirdLabel,PriceView priceView,
                                 TextView priceLabel,TextView discountLabel,ImageView arrowImage,LinearLayout contentLayout,
                                 ConstraintLayout mainLayout,LinearLayout footerLayout,MostRecyclerView secondRecyclerView,
                                 TextView footerLabel,TextView footerValue,MostRecyclerView thirdRecyclerView,TextView summaryLabel,
                                 TitleView titleView) {
        // Forwards the field count unchanged; ViewDataBinding sizes its observed-field listener
        // table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.firstImage = firstImage;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.priceView = priceView;
        this.priceLabel = priceLabel;
        this.discountLabel = discountLabel;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
        this.footerLayout = footerLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.thirdRecyclerView = thirdRecyclerView;
        this.summaryLabel = summaryLabel;
        // Field declarations, parameters and assignments all follow the same order, ending with
        // titleView.
        this.titleView = titleView;
    }
}
