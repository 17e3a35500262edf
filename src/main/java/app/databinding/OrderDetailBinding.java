/*
 * Abstract binding for an order detail screen that stores final references to 35 views: a title
 * bar, a scroll view, map and list containers, a draggable button, order amount and driver
 * widgets, and many TextViews. The protected constructor forwards the binding component, root and
 * local field count to ViewDataBinding and assigns every view once; nothing else is computed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

public abstract class OrderDetailBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, like separatorView; the two arrive at view positions 2 and 8 of the
     * constructor.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final DraggableButton floatingButton;

    /**
     * detailContainer and summaryContainer are both ConstraintLayout and arrive at view positions
     * 7 and 18.
     */
    @NonNull
    public final ConstraintLayout detailContainer;

    @NonNull
    public final MostRecyclerView driverList;

    /**
     * One of four LinearLayout references, with actionBar, leftContainer and rightContainer; they
     * arrive at view positions 16, 17, 3 and 4.
     */
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final OrderAmountView amountView;

    /**
     * Shares the ImageView type with arrowImage (positions 25 and 34), so their places in the call
     * must not be swapped.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final OrderDriverView driverView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView etaText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView durationText;

    /**
     * feeText, discountText and totalText arrive together at view positions 19 to 21, just before
     * remarkText.
     */
    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView payText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView cancelText;

    /**
     * Parameters do not follow field order: primaryText comes first and noteText last. Eighteen
     * TextView parameters sit in one list, so a subclass must match each slot by position, since
     * two swapped TextViews compile and show their values in the wrong place.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView primaryText, View divider, LinearLayout leftContainer, LinearLayout rightContainer
            , DraggableButton floatingButton, TextView subtitleText
            , ConstraintLayout detailContainer
            , View separatorView, MostRecyclerView driverList, TextView priceText, OrderDriverView driverView
            , TextView statusText, TextView etaText, TextView distanceText, TextView durationText
            , LinearLayout bottomBar, LinearLayout actionBar, ConstraintLayout summaryContainer
            , TextView feeText, TextView discountText, TextView totalText, TextView remarkText
            , OrderAmountView amountView, TextView payText, ImageView avatarImage, TextView nameText
            , ScrollView contentScroll, TextView phoneText, TitleView titleBar
            , TextView timeText, TextView addressText, FrameLayout mapContainer
            , TextView cancelText, ImageView arrowImage, TextView noteText) {
        // Every field is final, so each must be assigned exactly once here or the class does not
        // compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.divider = divider;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.floatingButton = floatingButton;
        this.subtitleText = subtitleText;
        this.detailContainer = detailContainer;
        this.separatorView = separatorView;
        this.driverList = driverList;
        this.priceText = priceText;
        this.driverView = driverView;
        this.statusText = statusText;
        this.etaText = etaText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.bottomBar = bottomBar;
        this.actionBar = actionBar;
        this.summaryContainer = summaryContainer;
        this.feeText = feeText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.remarkText = remarkText;
        this.amountView = amountView;
        this.payText = payText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentScroll = contentScroll;
        this.phoneText = phoneText;
        this.titleBar = titleBar;
        this.timeText = timeText;
        this.addressText = addressText;
        this.mapContainer = mapContainer;
        this.cancelText = cancelText;
        this.arrowImage = arrowImage;
        this.noteText = noteText;
    }

}
