/*
 * Holds the order detail layout's views as non-null public fields, assigned once by the protected
 * constructor after ViewDataBinding is initialised. A subclass supplies the inflated views and any
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.OrderDetailView;
import com.caltevan.client.car.online.widget.OrderEvaluateView;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView callImage;
    @NonNull
    public final ImageView copyImage;
    @NonNull
    public final View divider;
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final RelativeLayout contentRoot;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final LinearLayout orderNoLayout;
    @NonNull
    public final OrderDetailView orderDetail;


    @NonNull
    public final OrderEvaluateView orderEvaluate;


    /**
     * stateLayout is set first, from the first view parameter layoutState, although it is the last
     * field declared.
     */
    @NonNull
    public final LinearLayout stateLayout;

    /**
     * Arguments are matched by position, not field order, and two names differ: layoutState fills
     * stateLayout and orderInfo fills orderDetail. The three ImageView parameters (avatarImage,
     * callImage, copyImage) are spread through the list, so a swap compiles silently.
     */
    protected OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout layoutState, View divider, ImageView avatarImage, LinearLayout orderNoLayout,
                                     OrderDetailView orderInfo, ImageView callImage, OrderEvaluateView orderEvaluate,
                                     CoordinatorLayout coordinatorRoot, ImageView copyImage, TextView addressText,
                                     RelativeLayout contentRoot, NestedScrollView scrollContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout=layoutState;
        this.divider=divider;
        this.avatarImage=avatarImage;
        this.orderNoLayout=orderNoLayout;
        this.orderDetail=orderInfo;
        this.callImage=callImage;
        this.orderEvaluate=orderEvaluate;
        this.coordinatorRoot=coordinatorRoot;
        this.copyImage=copyImage;
        this.addressText=addressText;
        this.contentRoot=contentRoot;
        this.scrollContent=scrollContent;
    }
}
