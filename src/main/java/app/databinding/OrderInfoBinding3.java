/*
 * Abstract binding for an order information layout that keeps final references to 16 views, among
 * them an OrderAddress, an OnlineDriver, a MemberShiftDetailView, a TxAdventWidget, a ShadowLayout
 * card and a TitleView. A subclass supplies every view once through the protected constructor,
 * which passes the first three arguments to ViewDataBinding and assigns the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.client.car.online.widget.OnlineDriver;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class OrderInfoBinding3 extends ViewDataBinding {

    @NonNull
    public final OrderAddress orderAddressView;

    @NonNull
    public final TxAdventWidget adventWidget;

    @NonNull
    public final ShadowLayout cardLayout;

    @NonNull
    public final MemberShiftDetailView shiftDetailView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final OnlineDriver driverInfoView;

    /**
     * serviceImage and extraImage are both TextImage and arrive at view positions 13 and 15, with
     * serviceContainer between them.
     */
    @NonNull
    public final TextImage serviceImage;

    /**
     * startText and endText come as adjacent TextView arguments at positions 3 and 4; swapping
     * them compiles but exchanges the two fields.
     */
    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView carTypeText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout serviceContainer;

    @NonNull
    public final TextImage extraImage;

    @NonNull
    public final TitleView toolbar;

    /**
     * Six TextView parameters share one type (startText, endText, carTypeText, noticeText,
     * hintText and countText), so only their position tells them apart.
     */
    protected OrderInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , OrderAddress orderAddressView, TxAdventWidget adventWidget
            , TextView startText, TextView endText
            , OnlineDriver driverInfoView, TextView carTypeText
            , ShadowLayout cardLayout, MemberShiftDetailView shiftDetailView, TextView noticeText
            , ConstraintLayout contentLayout, TextView hintText, TextView countText
            , TextImage serviceImage, LinearLayout serviceContainer
            , TextImage extraImage, TitleView toolbar) {
        // Each final field is assigned exactly once below, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderAddressView = orderAddressView;
        this.adventWidget = adventWidget;
        this.startText = startText;
        this.endText = endText;
        this.driverInfoView = driverInfoView;
        this.carTypeText = carTypeText;
        this.cardLayout = cardLayout;
        this.shiftDetailView = shiftDetailView;
        this.noticeText = noticeText;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.countText = countText;
        this.serviceImage = serviceImage;
        this.serviceContainer = serviceContainer;
        this.extraImage = extraImage;
        this.toolbar = toolbar;
    }

}
