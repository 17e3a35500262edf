/*
 * Abstract binding that keeps final references to nine views of a train order screen: an advent
 * widget, a banner, bottom, other and tip widgets, a draggable button, a recycler, a scroll view
 * and a title. A subclass supplies all of them through the protected constructor, and they never
 * change after that.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;
import com.caltevan.ticket.expand.train.widget.TrainOrderOther;
import com.caltevan.ticket.expand.train.widget.TrainOrderTip;

public abstract class TrainOrderBinding extends ViewDataBinding {

    @NonNull
    public final TxAdventWidget advent;

    @NonNull
    public final InfiniteBanner banner;

    @NonNull
    public final TrainOrderBottom bottom;

    @NonNull
    public final DraggableButton draggableButton;

    @NonNull
    public final TrainOrderOther other;

    @NonNull
    public final MostRecyclerView recycler;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TrainOrderTip tip;

    @NonNull
    public final TitleView titleBar;

    protected TrainOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TxAdventWidget advent,
        InfiniteBanner banner, TrainOrderBottom bottom, DraggableButton draggableButton, TrainOrderOther other,
        MostRecyclerView recycler, ScrollView scrollView, TrainOrderTip tip, TitleView titleBar) {
        // Each field is set after super from the argument of the same name; the parameters are in
        // alphabetical order by field, so a subclass must pass its views in exactly that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.advent = advent;
        this.banner = banner;
        this.bottom = bottom;
        this.draggableButton = draggableButton;
        this.other = other;
        this.recycler = recycler;
        this.scrollView = scrollView;
        this.tip = tip;
        this.titleBar = titleBar;
    }


}
