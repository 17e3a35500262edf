package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;

/**
 * Holds the home screen views as public final fields. Each is set exactly once in the constructor,
 * from arguments a subclass takes out of its mapped bindings array.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    @NonNull public final InfiniteBanner bannerTop;
    @NonNull public final GridMenuView gridMenu;
    @NonNull public final InfiniteBanner bannerBottom;
    @NonNull public final ImageView imageIcon;
    @NonNull public final TextView titleText;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final TextView subtitleText;
    @NonNull public final ConstraintLayout constraintRoot;
    @NonNull public final TextView priceText;
    @NonNull public final TextView countText;
    @NonNull public final MostRecyclerView recyclerTop;
    @NonNull public final TextView moreText;
    /**
     * Typed as a plain View, so any view class found in that slot fits.
     */
    @NonNull public final View recyclerTopDivider;
    @NonNull public final MostRecyclerView recyclerBottom;
    @NonNull public final TextView footerText;
    @NonNull public final ImageView bannerImage;
    /**
     * This is the binding of an included layout, not a view. HomeBinding passes its include slot
     * here and checks this binding's dirty state alongside its own.
     */
    @NonNull public final CardBindingBase loginCoupon;

    protected HomeBindingBase(Object binding,
                              View view,
                              int i,
                              InfiniteBanner bannerTop,
                              GridMenuView gridMenu,
                              InfiniteBanner bannerBottom,
                              ImageView imageIcon,
                              TextView titleText,
                              FrameLayout frameContainer,
                              TextView subtitleText,
                              ConstraintLayout constraintRoot,
                              TextView priceText,
                              TextView countText,
                              MostRecyclerView recyclerTop,
                              TextView moreText,
                              View recyclerTopDivider,
                              MostRecyclerView recyclerBottom,
                              TextView footerText,
                              ImageView bannerImage,
                              CardBindingBase loginCoupon) {
        // The component, root view and local field count go to ViewDataBinding before any field is
        // assigned.
        super(binding,view,i);
        this.bannerTop = bannerTop;
        this.gridMenu = gridMenu;
        this.bannerBottom = bannerBottom;
        this.imageIcon = imageIcon;
        this.titleText  = titleText ;
        this.frameContainer = frameContainer;
        this.subtitleText = subtitleText;
        this.constraintRoot = constraintRoot;
        this.priceText = priceText;
        this.countText = countText;
        this.recyclerTop = recyclerTop;
        this.moreText = moreText;
        this.recyclerTopDivider = recyclerTopDivider;
        this.recyclerBottom = recyclerBottom;
        this.footerText  = footerText ;
        this.bannerImage = bannerImage;
        this.loginCoupon = loginCoupon;
    }
}
