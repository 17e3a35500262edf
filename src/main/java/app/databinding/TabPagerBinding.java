package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollLazyViewPager viewPager;

    /**
     * Views are assigned by position in the order image, tabs, pager, so a subclass must pass them
     * in that order.
     */
    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TabLayout tabLayout, NoScrollLazyViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
