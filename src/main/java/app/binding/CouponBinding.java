/*
 * Holds the sixteen views of the coupon page as final fields, set once by a constructor that a
 * concrete subclass calls with views it has already found. The class keeps references only: it
 * binds no variables, registers no listeners and keeps no state. All behaviour lives in the code
 * that reads these fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

/**
 * Views of the coupon page (activity_lib_coupon), as CouponActivity reads them. Parameters follow
 * the order of the layout's ids.
 */
public abstract class CouponBinding extends ViewDataBinding {

    /**
     * emptyView is a DefaultPage; when it shows in relation to the recycler is left to the code
     * that reads these fields.
     */
    @NonNull
    public final DefaultPage emptyView;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView ruleTitle;

    @NonNull
    public final TextView bottomTitleText;

    @NonNull
    public final TextView topTitleText;

    /**
     * cardButton is typed ConstraintLayout, not a button, so taps reach it only through a click
     * listener set on the layout.
     */
    @NonNull
    public final ConstraintLayout cardButton;

    @NonNull
    public final ConstraintLayout cardTip;

    /**
     * Only the list view is held here; its adapter and layout manager are not set here, and a
     * RecyclerView with no layout manager shows nothing.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextImage ruleView;

    @NonNull
    public final TextView cardStatusText;

    @NonNull
    public final LinearLayout cardStatusLayout;

    @NonNull
    public final TextView memberDetailText;

    @NonNull
    public final ConstraintLayout memberCardView;

    @NonNull
    public final LinearLayout memberTipLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * With sixteen parameters, many of them sharing a type (six TextViews, three
     * ConstraintLayouts, three LinearLayouts), a wrong order in the subclass still compiles and
     * puts views into the wrong fields.
     */
    protected CouponBinding(Object bindingComponent, View root, int localFieldCount
            , DefaultPage emptyView
            , TextView cardTitle
            , TextView ruleTitle
            , TextView bottomTitleText
            , TextView topTitleText
            , ConstraintLayout cardButton
            , ConstraintLayout cardTip
            , RecyclerView recycler
            , TextImage ruleView
            , TextView cardStatusText
            , LinearLayout cardStatusLayout
            , TextView memberDetailText
            , ConstraintLayout memberCardView
            , LinearLayout memberTipLayout
            , TitleView titleView
            , LinearLayout topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.cardTitle = cardTitle;
        this.ruleTitle = ruleTitle;
        this.bottomTitleText = bottomTitleText;
        this.topTitleText = topTitleText;
        this.cardButton = cardButton;
        this.cardTip = cardTip;
        this.recycler = recycler;
        this.ruleView = ruleView;
        this.cardStatusText = cardStatusText;
        this.cardStatusLayout = cardStatusLayout;
        this.memberDetailText = memberDetailText;
        this.memberCardView = memberCardView;
        this.memberTipLayout = memberTipLayout;
        this.titleView = titleView;
        this.topLayout = topLayout;
    }
}
