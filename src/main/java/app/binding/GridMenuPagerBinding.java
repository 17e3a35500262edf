/*
 * Exposes an ImageView, the root LinearLayout and a ViewPager2 as final fields. A subclass sets
 * them once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class GridMenuPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final LinearLayout menuRoot;

    @NonNull
    public final ViewPager2 menuPager;

    /**
     * GridMenuBindingImpl passes slot 0 of its mapped views, the layout root, as menuRoot.
     */
    protected GridMenuPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuImage, LinearLayout menuRoot, ViewPager2 menuPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuImage = menuImage;
        this.menuRoot = menuRoot;
        this.menuPager = menuPager;
    }

}
