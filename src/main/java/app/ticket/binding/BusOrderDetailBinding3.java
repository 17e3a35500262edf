/*
 * Gives typed, named access to the fourteen views of one data-binding layout, so callers read them
 * as public fields rather than searching the view tree. The class is abstract: a concrete subclass
 * finds the views in the inflated layout and passes them to the protected constructor, which
 * assigns each one once. Every field is final and marked non-null, so the set of views is fixed
 * for the life of the binding and callers need no null checks.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;

public abstract class BusOrderDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final InfiniteBanner bannerView;

    @NonNull
    public final DraggableButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final BusOrderTipView tipView;

    /**
     * Arguments are matched by position, and their order differs from the field order above;
     * passing two TextViews in swapped order still compiles but wires the wrong views.
     */
    protected BusOrderDetailBinding3(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, InfiniteBanner bannerView, TextView subtitleText, DraggableButton actionButton,
            LinearLayout iconLayout, TextView textView, FrameLayout frameLayout, TextView labelText, TextView hintText,
            SwipeRefreshLayout refreshLayout, TextView badgeText, TitleView titleView,
            LinearLayout contentLayout, BusOrderTipView tipView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bannerView = bannerView;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.iconLayout = iconLayout;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.refreshLayout = refreshLayout;
        this.badgeText = badgeText;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.tipView = tipView;
    }
}
