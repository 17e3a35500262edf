/*
 * Declares typed references to the views of a data-binding layout: three text views, two
 * InfiniteBanner views and a GridMenuView. A concrete subclass finds the views and passes them to
 * the constructor. Each is kept as a public final field, so callers use them directly instead of
 * looking them up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;

public abstract class AbstractAdventBinding extends ViewDataBinding {

    /**
     * Parameters arrive in the order bottomBanner, menuView, topBanner. Both banners share a type,
     * so a subclass that passes them in the wrong order still compiles.
     */
    protected AbstractAdventBinding(Object _bindingComponent, View _root, int localFieldCount
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , InfiniteBanner bottomBanner
            , GridMenuView menuView
            , InfiniteBanner topBanner
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.bottomBanner = bottomBanner;
        this.menuView = menuView;
        this.topBanner = topBanner;
    }
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final InfiniteBanner bottomBanner;
    @NonNull
    public final GridMenuView menuView;
    @NonNull
    public final InfiniteBanner topBanner;


}
