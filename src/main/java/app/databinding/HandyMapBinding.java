/*
 * Exposes the handy map selection layout as typed non-null references for a subclass built from
 * the inflated views: start and end select views and lists, price and title texts, scroll and
 * divider views. The only behaviour is the constructor, which forwards the component, root and
 * local field count to ViewDataBinding and then copies each view into its field. Nothing here
 * observes data or rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.handy.widget.HandyMapSelectView;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

/**
 * Abstract holder of the vHandySelectMap selection views. Each field is assigned once, in the constructor.
 */
public abstract class HandyMapBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final HandyMapSelectView endMapSelect;


    @NonNull
    public final MostRecyclerView endList;

    @NonNull
    public final TextView endText;


    /**
     * The map view sits between the two select views in the argument list; it is typed as
     * TxIntercityMap, so callers reach its own API without a cast.
     */
    @NonNull
    public final TxIntercityMap vHandySelectMap;

    @NonNull
    public final TextView priceText;
    @NonNull
    public final View dividerTop;

    @NonNull
    public final HandyMapSelectView startMapSelect;

    @NonNull
    public final MostRecyclerView startList;

    @NonNull
    public final TextView tvHandySelectDownMore;

    @NonNull
    public final TextView tvHandySelectUpMore;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final NestedScrollView scrollView;


    /**
     * Parameter order differs from field declaration order: rootLayout and coordinatorLayout come
     * first and barrier last, while barrier is the first field, so a subclass must match this
     * signature position by position. The start and end pairs (startList/endList,
     * startMapSelect/endMapSelect) share types, so swapped arguments still compile and only show
     * up at runtime.
     */
    protected HandyMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, MostRecyclerView startList, MostRecyclerView endList, NestedScrollView scrollView, TextView titleText, TextView tvHandySelectDownMore, TextView endText, TextView tvHandySelectUpMore, TextView priceText, LinearLayout bottomLayout, View dividerTop, HandyMapSelectView startMapSelect, TxIntercityMap vHandySelectMap, HandyMapSelectView endMapSelect, TitleView titleView, View dividerBottom, Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout=rootLayout;
        this.coordinatorLayout=coordinatorLayout;
        this.startList=startList;
        this.endList=endList;
        this.scrollView=scrollView;
        this.titleText=titleText;
        this.tvHandySelectDownMore=tvHandySelectDownMore;
        this.endText=endText;
        this.tvHandySelectUpMore=tvHandySelectUpMore;
        this.priceText=priceText;
        this.bottomLayout=bottomLayout;
        this.dividerTop=dividerTop;
        this.startMapSelect=startMapSelect;
        this.vHandySelectMap=vHandySelectMap;
        this.endMapSelect=endMapSelect;
        this.titleView=titleView;
        this.dividerBottom=dividerBottom;
        this.barrier=barrier;
    }
}
